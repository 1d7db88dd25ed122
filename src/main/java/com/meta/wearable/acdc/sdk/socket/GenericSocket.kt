/*
 * Socket contract: connect suspends and returns an ACDCReason on failure, and buildLink takes read
 * and write buffer sizes.
 */
package com.meta.wearable.acdc.sdk.socket

import com.meta.connectivity.transport.f
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.sdk.api.ACDCReason

internal interface GenericSocket {

  fun write(bytes: ByteArray)

  fun close()

  suspend fun connect(): Result<Unit, ACDCReason>

  fun buildLink(readBufferSize: Int, writeBufferSize: Int): f
}
