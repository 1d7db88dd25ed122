package com.fenlavio.capture.pm

import java.io.File

/** A capture waiting to be saved to PM; its file stays on the phone until the save succeeds. */
data class SaveDraft(
    val id: String,
    val project: Project,
    val destination: Destination,
    val video: Boolean,
    val note: String,
    val file: File,
)
