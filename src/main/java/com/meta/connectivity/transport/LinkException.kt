/*
 * Exception for link errors, built from a message or wrapping an IllegalArgumentException.
 */
package com.meta.connectivity.transport

open class LinkException : Exception {
    constructor(error: IllegalArgumentException) : super(error)

    constructor(message: String) : super(message)
}
