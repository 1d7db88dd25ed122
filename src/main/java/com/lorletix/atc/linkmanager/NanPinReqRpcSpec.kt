/*
 * Defines the typed RPC that sends a NanPinReq to the ATC_LINKMGR service and reads back a
 * NanPinResp, turning requests into bytes and parsing replies from bytes.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.NanPinReq
import com.lorletix.atc.NanPinResp
import java.nio.ByteBuffer

class NanPinReqRpcSpec : RpcSpec<NanPinReq, NanPinResp> {
    @ServiceId override val serviceId = ServiceId.ATC_LINKMGR

    override val requestTypeId = 0x1028

    override val responseTypeId = 0x1029

    override val serialize: (NanPinReq) -> ByteBuffer = { it.toBytes() }

    override val deserialize: (ByteBuffer) -> NanPinResp = { NanPinResp.parseFrom(it) }

    val builder: NanPinReq.Builder = NanPinReq.newBuilder()

    /**
     * Each read builds a new message from the builder's current state, so fields must be set on
     * builder before request is read.
     */
    override val request: NanPinReq get() = builder.build()
}
