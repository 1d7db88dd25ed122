/*
 * Finds three-byte 00 00 01 start codes in byte chunks and reads H.264 and H.265 NAL unit types
 * from the header byte after one. findNalUnit keeps a three-element prefixFlags array between
 * calls, so a start code split across consecutive chunks is still found. clearPrefixFlags resets
 * that state, and the type getters expect offset to point at the start code.
 */
package com.meta.wearable.dat.camera.internal.codec.nalu

public object NalUnitUtil {
  public fun clearPrefixFlags(prefixFlags: BooleanArray) {
    prefixFlags[0] = false
    prefixFlags[1] = false
    prefixFlags[2] = false
  }

  public fun findNalUnit(
    data: ByteArray,
    startOffset: Int,
    endOffset: Int,
    prefixFlags: BooleanArray,
  ): Int {
    val length = endOffset - startOffset

    // A zero-length chunk leaves prefixFlags unchanged.
    if (length == 0) {
      return endOffset
    }

    // prefixFlags[0] means the previous chunk ended in 00 00 01, so the start code began three
    // bytes before startOffset.
    if (prefixFlags[0]) {
      clearPrefixFlags(prefixFlags)
      return startOffset - 3
    }
    // prefixFlags[1] means the previous chunk ended in 00 00, and prefixFlags[2] means it ended in
    // 00.
    if (length > 1 && prefixFlags[1] && data[startOffset] == 1.toByte()) {
      clearPrefixFlags(prefixFlags)
      return startOffset - 2
    }
    if (length > 2 && prefixFlags[2] && data[startOffset] == 0.toByte() && data[startOffset + 1] == 1.toByte()) {
      clearPrefixFlags(prefixFlags)
      return startOffset - 1
    }
    // The loop tests data[i] as the final 01. If that byte is neither 0 nor 1, no start code can
    // end at i, i+1 or i+2, so i jumps by 3; otherwise it moves by net 1.
    val limit = endOffset - 1
    var i = startOffset + 2
    while (i < limit) {
      if (data[i].toInt() and 0xFE == 0) {
        if (data[i - 2] == 0.toByte() && data[i - 1] == 0.toByte() && data[i] == 1.toByte()) {
          clearPrefixFlags(prefixFlags)
          return i - 2
        }
        i -= 2
      }
      i += 3
    }
    // A start code ending on the last byte is recorded here rather than returned. Short chunks
    // combine with the previous flags, for example 00 | 00 | 01.
    prefixFlags[0] =
      if (length > 2) {
        (data[endOffset - 3] == 0.toByte() && data[endOffset - 2] == 0.toByte() && data[limit] == 1.toByte())
      } else {
        if (length == 2) {
          (prefixFlags[2] && data[endOffset - 2] == 0.toByte() && data[limit] == 1.toByte())
        } else {
          (prefixFlags[1] && data[limit] == 1.toByte())
        }
      }

    prefixFlags[1] =
      if (length > 1) {
        data[endOffset - 2] == 0.toByte() && data[limit] == 0.toByte()
      } else {
        prefixFlags[2] && data[limit] == 0.toByte()
      }

    prefixFlags[2] = data[limit] == 0.toByte()

    return endOffset
  }

  private const val H264_NAL_UNIT_TYPE_KEY_FRAME: Int = 5
  private const val H264_NAL_UNIT_TYPE_SEQUENCE_PARAMETER_SET: Int = 7
  private const val H264_NAL_UNIT_TYPE_PICTURE_PARAMETER_SET: Int = 8

  /**
   * The H.264 type is the low five bits of the header byte.
   */
  public fun getH264NalUnitType(data: ByteArray, offset: Int): Int = (data[offset + 3].toInt() and 0x1F)

  public fun isH264NalUnitTypeKeyFrame(h264NalUnitType: Int): Boolean =
    h264NalUnitType == H264_NAL_UNIT_TYPE_KEY_FRAME

  public fun isH264NalUnitTypeConfigFrame(h264NalUnitType: Int): Boolean =
    h264NalUnitType == H264_NAL_UNIT_TYPE_SEQUENCE_PARAMETER_SET ||
      h264NalUnitType == H264_NAL_UNIT_TYPE_PICTURE_PARAMETER_SET

  private const val H265_NAL_UNIT_TYPE_IDR_N_LP: Int = 19
  private const val H265_NAL_UNIT_TYPE_IDR_W_RADL: Int = 20
  private const val H265_NAL_UNIT_TYPE_VPS: Int = 32
  private const val H265_NAL_UNIT_TYPE_SPS: Int = 33
  private const val H265_NAL_UNIT_TYPE_PPS: Int = 34

  public fun getH265NalUnitType(data: ByteArray, offset: Int): Int {
    // The H.265 type is bits 1 to 6 of the first header byte.
    return (data[offset + 3].toInt() and 0x7E) shr 1
  }

  public fun isH265NalUnitTypeKeyFrame(h265NalUnitType: Int): Boolean =
    h265NalUnitType == H265_NAL_UNIT_TYPE_IDR_N_LP || h265NalUnitType == H265_NAL_UNIT_TYPE_IDR_W_RADL

  public fun isH265NalUnitTypeConfigFrame(h265NalUnitType: Int): Boolean =
    h265NalUnitType == H265_NAL_UNIT_TYPE_SPS ||
      h265NalUnitType == H265_NAL_UNIT_TYPE_PPS ||
      h265NalUnitType == H265_NAL_UNIT_TYPE_VPS
}
