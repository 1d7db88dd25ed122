// Stands in for the native Airship receive coordinator: for each registered scope it serves the
// file-streaming DataX service on the scope's Connection, writes the files the peer sends under the
// root path and reports offer, start, progress, receipt, completion and stops to the callbacks.
// Wire format (the stand-in's own), one TypedBuffer per message on a channel to SERVICE_ID:
// OFFER = file uuid (16 bytes), size (8), namespace (UTF), has-name (1) and name (UTF);
// ACCEPT / DECLINE = file uuid; CHUNK = file uuid, then bytes; END = file uuid;
// STOPPED = file uuid, error value (4).
package com.facebook.wearable.airship.multiscope

import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.multiscope.api.ReceiveCoordinatorCallbacks
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferInputStream
import com.facebook.wearable.datax.util.toByteArray
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ReceiveCoordinator(private val callbacks: ReceiveCoordinatorCallbacks) {
  companion object {
    const val SERVICE_ID = ServiceId.MEDIA_FILE_STREAMING
    const val OFFER = 1
    const val ACCEPT = 2
    const val DECLINE = 3
    const val CHUNK = 4
    const val END = 5
    const val STOPPED = 6
  }

  private var root: File? = null
  private val scopes = ConcurrentHashMap<UUID, ScopeService>()

  /** Prepares the root directory that received files are written under. */
  fun initialize(path: String): Boolean {
    val dir = File(path, "airship")
    root = dir
    return dir.isDirectory || dir.mkdirs()
  }

  fun registerScope(scopeUuid: UUID, connection: Connection): Boolean {
    val dir = File(root ?: return false, scopeUuid.toString())
    if (!dir.isDirectory && !dir.mkdirs()) return false
    val service = ScopeService(scopeUuid, dir)
    scopes.put(scopeUuid, service)?.purge()
    connection.register(service)
    return true
  }

  fun purgeScope(scopeUuid: UUID): Boolean {
    val service = scopes.remove(scopeUuid) ?: return false
    service.purge()
    return true
  }

  private class Transfer(val info: AirshipFileInfo, val file: File, val out: FileOutputStream) {
    var received = 0L
  }

  private inner class ScopeService(private val scopeUuid: UUID, private val dir: File) :
      Service(SERVICE_ID) {
    // channel handle -> file uuid -> transfer in progress
    private val transfers = ConcurrentHashMap<Long, ConcurrentHashMap<UUID, Transfer>>()
    @Volatile private var purged = false

    fun purge() {
      purged = true
      transfers.values.flatMap { it.values }.forEach { drop(it) }
      transfers.clear()
    }

    override fun onConnected(channel: RemoteChannel) {
      transfers[channel.handle] = ConcurrentHashMap()
    }

    override fun onDisconnected(channel: RemoteChannel) {
      transfers.remove(channel.handle)?.values?.forEach { stop(it, AirshipError.stoppedLink) }
    }

    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
      val bytes = buffer.bytes ?: return
      val active = transfers[channel.handle] ?: return
      if (purged || bytes.remaining() < 16) return
      val fileUuid = UUID(bytes.long, bytes.long)
      when (buffer.type) {
        OFFER -> {
          val input = DataInputStream(ByteBufferInputStream(bytes))
          val size = input.readLong()
          val namespace = input.readUTF()
          val baseName = if (input.readBoolean()) input.readUTF() else null
          val info = AirshipFileInfo(fileUuid, namespace, baseName, size)
          if (!callbacks.onOffer(scopeUuid, info)) {
            channel.send(TypedBuffer(DECLINE, fileUuid.toByteArray()))
            return
          }
          val file = File(dir, fileUuid.toString())
          val out =
              try {
                FileOutputStream(file)
              } catch (e: IOException) {
                channel.send(stoppedMessage(fileUuid, AirshipError.filesystemError))
                callbacks.onStop(scopeUuid, info, AirshipError.filesystemError)
                return
              }
          active[fileUuid] = Transfer(info, file, out)
          callbacks.onStart(scopeUuid, info)
          channel.send(TypedBuffer(ACCEPT, fileUuid.toByteArray()))
        }
        CHUNK -> {
          val transfer = active[fileUuid] ?: return
          val chunk = ByteArray(bytes.remaining()).also { bytes.get(it) }
          try {
            transfer.out.write(chunk)
          } catch (e: IOException) {
            active.remove(fileUuid)
            channel.send(stoppedMessage(fileUuid, AirshipError.filesystemError))
            stop(transfer, AirshipError.filesystemError)
            return
          }
          transfer.received += chunk.size
          callbacks.onProgress(scopeUuid, transfer.info, transfer.received)
        }
        END -> {
          val transfer = active.remove(fileUuid) ?: return
          transfer.out.close()
          if (transfer.received != transfer.info.size) {
            channel.send(stoppedMessage(fileUuid, AirshipError.checksumFailed))
            stop(transfer, AirshipError.checksumFailed)
            return
          }
          callbacks.onReceived(scopeUuid, transfer.info, transfer.file.absolutePath)
          callbacks.onComplete(scopeUuid, transfer.info)
        }
      }
    }

    private fun stop(transfer: Transfer, error: AirshipError) {
      drop(transfer)
      callbacks.onStop(scopeUuid, transfer.info, error)
    }

    private fun drop(transfer: Transfer) {
      runCatching { transfer.out.close() }
      transfer.file.delete()
    }
  }

  private fun stoppedMessage(uuid: UUID, error: AirshipError): TypedBuffer =
      TypedBuffer(STOPPED, ByteBuffer.allocate(20).put(uuid.toByteArray()).putInt(error.value).array())
}
