// Stands in for the native connectivity pipeline: carries the frames of a DataX Connection over the
// current Link. Each frame goes out length-prefixed on the link's output stream, on the scheduler's
// write thread; a read loop on its read thread hands every whole frame back as a ReceiveContext.
package com.meta.connectivity.internal.iolinks.securepipeline

import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.util.IOScheduler
import com.meta.connectivity.transport.Link
import com.meta.link.transport.io.ClosedRemotelyException
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer

class Pipeline(private val name: String, private val ioScheduler: IOScheduler) {

  /** One whole frame as the peer's pipeline sent it: header followed by data. */
  class ReceiveContext(val buffer: ByteBuffer)

  private val lock = Any()
  private var link: Link? = null
  private var generation = 0
  @Volatile private var onReceived: ((ReceiveContext) -> Unit)? = null
  @Volatile private var onReceivedWithInterrupt: ((ReceiveContext) -> Unit)? = null
  @Volatile private var onClosed: ((IOException) -> Unit)? = null
  @Volatile private var onFailure: ((IOException) -> Unit)? = null

  fun setOnReceived(callback: (ReceiveContext) -> Unit) {
    onReceived = callback
  }

  fun setOnReceivedWithInterrupt(callback: (ReceiveContext) -> Unit) {
    onReceivedWithInterrupt = callback
  }

  fun setOnClosed(callback: (IOException) -> Unit) {
    onClosed = callback
  }

  fun setOnFailure(callback: (IOException) -> Unit) {
    onFailure = callback
  }

  /** Carries the traffic over [link] from now on and starts reading from it. */
  fun setLink(link: Link) {
    val current = synchronized(lock) { this.link = link; ++generation }
    ioScheduler.scheduleRead { readLoop(link, current) }
  }

  /** Sends one frame; ServiceLost when no link carries the pipeline. */
  fun send(header: ByteBuffer, data: ByteBuffer): Error {
    val (target, current) = synchronized(lock) { link to generation }
    if (target == null) return Error.ServiceLost
    val frame = ByteArray(header.remaining() + data.remaining())
    header.duplicate().get(frame, 0, header.remaining())
    data.duplicate().get(frame, header.remaining(), data.remaining())
    ioScheduler.scheduleWrite {
      try {
        val out = DataOutputStream(target.outputStream)
        out.writeInt(frame.size)
        out.write(frame)
        out.flush()
      } catch (e: IOException) {
        if (isCurrent(current)) onFailure?.invoke(e)
      }
    }
    return Error.Ok
  }

  /** Drops the current link; frames still read from it are no longer delivered. */
  fun reset() {
    synchronized(lock) {
      link = null
      generation++
    }
  }

  private fun isCurrent(current: Int) = synchronized(lock) { generation == current }

  private fun readLoop(link: Link, current: Int) {
    val input = DataInputStream(link.inputStream)
    try {
      while (isCurrent(current)) {
        val size = input.readInt()
        val frame = ByteArray(size)
        input.readFully(frame)
        if (!isCurrent(current)) return
        val context = ReceiveContext(ByteBuffer.wrap(frame))
        (onReceivedWithInterrupt ?: onReceived)?.invoke(context)
      }
    } catch (e: EOFException) {
      if (isCurrent(current)) onClosed?.invoke(ClosedRemotelyException(link.transportType))
    } catch (e: IOException) {
      if (isCurrent(current)) onFailure?.invoke(e)
    }
  }

  override fun toString(): String = name
}
