/*
 * Contract for a secure connection over a Link: readiness, connection and close queries, a data
 * callback, enabling with a completion callback, and attaching a link.
 */
package com.meta.connectivity.transport

import com.facebook.secure.a.q
import com.facebook.wearable.datax.Error
import com.meta.connectivity.metrics.model.ConnectionMetrics
import java.nio.ByteBuffer

interface SecureConnection {
    fun isReady(): Boolean
    val secureSession: q?
    fun awaitState(predicate: (SecureConnection) -> Error?): Error
    fun setOnData(onData: (ByteBuffer, Boolean)-> Unit)
    fun setEnabled(enabled:Boolean,callback:(SecureConnection) -> Unit)
    fun setLink(link: Link)
    /**
     * Attaches a link together with queued and received buffers, such as an InputRollover.
     */
    fun setLinkWithBuffers(link:Link,inputs:LinkBuffers)
    fun isClosed(): Boolean
    val metrics: ConnectionMetrics

    fun isConnected(): Boolean
}
