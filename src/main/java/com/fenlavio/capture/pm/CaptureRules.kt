/*
 * Checks a capture's size, video flag and note against its destination, and builds a storage path
 * from project, organization, user and capture ids.
 */
package com.fenlavio.capture.pm

object CaptureRules {
    const val MAX_BYTES: Long = 50L * 1024 * 1024

    fun validate(destination: Destination, video: Boolean, note: String, size: Long) {
        require(size in 1..MAX_BYTES) { "Capture must be between 1 byte and 50 MiB." }
        // Photos may go to any destination.
        require(!video || destination == Destination.PHOTOS) { "Videos can only be saved to Project photos." }
        require(destination != Destination.PUNCH || note.isNotBlank()) { "A punch list description is required." }
    }

    /**
     * Example: "../a b.jpg" becomes "_a_b.jpg", and a name made only of dots becomes
     * "capture.jpg".
     */
    fun sanitize(name: String): String = name.replace(Regex("[^A-Za-z0-9._-]"), "_").trimStart('.').take(180).ifEmpty { "capture.jpg" }

    fun path(project: Project, userId: String, captureId: String, filename: String): String =
        "${project.id}/${project.organizationId}/glasses/$userId/$captureId-${sanitize(filename)}"
}
