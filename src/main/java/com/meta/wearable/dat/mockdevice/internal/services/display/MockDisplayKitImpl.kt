package com.meta.wearable.dat.mockdevice.internal.services.display

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.internal.capability.display.DisplayCapabilityModule
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** `MockDisplayKit` implementation over [DisplayCapabilityModule]. */
class MockDisplayKitImpl(
    private val module: DisplayCapabilityModule,
    private val webMessageBridge: DisplayPreviewWebMessageBridge = AndroidDisplayPreviewWebMessageBridge,
    private val webViewFactory: (Context) -> WebView = { context -> WebView(context) },
) : MockDisplayKit, MockDisplayContentProvider, MockDisplayVideoPlaybackEventSender {
  // This is the module's own flow, so previews see the module's latest bytes.
  override val renderedContent: StateFlow<ByteArray?> = module.renderedContent

  private fun configurePreviewView(context: Context, webView: WebView): WebView {
    val assetLoader =
        WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .build()

    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.settings.apply {
      javaScriptEnabled = true
      useWideViewPort = true
      loadWithOverviewMode = true
      // File and content access stay off because assets are served through the asset loader under
      // an https origin.
      allowFileAccess = false
      allowContentAccess = false
      mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
      javaScriptCanOpenWindowsAutomatically = false
      setSupportMultipleWindows(false)
      mediaPlaybackRequiresUserGesture = false
    }
    rejectThirdPartyCookies(webView)

    // Handshake state. Content waits in pendingMessage until the page's first trusted message
    // shows its script is listening.
    var bridgeReady = false
    var replyToPage: ((String) -> Unit)? = null
    var pendingMessage: String? = null
    webView.webViewClient =
        object : WebViewClient() {
          override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Each new load runs a fresh script, so the handshake restarts and the latest content
            // is queued again.
            bridgeReady = false
            replyToPage = null
            pendingMessage = encodePreviewMessage(renderedContent.value)
          }

          override fun shouldInterceptRequest(
              view: WebView,
              request: WebResourceRequest,
          ): WebResourceResponse? =
              when {
                // Bundled assets come from the app, external HTTPS goes to the network, and every
                // other request gets a forbidden response.
                request.url.isPreviewAsset() -> assetLoader.shouldInterceptRequest(request.url)
                request.url.isExternalHttpsResource() -> null
                else -> forbiddenWebResourceResponse()
              }

          override fun shouldOverrideUrlLoading(
              view: WebView,
              request: WebResourceRequest,
          ): Boolean = !request.url.isPreviewNavigation()
        }
    webMessageBridge.register(
        webView,
        JS_OBJECT_NAME,
        PREVIEW_ALLOWED_ORIGIN,
        object : DisplayPreviewMessageListener {
          override fun onMessage(
              data: String?,
              sourceOrigin: Uri,
              isMainFrame: Boolean,
              reply: (String) -> Unit,
          ) {
            if (!isTrustedPreviewMessage(data, sourceOrigin, isMainFrame)) return
            replyToPage = reply
            // The first trusted message after a load is only the readiness handshake. It flushes
            // queued content and is never treated as a click or event.
            if (!bridgeReady) {
              bridgeReady = true
              pendingMessage?.let {
                pendingMessage = null
                reply(it)
              }
              return
            }

            val playbackEvent = data?.toVideoPlaybackEventType()
            if (playbackEvent != null) {
              module.sendVideoPlaybackEvent(playbackEvent)
            } else if (data?.startsWith("__dat_preview_video:") == true) {
              return
            } else if (data == null || data.length > 256) {
              return
            } else {
              sendClick(data)
            }
          }
        },
    )

    webView.addOnAttachStateChangeListener(
        object : View.OnAttachStateChangeListener {
          private var collectionJob: Job? = null

          override fun onViewAttachedToWindow(v: View) {
            collectionJob =
                WearableCoroutineScopes.applicationScopeOf(
                        WearableDispatchers.main(),
                        name = CoroutineName("MockDisplayPreview"),
                    )
                    .launch {
                      renderedContent.collect { html ->
                        val message = encodePreviewMessage(html)
                        val reply = replyToPage
                        // Before the handshake only the newest content is kept. Each emission
                        // overwrites the pending one.
                        if (bridgeReady && reply != null) reply(message) else pendingMessage = message
                      }
                    }
          }

          override fun onViewDetachedFromWindow(v: View) {
            collectionJob?.cancel()
            collectionJob = null
            // An empty string is posted to the page before the reply channel is dropped.
            replyToPage?.invoke("")
            replyToPage = null
            bridgeReady = false
            pendingMessage = null
            // Teardown is final. The listener is removed and loading stopped before destroy, so a
            // detached view cannot be reattached.
            webMessageBridge.unregister(webView, JS_OBJECT_NAME)
            webView.stopLoading()
            webView.destroy()
          }
        },
    )
    webView.loadUrl(PREVIEW_URL)
    return webView
  }

  @Suppress("DEPRECATION")
  private fun rejectThirdPartyCookies(webView: WebView) {
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false)
  }

  /**
   * Builds a WebView that loads the bundled preview page and forwards the current rendered content
   * to it. The WebView is destroyed if configuration fails, and when it is detached from its window.
   */
  override fun createPreviewView(context: Context): View {
    val webView = webViewFactory(context)
    return try {
      configurePreviewView(context, webView)
    } catch (exception: Exception) {
      webView.destroy()
      throw exception
    }
  }

  /** Forwards a click on the given identifier to the display module. */
  override fun sendClick(identifier: String): Boolean = module.sendClick(identifier)

  override fun sendVideoPlaybackEvent(
      type: VideoPlaybackEventType,
  ): Boolean = module.sendVideoPlaybackEvent(type)

  private companion object {
    const val JS_OBJECT_NAME = "MockDisplayBridge"
    // This must match the origin of PREVIEW_URL, or the page's messages are never delivered.
    const val PREVIEW_ALLOWED_ORIGIN = "https://appassets.androidplatform.net"
    const val PREVIEW_URL = "$PREVIEW_ALLOWED_ORIGIN/assets/display-preview/index.html"
  }
}
