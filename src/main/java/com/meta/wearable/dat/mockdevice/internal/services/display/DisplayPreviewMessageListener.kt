package com.meta.wearable.dat.mockdevice.internal.services.display

import android.net.Uri

/** Receives string messages posted by the preview page, with a callback to reply to it. */
fun interface DisplayPreviewMessageListener {
  /**
   * Data may be null. Reply posts a string back to the page that sent the message.
   */
  fun onMessage(
      data: String?,
      sourceOrigin: Uri,
      isMainFrame: Boolean,
      reply: (String) -> Unit,
  )
}
