package com.meta.wearable.dat.mockdevice.internal.services.display

import android.webkit.WebView

/** Registers and removes the JavaScript message listener of a preview WebView. */
interface DisplayPreviewWebMessageBridge {
  /**
   * Only pages from allowedOrigin can post to the object named jsObjectName.
   */
  fun register(
      webView: WebView,
      jsObjectName: String,
      allowedOrigin: String,
      listener: DisplayPreviewMessageListener,
  )

  /**
   * Takes the same jsObjectName that was given to register.
   */
  fun unregister(webView: WebView, jsObjectName: String)
}
