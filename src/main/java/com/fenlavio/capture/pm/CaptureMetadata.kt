package com.fenlavio.capture.pm

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object CaptureMetadata {
    private val exifUtcFormatter = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss").withZone(ZoneOffset.UTC)

    /**
     * Formats [capturedAt] as an EXIF date-time value in UTC,
     * or returns null when it can't be parsed as an instant.
     */
    fun photoDateTimeOriginal(capturedAt: String): String? = runCatching {
        exifUtcFormatter.format(Instant.parse(capturedAt))
    }.getOrNull()
}
