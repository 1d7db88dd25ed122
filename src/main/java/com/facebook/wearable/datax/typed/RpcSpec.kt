package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.ServiceId
import java.nio.ByteBuffer

/**
 * Defines a Remote Procedure Call (RPC) specification for a service.
 *
 * @param Request The type of the request object.
 * @param Response The type of the response object.
 */
interface RpcSpec<Request, Response> {
    /** The service identifier. */
    @ServiceId
    val serviceId: Int

    /** The request type identifier. */
    val requestTypeId: Int

    /** The response type identifier. */
    val responseTypeId: Int

    /**
     * The request object.
     */
    val request: Request

    /**
     * If 'null', the request is sent as a single message.
     */
    val requestBufferTypeId: Int?
        get() = null

    /**
     * If 'null', the response is expected as a single message.
     */
    val responseBufferTypeId: Int?
        get() = null

    /** Serializes the request to ByteBuffer. */
    val serialize: (Request) -> ByteBuffer

    /** Deserializes the response from ByteBuffer. */
    val deserialize: (ByteBuffer) -> Response
}
