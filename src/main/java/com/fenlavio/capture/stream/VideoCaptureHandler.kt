package com.fenlavio.capture.stream

// ── HEVC Annex B NAL unit helpers ─────────────────────────────────────────────

private const val HEVC_NAL_VPS = 32
private const val HEVC_NAL_SPS = 33
private const val HEVC_NAL_PPS = 34
private const val HEVC_NAL_IRAP_FIRST = 16  // BLA_W_LP
private const val HEVC_NAL_IRAP_LAST  = 21  // CRA_NUT

/**
 * Walks [data] as Annex B HEVC (NAL units separated by 00 00 00 01 or 00 00 01 start codes)
 * and calls [action] with (startCodeOffset, nalType, nextNalOffset) for each unit found.
 * startCodeOffset → beginning of the 3- or 4-byte start code.
 * nextNalOffset  → beginning of the next start code, or data.size for the last unit.
 */
private inline fun forEachNalUnit(data: ByteArray, action: (start: Int, type: Int, end: Int) -> Unit) {
    // First pass: collect all NAL unit start offsets + types
    val nalStarts = mutableListOf<Pair<Int, Int>>()
    var i = 0
    // The bound keeps i + 3 inside data, so a start code in the last three bytes is never
    // reported.
    while (i < data.size - 3) {
        if (data[i] == 0.toByte() && data[i + 1] == 0.toByte()) {
            val startCodeLen: Int
            when {
                data[i + 2] == 1.toByte() -> startCodeLen = 3
                i + 3 < data.size && data[i + 2] == 0.toByte() && data[i + 3] == 1.toByte() -> startCodeLen = 4
                else -> { i++; continue }
            }
            val nalDataOffset = i + startCodeLen
            // Skip empty units whose header position is itself another start code
            if (nalDataOffset < data.size && !startsWithStartCode(data, nalDataOffset)) {
                // The first header byte holds a forbidden bit, a 6-bit type and a layer bit, so
                // the mask and shift keep only the type; 0x40 gives 32 (VPS) and 0x26 gives 19.
                val nalType = (data[nalDataOffset].toInt() and 0x7E) shr 1
                nalStarts += Pair(i, nalType)
            }
            // Resuming after the start code keeps its bytes from being scanned twice.
            i = nalDataOffset
        } else {
            i++
        }
    }
    // Second pass: replay with end offsets
    for (idx in nalStarts.indices) {
        val (start, type) = nalStarts[idx]
        // A unit runs up to the next kept start code, so an empty unit skipped above is counted in
        // the unit before it.
        val end = if (idx + 1 < nalStarts.size) nalStarts[idx + 1].first else data.size
        action(start, type, end)
    }
}

/**
 * Extracts the VPS + SPS + PPS NAL units (each including its Annex B start code) from a
 * buffer and concatenates them. Returns null if none are present.
 */
fun extractHevcCsd(data: ByteArray): ByteArray? {
    val parts = mutableListOf<Pair<Int, Int>>()  // (startOffset, endOffset) of VPS/SPS/PPS
    forEachNalUnit(data) { start, type, end ->
        when (type) {
            HEVC_NAL_VPS, HEVC_NAL_SPS, HEVC_NAL_PPS -> parts += Pair(start, end)
        }
    }
    if (parts.isEmpty()) return null
    val totalSize = parts.sumOf { (s, e) -> e - s }
    val csd = ByteArray(totalSize)
    var pos = 0
    for ((s, e) in parts) {
        val len = e - s
        // Units are copied in stream order with their start codes, and repeated parameter sets are
        // all kept.
        data.copyInto(csd, pos, s, e)
        pos += len
    }
    return csd
}

/**
 * Returns true if [data] contains at least one IRAP (random access point) NAL unit,
 * meaning it is safe to start decoding at this keyframe.
 */
fun isHevcKeyFrame(data: ByteArray): Boolean {
    forEachNalUnit(data) { _, type, _ ->
        if (type in HEVC_NAL_IRAP_FIRST..HEVC_NAL_IRAP_LAST) return true
    }
    return false
}

/**
 * Returns true if [data] has a NAL unit start code (00 00 00 01 or 00 00 01) at [offset].
 */
fun startsWithStartCode(data: ByteArray, offset: Int): Boolean {
    if (offset + 2 >= data.size) return false
    return when {
        data[offset] == 0.toByte() && data[offset + 1] == 0.toByte() && data[offset + 2] == 1.toByte() -> true
        offset + 3 < data.size &&
            data[offset] == 0.toByte() && data[offset + 1] == 0.toByte() &&
            data[offset + 2] == 0.toByte() && data[offset + 3] == 1.toByte() -> true
        else -> false
    }
}
