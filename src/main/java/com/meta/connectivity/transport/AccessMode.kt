package com.meta.connectivity.transport

/**
 * Defines the access direction of a data stream.
 */
enum class AccessMode {
    /**
     * The data stream is read from.
     */
    READ,

    /**
     * The data stream is written to.
     */
    WRITE,
}
