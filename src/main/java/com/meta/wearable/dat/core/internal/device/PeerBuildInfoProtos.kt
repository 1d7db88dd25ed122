/*
 * Decodes a protobuf-encoded device-info message and keeps only string field 1 as the SoC build
 * number. Every other field is skipped. Missing data or a decoding failure yields null.
 */
package com.meta.wearable.dat.core.internal.device

import com.google.protobuf.CodedInputStream
import java.nio.ByteBuffer

public object PeerBuildInfoProtos {
  data class DeviceInfo(val socBuildNumber: String)

  internal fun parseDeviceInfo(buffer: ByteBuffer): DeviceInfo? {
    return try {
      // Copying the remaining bytes moves the buffer's position to its limit.
      val bytes = ByteArray(buffer.remaining())
      buffer.get(bytes)
      val input = CodedInputStream.newInstance(bytes)
      var socBuildNumber: String? = null
      while (!input.isAtEnd) {
        val tag = input.readTag()
        // The low three bits of a tag hold the wire type, so tag 10 gives field 1.
        val fieldNumber = tag ushr 3
        when (fieldNumber) {
          1 -> socBuildNumber = input.readString()
          else -> input.skipField(tag)
        }
      }
      if (socBuildNumber != null) {
        DeviceInfo(socBuildNumber)
      } else {
        null
      }
    } catch (e: Exception) {
      null
    }
  }
}
