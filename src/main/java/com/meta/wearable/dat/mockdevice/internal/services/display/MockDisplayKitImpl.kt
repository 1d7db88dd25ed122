/*
 * Adapts a DisplayCapabilityModule to the mock display API and builds a WebView preview that
 * mirrors the module's rendered content. createPreviewView configures the WebView to load only
 * bundled preview assets or external HTTPS, then registers a message bridge. The page's first
 * trusted message acts as a handshake that receives any queued content. Later messages become
 * video playback events or clicks. While the view is attached, a coroutine Base64-encodes each
 * renderedContent value and either replies to the page or queues the value, and detaching tears
 * everything down.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Base64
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
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** `MockDisplayKit` implementation over [DisplayCapabilityModule]. */
internal class MockDisplayKitImpl(
    private val module: DisplayCapabilityModule,
    private val webMessageBridge: DisplayPreviewWebMessageBridge = AndroidDisplayPreviewWebMessageBridge,
    private val webViewFactory: (Context) -> WebView = { context -> WebView(context) },
) : MockDisplayKit, MockDisplayContentProvider, MockDisplayVideoPlaybackEventSender {
  override val renderedContent: StateFlow<ByteArray?> = module.renderedContent

  // The client and bridge are installed before loadUrl, so the first load is intercepted and its
  // first message is caught.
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
      allowFileAccess = false
      allowContentAccess = false
      mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
      javaScriptCanOpenWindowsAutomatically = false
      setSupportMultipleWindows(false)
      mediaPlaybackRequiresUserGesture = false
    }
    rejectThirdPartyCookies(webView)

    // These three local variables are shared by the page client, the bridge listener and the
    // attach listener below.
    var bridgeReady = false
    var replyToPage: ((String) -> Unit)? = null
    var pendingMessage: String? = null
    webView.webViewClient =
        object : WebViewClient() {
          // Each new page load resets the handshake and queues the current content, so a reloaded
          // page gets it on its first message.
          override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            bridgeReady = false
            replyToPage = null
            pendingMessage = encodePreviewMessage(renderedContent.value)
          }

          override fun shouldInterceptRequest(
              view: WebView,
              request: WebResourceRequest,
          ): WebResourceResponse? =
              when {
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
            // Null data, subframe messages and other origins are dropped before any state changes.
            if (!isTrustedPreviewMessage(data, sourceOrigin, isMainFrame)) return
            replyToPage = reply
            // The first trusted message's content is ignored, and the queued content is sent to it
            // at most once.
            if (!bridgeReady) {
              bridgeReady = true
              pendingMessage?.let {
                pendingMessage = null
                reply(it)
              }
              return
            }

            // Known video strings become playback events, other strings with that prefix are
            // dropped, and any remaining string of up to 256 characters is a click identifier.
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

          // Each attach starts a fresh collection, and StateFlow emits its current value first.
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
                        // Before the handshake only the newest content is kept, because
                        // pendingMessage is overwritten.
                        if (bridgeReady && reply != null) reply(message) else pendingMessage = message
                      }
                    }
          }

          override fun onViewDetachedFromWindow(v: View) {
            collectionJob?.cancel()
            collectionJob = null
            // The page gets an empty message, the same thing that null content encodes to.
            replyToPage?.invoke("")
            replyToPage = null
            bridgeReady = false
            pendingMessage = null
            // The WebView is destroyed here, so a detached preview cannot be reused.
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
    const val PREVIEW_ALLOWED_ORIGIN = "https://appassets.androidplatform.net"
    const val PREVIEW_URL = "$PREVIEW_ALLOWED_ORIGIN/assets/display-preview/index.html"
  }
}

/**
 * This must match the companion's PREVIEW_URL, or isPreviewNavigation blocks the initial load.
 */
private const val PREVIEW_INDEX_URL =
    "https://appassets.androidplatform.net/assets/display-preview/index.html"
private const val PREVIEW_VIDEO_STARTED_EVENT = "__dat_preview_video:started"
private const val PREVIEW_VIDEO_STOPPED_EVENT = "__dat_preview_video:stopped"
private const val PREVIEW_VIDEO_ENDED_EVENT = "__dat_preview_video:ended"

/**
 * Compared with Uri equality, so an origin with a trailing slash fails the trust check.
 */
private val PREVIEW_ORIGIN_URI: Uri = Uri.parse("https://appassets.androidplatform.net")

/**
 * Null content encodes to an empty string, and NO_WRAP keeps each message on one line.
 */
internal fun encodePreviewMessage(payload: ByteArray?): String =
    payload?.let { Base64.encodeToString(it, Base64.NO_WRAP) }.orEmpty()

internal fun forbiddenWebResourceResponse(): WebResourceResponse =
    WebResourceResponse(
        "text/plain",
        "UTF-8",
        HttpURLConnection.HTTP_FORBIDDEN,
        "Forbidden",
        emptyMap(),
        ByteArrayInputStream(ByteArray(0)),
    )

internal fun Uri.isExternalHttpsResource(): Boolean =
    scheme == "https" && authority != PREVIEW_ORIGIN_URI.authority

internal fun Uri.isPreviewAsset(): Boolean =
    scheme == "https" &&
        authority == PREVIEW_ORIGIN_URI.authority &&
        path?.startsWith("/assets/display-preview/") == true

/**
 * This is an exact string match, so a query or fragment makes the navigation blocked.
 */
fun Uri.isPreviewNavigation(): Boolean =
    toString() == PREVIEW_INDEX_URL

fun isTrustedPreviewMessage(
    data: String?,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
): Boolean = data != null && isMainFrame && sourceOrigin == PREVIEW_ORIGIN_URI

/**
 * Only exact matches map to an event, and any other suffix gives null.
 */
internal fun String.toVideoPlaybackEventType(): VideoPlaybackEventType? =
    when (this) {
        PREVIEW_VIDEO_STARTED_EVENT -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED
        PREVIEW_VIDEO_STOPPED_EVENT -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED
        PREVIEW_VIDEO_ENDED_EVENT -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED
        else -> null
    }
