// Stands in for the native DataX remote channel: the service's end of a channel that the peer
// opened; what is sent on it goes back to the peer's LocalChannel through the owning Connection.
package com.facebook.wearable.datax

class RemoteChannel internal constructor(
    /** The id the peer gave the channel when it opened it. */
    val id: Int,
    /** Unique in the process, so services can key per-channel state by it. */
    val handle: Long,
    private val connection: Connection,
) {
  @Volatile
  internal var closed = false

  fun send(buffer: TypedBuffer) {
    if (closed) throw ProtocolException(Error.ServiceLost, "channel $id is closed")
    connection.sendToClient(this, buffer).let {
      if (it != Error.Ok) throw ProtocolException(it, "channel $id")
    }
  }

  fun send(error: Error) {
    if (closed) throw ProtocolException(Error.ServiceLost, "channel $id is closed")
    connection.sendErrorToClient(this, error).let {
      if (it != Error.Ok) throw ProtocolException(it, "channel $id")
    }
  }

  fun close() {
    if (!closed) {
      closed = true
      connection.closeRemote(this)
    }
  }
}
