package com.meta.wearable.dat.mockdevice.internal.services.display

import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection

private const val PREVIEW_INDEX_URL =
    "https://appassets.androidplatform.net/assets/display-preview/index.html"
private const val PREVIEW_VIDEO_STARTED_EVENT = "__dat_preview_video:started"
private const val PREVIEW_VIDEO_STOPPED_EVENT = "__dat_preview_video:stopped"
private const val PREVIEW_VIDEO_ENDED_EVENT = "__dat_preview_video:ended"

private val PREVIEW_ORIGIN_URI: Uri = Uri.parse("https://appassets.androidplatform.net")

/**
 * A null payload yields an empty string rather than null. NO_WRAP keeps the Base64 on one line
 * with no newline characters.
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

/**
 * Any https URL whose host differs from the preview origin counts, whatever its path. Non-https
 * schemes never count.
 */
internal fun isExternalHttpsResource(uri: Uri): Boolean =
    uri.scheme == "https" && uri.authority != PREVIEW_ORIGIN_URI.authority

/**
 * Needs the trailing slash in the prefix, so "/assets/display-preview" alone does not match. Other
 * paths on the same origin are excluded.
 */
internal fun isPreviewAsset(uri: Uri): Boolean =
    uri.scheme == "https" &&
        uri.authority == PREVIEW_ORIGIN_URI.authority &&
        uri.path?.startsWith("/assets/display-preview/") == true

/**
 * Exact string match, so any query, fragment or trailing character makes this false.
 */
fun isPreviewNavigation(uri: Uri): Boolean =
    uri.toString() == PREVIEW_INDEX_URL

/**
 * All three checks must hold. Subframe messages and other origins are rejected even with data
 * present.
 */
fun isTrustedPreviewMessage(
    data: String?,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
): Boolean = data != null && isMainFrame && sourceOrigin == PREVIEW_ORIGIN_URI

/**
 * Unrecognised event strings map to null.
 */
internal fun String.toVideoPlaybackEventType(): VideoPlaybackEventType? =
    when (this) {
        PREVIEW_VIDEO_STARTED_EVENT -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED
        PREVIEW_VIDEO_STOPPED_EVENT -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED
        PREVIEW_VIDEO_ENDED_EVENT -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED
        else -> null
    }
