/*
 * Serves the DISPLAY preview page to a browser and bridges it to the first paired mock glasses.
 * The index page, static assets and configuration are read-only responses. The browser polls
 * handleContent for rendered display bytes and posts clicks and video playback events back to the
 * display service. The only shared state is revisionState, and every method that reads or writes
 * it is synchronized. reset clears it so that the next poll starts again at revision 1.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.util.Base64
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayContentProvider
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayVideoPlaybackEventSender
import org.json.JSONException
import org.json.JSONObject

/** Owns the DISPLAY preview protocol. */
internal class MockDeviceDisplayPreviewRouter(
  private val mockDeviceKit: MockDeviceKitInterface,
  private val readAsset: (String) -> ByteArray?,
  private val appName: String,
) {
  /**
   * Holds the last content snapshot and its revision for one device id. It is null until the first
   * content poll, and it is set back to null on reset or when no display device is found.
   */
  private var revisionState: DisplayRevisionState? = null

  internal fun handleIndex(): MockDeviceTestResponse {
    val indexContent =
        readAsset("index.html")
            ?: return MockDeviceTestResponse.serverError(
                "display preview index is unavailable"
            )
    val indexHtml = indexContent.toString(Charsets.UTF_8)
    // The index must contain the connect-src 'none' directive exactly once. If it is missing or
    // duplicated, the request gets a 500 response instead of a partly patched page.
    val withConnection =
        replaceExactlyOnce(
            input = indexHtml,
            target = "connect-src 'none'",
            replacement = "connect-src 'self'",
        ) ?: return MockDeviceTestResponse.serverError("display preview index is invalid")
    // Keeps the marker comment and adds the host.js script tag right after it. The marker must
    // also appear exactly once.
    val withHost =
        replaceExactlyOnce(
            input = withConnection,
            target = "<!-- dat-preview-host-entry -->",
            replacement =
                "<!-- dat-preview-host-entry -->\n    " +
                    "<script src=\"host.js\"></script>",
        ) ?: return MockDeviceTestResponse.serverError("display preview index is invalid")
    return MockDeviceTestResponse.text(
        statusCode = 200,
        statusText = "OK",
        body = withHost,
        contentType = "text/html; charset=utf-8",
    )
  }

  internal fun handleAsset(name: String, contentType: String): MockDeviceTestResponse {
    val content =
        readAsset(name)
            ?: return MockDeviceTestResponse.serverError(
                "display preview asset is unavailable"
            )
    return MockDeviceTestResponse(
        statusCode = 200,
        statusText = "OK",
        body = content,
        contentType = contentType,
    )
  }

  /**
   * Returns a JSON object with a single appName field, for example {"appName":"X"}.
   */
  internal fun handleConfiguration(): MockDeviceTestResponse =
      MockDeviceTestResponse.json(
          JSONObject().put("appName", appName),
      )

  @Synchronized
  internal fun handleContent(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val json =
        parseJsonRequest(request)
            ?: return MockDeviceTestResponse.badRequest(
                "invalid display content request"
            )
    // afterRevision is optional, and a missing field or JSON null both mean no earlier revision.
    // An integer is widened to Long. Any other type, such as a string or a double, gets a 400
    // response.
    val afterRevision =
        when (val value = json.opt("afterRevision")) {
          null,
          JSONObject.NULL -> null
          is Int -> value.toLong()
          is Long -> value
          else ->
              return MockDeviceTestResponse.badRequest(
                  "invalid display content request"
              )
        }
    if (afterRevision != null && afterRevision < 0L) {
      return MockDeviceTestResponse.badRequest("invalid display content request")
    }

    // Clearing the state here means that when a device reconnects, its revisions restart at 1.
    val connected = displayDevice()
    if (connected == null) {
      revisionState = null
      return MockDeviceTestResponse.notFound("display device not found")
    }
    val (deviceId, display) = connected
    val provider =
        display as? MockDisplayContentProvider
            ?: return MockDeviceTestResponse.serverError("display content is unavailable")
    // Copies the rendered bytes so that the stored snapshot stays the same if the provider's array
    // changes later.
    val content = provider.renderedContent.value?.copyOf()
    // A snapshot that belongs to a different device is ignored, so switching devices restarts the
    // numbering.
    val existing = revisionState?.takeIf { it.deviceId == deviceId }
    // Worked example: the first poll stores revision 1. A later poll with identical bytes keeps
    // revision 1, and a poll with different bytes gets revision 2.
    val state =
        when {
          existing == null ->
              DisplayRevisionState(deviceId = deviceId, revision = 1, content = content)
          !sameContent(existing.content, content) ->
              DisplayRevisionState(
                  deviceId = deviceId,
                  revision = existing.revision + 1,
                  content = content,
              )
          else -> existing
        }
    revisionState = state

    // Returns 204 only when a snapshot already existed and the client already has its revision. A
    // freshly created revision 1 always sends its payload, even when afterRevision is 1.
    if (existing != null && afterRevision == state.revision) {
      return MockDeviceTestResponse.noContent()
    }

    // When no content has been rendered, the payload field is JSON null. Otherwise it is the bytes
    // as Base64 on a single line.
    val payload = state.content?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: JSONObject.NULL
    return MockDeviceTestResponse.json(
        JSONObject()
            .put("revision", state.revision)
            .put("payload", payload)
    )
  }

  @Synchronized
  internal fun handleClick(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val json =
        parseJsonRequest(request)
            ?: return MockDeviceTestResponse.badRequest("invalid display click request")
    val identifier =
        json.opt("identifier") as? String
            ?: return MockDeviceTestResponse.badRequest("invalid display click request")
    // The identifier must be between 1 and 256 characters long.
    if (identifier.isEmpty() || identifier.length > 256) {
      return MockDeviceTestResponse.badRequest("invalid display click request")
    }
    val display =
        displayDevice()?.second
            ?: return MockDeviceTestResponse.notFound("display device not found")
    // A false result from sendClick means the display is not active, so the client gets a 409
    // response.
    if (!display.sendClick(identifier)) {
      return MockDeviceTestResponse.conflict("DISPLAY is not active")
    }
    return MockDeviceTestResponse.ok()
  }

  @Synchronized
  internal fun handleVideoPlayback(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val json =
        parseJsonRequest(request)
            ?: return MockDeviceTestResponse.badRequest("invalid display video request")
    val eventType =
        when (json.opt("event")) {
          "started" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED
          "stopped" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED
          "ended" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED
          else -> return MockDeviceTestResponse.badRequest("invalid display video request")
        }
    val display =
        displayDevice()?.second
            ?: return MockDeviceTestResponse.notFound("display device not found")
    val videoSender =
        display as? MockDisplayVideoPlaybackEventSender
            ?: return MockDeviceTestResponse.serverError(
                "display video playback is unavailable",
            )
    if (!videoSender.sendVideoPlaybackEvent(eventType)) {
      return MockDeviceTestResponse.conflict("DISPLAY is not active")
    }
    return MockDeviceTestResponse.ok()
  }

  @Synchronized
  internal fun reset() {
    revisionState = null
  }

  /**
   * Returns null when the content type is not JSON, when there is no body, or when the body is
   * malformed JSON. Each caller turns null into a 400 response.
   */
  private fun parseJsonRequest(request: MockDeviceTestRequest): JSONObject? {
    if (!request.contentType.isJsonContentType()) return null
    val body = request.body ?: return null
    return try {
      JSONObject(body.toString(Charsets.UTF_8))
    } catch (_: JSONException) {
      null
    }
  }

  /**
   * Only the first paired device is considered. If it is not MockGlasses, the result is null and
   * callers respond 404.
   */
  private fun displayDevice(): Pair<String, MockDisplayKit>? =
      (mockDeviceKit.pairedDevices.firstOrNull() as? MockGlasses)?.let {
        it.deviceIdentifier.toString() to it.services.display
      }
}

private data class DisplayRevisionState(
    val deviceId: String,
    val revision: Long,
    val content: ByteArray?,
)

/**
 * For example, "application/json; charset=utf-8" matches because parameters and case are ignored.
 * A null content type does not match.
 */
private fun String?.isJsonContentType(): Boolean =
    this?.substringBefore(';')
        ?.trim()
        ?.equals("application/json", ignoreCase = true) == true

/**
 * Two nulls count as equal through the reference check. A null and a non-null array never do.
 */
private fun sameContent(first: ByteArray?, second: ByteArray?): Boolean =
    first === second || (first != null && second != null && first.contentEquals(second))

private fun replaceExactlyOnce(
    input: String,
    target: String,
    replacement: String,
): String? {
  val firstIndex = input.indexOf(target)
  // Searches again from just past the first match. For example, a target found at index 5 with
  // length 4 is searched for again from index 9, and any second match makes the result null.
  if (firstIndex < 0 || input.indexOf(target, firstIndex + target.length) >= 0) return null
  return buildString {
    append(input, 0, firstIndex)
    append(replacement)
    append(input, firstIndex + target.length, input.length)
  }
}
