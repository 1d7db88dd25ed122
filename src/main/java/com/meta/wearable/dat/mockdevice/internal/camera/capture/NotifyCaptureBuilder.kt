package com.meta.wearable.dat.mockdevice.internal.camera.capture

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object NotifyCaptureBuilder {

  /**
   * Builds a NotifyCapture FlatBuffer for a single asset_id.
   *
   * @param assetId The asset_id
   * @return The complete FlatBuffer as a byte array
   */
  fun build(assetId: String): ByteArray {
    return build(listOf(assetId))
  }

  /**
   * Builds a NotifyCapture FlatBuffer for multiple asset_ids.
   *
   * @param assetIds List of asset_ids
   * @return The complete FlatBuffer as a byte array
   */
  fun build(assetIds: List<String>): ByteArray {
    // Fixed 4096-byte buffer, where an absolute put past the end throws IndexOutOfBoundsException.
    // Little-endian, as FlatBuffers requires, and zero-filled, so unwritten bytes read as 0.
    val buffer = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN)

    // Bytes 0..3 hold the root offset, filled in last.
    var writePos = 4 // Start after root offset

    // 1. Write strings at the beginning
    val stringPositions = mutableListOf<Int>()
    for (assetId in assetIds) {
      val bytes = assetId.toByteArray(Charsets.UTF_8)
      buffer.putInt(writePos, bytes.size)
      System.arraycopy(bytes, 0, buffer.array(), writePos + 4, bytes.size)
      stringPositions.add(writePos)
      writePos += 4 + bytes.size
      // Rounds up to a multiple of 4. For example, a 5-byte id at position 4 ends at 13 and the
      // next item starts at 16.
      writePos = (writePos + 3) and 3.inv() // Align to 4 bytes
    }

    // 2. Write vtable for each Capture object
    val vtablePositions = mutableListOf<Int>()
    for (i in assetIds.indices) {
      buffer.putShort(writePos, 8) // vtable size
      buffer.putShort(writePos + 2, 8) // object size
      buffer.putShort(writePos + 4, 4) // first field offset
      buffer.putShort(writePos + 6, 0) // second field absent
      val vtablePos = writePos + 8
      vtablePositions.add(vtablePos)

      // Vtable before-offset
      buffer.putInt(vtablePos, vtablePos - writePos)

      // Offset to the asset_id string
      val stringOffsetPos = vtablePos + 4
      buffer.putInt(stringOffsetPos, stringPositions[i] - stringOffsetPos)

      writePos = vtablePos + 8
    }

    // 3. Write offsets array for NotifyCapture
    val offsetsArrayPos = writePos
    buffer.putInt(offsetsArrayPos, assetIds.size)
    writePos += 4

    for (i in assetIds.indices) {
      buffer.putInt(writePos, vtablePositions[i] - writePos) // Capture object offset
      writePos += 4
    }

    // 4. Write NotifyCapture vtable
    buffer.putShort(writePos, 12) // vtable size
    // The vtable declares 20 bytes of object, but only 8 are written. The rest stay zero, and the
    // root vtable starts after them.
    buffer.putShort(writePos + 2, 20) // object size
    buffer.putShort(writePos + 4, 0) // reserved
    buffer.putShort(writePos + 6, 0) // reserved
    buffer.putShort(writePos + 8, 0) // reserved
    buffer.putShort(writePos + 10, 4) // captures offset
    val notifyCaptureVtablePos = writePos + 12

    // Vtable before-offset for NotifyCapture
    buffer.putInt(notifyCaptureVtablePos, notifyCaptureVtablePos - writePos)
    // Captures offset points to the offsets array
    buffer.putInt(notifyCaptureVtablePos + 4, offsetsArrayPos - (notifyCaptureVtablePos + 4))

    // 5. Write root table vtable
    writePos = notifyCaptureVtablePos + 20 // Move past NotifyCapture object data
    buffer.putShort(writePos, 6) // vtable size
    buffer.putShort(writePos + 2, 8) // object size
    buffer.putShort(writePos + 4, 4) // notify_capture offset
    // The 6-byte root vtable is padded so the root table is 4-aligned. For example, a vtable at 96
    // puts the table at 104.
    val rootVtablePos = (writePos + 6 + 3) and 3.inv() // Align

    // Vtable before-offset for root
    buffer.putInt(rootVtablePos, rootVtablePos - writePos)
    buffer.putInt(rootVtablePos + 4, notifyCaptureVtablePos - (rootVtablePos + 4))

    // Write root offset pointing to root table
    buffer.putInt(0, rootVtablePos)

    // Return the used portion of the buffer
    val result = buffer.array()
    // The root table is 8 bytes: the vtable back-offset and the notify_capture offset.
    val usedSize = rootVtablePos + 8
    return result.copyOfRange(0, usedSize)
  }
}
