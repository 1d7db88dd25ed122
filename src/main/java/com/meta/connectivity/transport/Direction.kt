package com.meta.connectivity.transport

/**
 * Represents the primary direction of data flow in a stream.
 */
enum class Direction {
    /**
     * Data flowing in.
     */
    INPUT,

    /**
     * Data flowing out.
     */
    OUTPUT,
}
