package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.LeaveAccessPoint
import com.lorletix.atc.LeaveAccessPointResult
import java.nio.ByteBuffer

class LeaveAccessPointRpcSpec :
    RpcSpec<LeaveAccessPoint, LeaveAccessPointResult> {
    @ServiceId override val serviceId = ServiceId.ATC_LINKMGR

    override val requestTypeId = 0x1012

    override val responseTypeId = 0x1013

    override val serialize: (LeaveAccessPoint) -> ByteBuffer = { it.toBytes() }

    override val deserialize: (ByteBuffer) -> LeaveAccessPointResult =
        { LeaveAccessPointResult.parseFrom(it) }

    /**
     * Set fields here before reading request; each call builds a new message from the builder's current
     * state, so later edits reach only later requests.
     */
    val builder: LeaveAccessPoint.Builder = LeaveAccessPoint.newBuilder()

    override val request: LeaveAccessPoint get() = builder.build()
}
