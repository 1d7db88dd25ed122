package com.meta.wearable.dat.camera.photo.internal

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets

/**
 * Lightweight FlatBuffer reader for NOTIFY_CAPTURE_REQUEST messages. Extracts asset IDs from the
 * raw bytes without requiring a generated FlatBuffer class.
 *
 * FlatBuffer binary layout read here:
 *
 * ```
 * [0] int32  rootOffset
 * [rootOffset] root table -> field 0: request table
 *   request table field 3 (captures): vector of tables -> field 0 (assetID): string
 * ```
 */
internal object NotifyCaptureReader {
  /** Gets the byte offset for a given field index in the vtable, or null if absent. */
  private fun readFieldOffset(buf: ByteBuffer, tablePos: Int, fieldIndex: Int): Int? {
    if (tablePos < 0 || tablePos + 4 > buf.limit()) return null
    // A table starts with a signed int32 that is subtracted to find its vtable. For example, a
    // table at 40 holding 12 has its vtable at 28.
    val vtableOffset = tablePos - buf.getInt(tablePos)
    if (vtableOffset < 0 || vtableOffset + 4 > buf.limit()) return null

    // The vtable begins with its own byte size and the table size, both uint16, so field entries
    // start at byte 4. Field 3 sits at 10 and needs a vtable size of at least 12.
    val vtableSize = buf.getShort(vtableOffset).toInt() and 0xFFFF
    val fieldVtableIndex = 4 + (fieldIndex * 2)

    if (fieldVtableIndex + 2 > vtableSize) return null

    val relativeOffset = buf.getShort(vtableOffset + fieldVtableIndex).toInt() and 0xFFFF
    // A zero entry means the field was not written.
    if (relativeOffset == 0) return null

    return tablePos + relativeOffset
  }

  /** Reads a FlatBuffer string field. */
  private fun readStringField(buf: ByteBuffer, tablePos: Int, fieldIndex: Int): String? {
    val fieldPos = readFieldOffset(buf, tablePos, fieldIndex) ?: return null
    // Offsets count from the position where they are stored. A string is an int32 length followed
    // by its bytes.
    val strPos = fieldPos + buf.getInt(fieldPos)
    if (strPos + 4 > buf.limit()) return null
    val len = buf.getInt(strPos)
    // Empty strings yield null, so their captures are skipped.
    if (len <= 0 || strPos + 4 + len > buf.limit()) return null
    val bytes = ByteArray(len)
    // This moves the buffer position. All other reads use absolute indexes, so they are
    // unaffected.
    buf.position(strPos + 4)
    buf.get(bytes)
    return String(bytes, Charsets.UTF_8)
  }

  /** Reads a FlatBuffer table field. Returns the position of the referenced table or null. */
  private fun readTableField(buf: ByteBuffer, tablePos: Int, fieldIndex: Int): Int? {
    val fieldPos = readFieldOffset(buf, tablePos, fieldIndex) ?: return null
    return fieldPos + buf.getInt(fieldPos)
  }

  /**
   * Extracts asset IDs from the captures vector (field 3) in a NOTIFY_CAPTURE_REQUEST FlatBuffer.
   */
  fun extractAssetIDs(bytes: ByteArray): List<String> {
    if (bytes.size < 4) return emptyList()
    val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    val rootTable = buf.getInt(0)

    // The root table's field 0 holds the request table
    val requestTable = readTableField(buf, rootTable, 0) ?: return emptyList()

    // Find captures vector (field 3)
    val capturesVectorPos = readFieldOffset(buf, requestTable, 3) ?: return emptyList()
    // These absolute reads are not bounds-checked and may throw IndexOutOfBoundsException;
    // MetadataReceiver catches it.
    val capturesVectorStart = capturesVectorPos + buf.getInt(capturesVectorPos)
    val count = buf.getInt(capturesVectorStart)
    // A count of zero or less, or above 1000, is treated as having no captures.
    if (count <= 0 || count > 1000) return emptyList()

    val results = mutableListOf<String>()
    for (i in 0 until count) {
      val elementOffsetPos = capturesVectorStart + 4 + (i * 4)
      // The loop stops at the first offset slot that would run past the end of the data.
      if (elementOffsetPos + 4 > bytes.size) break
      val elementTablePos = elementOffsetPos + buf.getInt(elementOffsetPos)
      val assetID = readStringField(buf, elementTablePos, 0)
      // Captures without a readable assetID are skipped, so the result can be shorter than count.
      if (assetID != null) {
        results.add(assetID)
      }
    }
    return results
  }
}
