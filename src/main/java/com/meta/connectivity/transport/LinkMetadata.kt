package com.meta.connectivity.transport

/**
 * Sealed class representing the foundational metadata associated with a physical link.
 */
sealed class LinkMetadata
