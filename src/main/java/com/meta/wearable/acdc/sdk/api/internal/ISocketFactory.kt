package com.meta.wearable.acdc.sdk.api.internal

import java.net.Socket

/**
 * An interface for a factory that can be used to build a socket.
 */
internal interface ISocketFactory {
    /**
     * The return type is non-null, so failures can only surface as exceptions.
     */
    fun buildSocket(): Socket
}
