package com.meta.connectivity.metrics.model

/** The metrics a SecureConnection exposes; nothing in this project reads a measure from them yet. */
class ConnectionMetrics
