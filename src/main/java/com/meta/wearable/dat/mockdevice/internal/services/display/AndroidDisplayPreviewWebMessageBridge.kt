/*
 * Connects a preview WebView's JavaScript messages to a DisplayPreviewMessageListener through the
 * androidx.webkit WebMessageListener API, accepting only the one allowed origin. register must run
 * before the page posts, and unregister removes the object by the same name.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display

import android.webkit.WebView
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

/** Production WebMessageListener bridge for a preview loaded from an app-owned asset origin. */
internal object AndroidDisplayPreviewWebMessageBridge : DisplayPreviewWebMessageBridge {
  override fun register(
      webView: WebView,
      jsObjectName: String,
      allowedOrigin: String,
      listener: DisplayPreviewMessageListener,
  ) {
    // Throws IllegalStateException when the installed WebView lacks the feature, so callers must
    // handle the throw.
    check(WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
      "The installed Android System WebView does not support WebMessage listeners"
    }
    // Non-string messages reach the listener with null data, and each reply goes back through the
    // sender's proxy.
    WebViewCompat.addWebMessageListener(
        webView,
        jsObjectName,
        setOf(allowedOrigin),
    ) { _, message, sourceOrigin, isMainFrame, replyProxy ->
      listener.onMessage(
          data = message.data?.takeIf { message.type == WebMessageCompat.TYPE_STRING },
          sourceOrigin = sourceOrigin,
          isMainFrame = isMainFrame,
          reply = { response: String -> replyProxy.postMessage(response) },
      )
    }
  }

  override fun unregister(webView: WebView, jsObjectName: String) {
    // Unlike register, this silently does nothing without the feature, so teardown never throws
    // here.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
      WebViewCompat.removeWebMessageListener(webView, jsObjectName)
    }
  }
}
