/*
 * Routes test-server requests to handlers that drive a mock wearable device kit, matching on
 * request method and exact path. Most device handlers decode the request body as UTF-8 JSON and
 * pull out typed fields. They then find a paired device by comparing its identifier text with the
 * body's "deviceId" and, where needed, require it to be MockGlasses before calling into its
 * services. Any validation failure returns early as a bad-request response. Display-preview paths
 * are forwarded to a separate preview router that shares the same device kit. Resource-based
 * routes first copy a bundled asset into the app cache and hand the device a file Uri.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.content.Context
import android.net.Uri
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.floor
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

/**
 * readAsset and appName are used only to build the display preview router; the context is kept for
 * cache-directory and asset access when copying resources.
 */
internal class MockDeviceTestRouter(
    internal val mockDeviceKit: MockDeviceKitInterface,
    private val context: Context,
    readAsset: (String) -> ByteArray?,
    appName: String,
) {
  /**
   * Receives the same device kit as this router, so preview handlers and device handlers see the
   * same paired devices.
   */
  private val displayPreviewRouter =
      MockDeviceDisplayPreviewRouter(mockDeviceKit, readAsset, appName)

  /**
   * Takes the context first, unlike the primary constructor, and builds the asset reader and
   * application name from that context.
   */
  constructor(
      context: Context,
      mockDeviceKit: MockDeviceKitInterface,
  ) : this(
      mockDeviceKit,
      context,
      AssetBytesReader(context),
      DatConfiguration.getApplicationName(context),
  )

  /**
   * Order matters: handle takes the first route whose method and path match, so a second entry
   * with the same pair would never run. "/capabilities" serializes this same list, so every route
   * added here is also advertised there.
   */
  private val routes =
      listOf(
          Route("GET", "/health", OkResponseHandler),
          Route("GET", "/device/state") { handleGetDeviceState() },
          Route("GET", "/capabilities") { handleCapabilities() },
          Route("POST", "/device/pair") { handlePairDevice(bodyString(it)) },
          Route("POST", "/device/unpair") { withDevice(bodyString(it), UnpairDeviceAction(this)) },
          Route("POST", "/device/power-on") { withDevice(bodyString(it), PowerOnAction) },
          Route("POST", "/device/power-off") { withDevice(bodyString(it), PowerOffAction) },
          Route("POST", "/device/don") { withDevice(bodyString(it), DonAction) },
          Route("POST", "/device/doff") { withDevice(bodyString(it), DoffAction) },
          Route("POST", "/device/fold") { withGlasses(bodyString(it), FoldGlasses) },
          Route("POST", "/device/unfold") { withGlasses(bodyString(it), UnfoldGlasses) },
          Route("POST", "/captouch/tap") { withGlasses(bodyString(it), TapCaptouch) },
          Route("POST", "/captouch/tap-and-hold") { withGlasses(bodyString(it), TapAndHoldCaptouch) },
          Route("POST", "/camera/set-feed") { handleSetCameraFeed(bodyString(it)) },
          Route("POST", "/camera/set-captured-image") { handleSetCapturedImage(bodyString(it)) },
          Route("GET", "/") { displayPreviewRouter.handleIndex() },
          Route("GET", "/preview.js") {
            displayPreviewRouter.handleAsset("preview.js", "text/javascript; charset=utf-8")
          },
          Route("GET", "/preview.css") {
            displayPreviewRouter.handleAsset("preview.css", "text/css; charset=utf-8")
          },
          Route("GET", "/host.js") {
            displayPreviewRouter.handleAsset("host.js", "text/javascript; charset=utf-8")
          },
          Route("GET", "/display/config") { displayPreviewRouter.handleConfiguration() },
          Route("POST", "/display/content") { displayPreviewRouter.handleContent(it) },
          Route("POST", "/display/click") { displayPreviewRouter.handleClick(it) },
          Route("POST", "/display/video") { displayPreviewRouter.handleVideoPlayback(it) },
          Route("POST", "/input/nav-up") { withInputSource(bodyString(it), NavUpInput) },
          Route("POST", "/input/nav-down") { withInputSource(bodyString(it), NavDownInput) },
          Route("POST", "/input/nav-left") { withInputSource(bodyString(it), NavLeftInput) },
          Route("POST", "/input/nav-right") { withInputSource(bodyString(it), NavRightInput) },
          Route("POST", "/input/select") { withInputSource(bodyString(it), SelectInput) },
          Route("POST", "/input/back") { withInputSource(bodyString(it), BackInput) },
          Route("POST", "/input/capture") { handleInputCapture(bodyString(it)) },
          Route("POST", "/input/action") { withGlasses(bodyString(it), PressActionButton) },
          Route("POST", "/motion/set-feed") { handleSetMotionFeed(bodyString(it)) },
          Route("POST", "/speech/transcribe") { handleSpeechTranscribe(bodyString(it)) },
          Route("POST", "/camera/set-facing") { handleSetCameraFacing(bodyString(it)) },
          Route("POST", "/capture/set-photo") { withResourceGlasses(bodyString(it), SetCapturedPhoto) },
          Route("POST", "/capture/simulate-failure") { withGlasses(bodyString(it), SimulateCaptureFailure) },
          Route("POST", "/input/drag") { handleInputDrag(bodyString(it)) },
          Route("POST", "/speech/error") { handleSpeechError(bodyString(it)) },
          Route("POST", "/speech/complete") { withGlasses(bodyString(it), SpeechCompletionAction) },
          Route("POST", "/speech/set-locale") { handleSpeechSetLocale(bodyString(it)) },
          Route("POST", "/permissions/set") { withPermission(bodyString(it), SetPermissionAction(this)) },
          Route("POST", "/permissions/set-request-result") { withPermission(bodyString(it), SetPermissionRequestResultAction(this)) },
          Route("POST", "/voice-invocation/launch-app") { withGlassesBody(bodyString(it), action = LaunchAppAction(this)) },
          Route("POST", "/voice-invocation/incomplete-action") { withGlassesBody(bodyString(it), action = IncompleteActionAction(this)) },
      )

  /**
   * Uppercasing with Locale.US keeps "get" mapping to "GET" whatever the device locale is. Route
   * methods are upper-case literals, so method matching ignores case. Paths must match exactly:
   * "/health/" gets notFound, and so does a known path called with the wrong method.
   */
  internal fun handle(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val route =
        routes.firstOrNull { it.method == request.method.uppercase(Locale.US) && it.path == request.path}
    return route?.handler?.invoke(request) ?: MockDeviceTestResponse.notFound("not found")
  }

  /**
   * Only the preview router's state is cleared; paired devices and their settings in the device
   * kit are left as they are.
   */
  internal fun reset() {
    displayPreviewRouter.reset()
  }

  /**
   * The body is built by string interpolation; with no paired devices it is
   * {"pairedDeviceCount":0,"deviceIds":[]}.
   */
  private fun handleGetDeviceState(): MockDeviceTestResponse {
    val devices = mockDeviceKit.pairedDevices
    return json(
        """{"pairedDeviceCount":${devices.size},"deviceIds":[${devices.joinToString(",", transform = DeviceIdentifierFormatter)}]}""",
    )
  }

  /**
   * Lists the routes in declaration order, each formatted by RouteJsonFormatter.
   */
  private fun handleCapabilities(): MockDeviceTestResponse {
    val items = routes.joinToString(",", transform = RouteJsonFormatter)
    return json("""{"routes":[$items]}""")
  }

  /**
   * A missing body and a missing "deviceType" give the same message, while an unrecognised name is
   * echoed back. On success the new device is powered on and then donned before the id is
   * returned, so callers get a device that is already on and worn. Failures go to
   * PairFailureResponder.
   */
  private fun handlePairDevice(body: String?): MockDeviceTestResponse {
    val json = parseBody(body) ?: return MockDeviceTestResponse.badRequest("missing or invalid body: expected JSON with 'deviceType' key")
    val deviceTypeName = stringOrNull(json, "deviceType") ?: return MockDeviceTestResponse.badRequest("missing or invalid body: expected JSON with 'deviceType' key")
    val deviceType = glassesModelForWireName(deviceTypeName) ?: return MockDeviceTestResponse.badRequest("unknown device type: $deviceTypeName")
    return mockDeviceKit.pairGlasses(deviceType).fold(
        { device ->
          device.powerOn()
          device.don()
          json("""{"status":"ok","deviceId":"${device.deviceIdentifier}"}""")
        },
        PairFailureResponder,
    )
  }

  /**
   * Accepts any paired device type, with no glasses check. The id comparison uses
   * deviceIdentifier.toString(), so the body must carry exactly that text. An exception thrown by
   * the action is not caught here.
   */
  private fun withDevice(
      body: String?,
      action: (MockDevice) -> Unit,
  ): MockDeviceTestResponse {
    val deviceId = parseBody(body)?.let { stringOrNull(it, "deviceId") } ?: return MockDeviceTestResponse.badRequest("missing or invalid body: expected {\"deviceId\":\"...\"}")
    val device = mockDeviceKit.pairedDevices.firstOrNull { it.deviceIdentifier.toString() == deviceId } ?: return MockDeviceTestResponse.badRequest("device not found: $deviceId")
    action(device)
    return MockDeviceTestResponse.ok()
  }

  /**
   * Adapts a plain glasses action to withGlassesBody's form through GlassesActionHandler, so it
   * shares the same lookup and error order.
   */
  private fun withGlasses(
      body: String?,
      action: (MockGlasses) -> Unit,
  ): MockDeviceTestResponse =
      withGlassesBody(body, action = GlassesActionHandler(action))

  /**
   * Checks run in a fixed order: the body parses, then "deviceId" is present, then the device is
   * paired, then it is glasses. missingBodyMessage applies only when the body is absent or not a
   * JSON object; a missing deviceId always gets the default text. The action receives the parsed
   * object so it can read its own fields, and its response is returned unchanged.
   */
  private fun withGlassesBody(
      body: String?,
      missingBodyMessage: String = "missing or invalid body: expected {\"deviceId\":\"...\"}",
      action: (MockGlasses, JSONObject) -> MockDeviceTestResponse,
  ): MockDeviceTestResponse {
    val json = parseBody(body) ?: return MockDeviceTestResponse.badRequest(missingBodyMessage)
    val deviceId = stringOrNull(json, "deviceId") ?: return MockDeviceTestResponse.badRequest("missing or invalid body: expected {\"deviceId\":\"...\"}")
    val device = mockDeviceKit.pairedDevices.firstOrNull { it.deviceIdentifier.toString() == deviceId } ?: return MockDeviceTestResponse.badRequest("device not found: $deviceId")
    val glasses = device as? MockGlasses ?: return MockDeviceTestResponse.badRequest("device is not glasses: $deviceId")
    return action(glasses, json)
  }

  /**
   * All three fields are required. An unknown id and a non-glasses device give the same message.
   * The asset is copied only after the glasses are found; for example, resourceName "clip" with
   * ext "mp4" reads the asset "clip.mp4". If copying fails, the reply is "resource not found:
   * clip.mp4".
   */
  private fun withResourceGlasses(
      body: String?,
      action: (MockGlasses, Uri) -> Unit,
  ): MockDeviceTestResponse {
    val json =
        parseBody(body)
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"deviceId\":\"...\",\"resourceName\":\"...\",\"ext\":\"...\"}",
            )
    val deviceId = stringOrNull(json, "deviceId")
    val resourceName = stringOrNull(json, "resourceName")
    val ext = stringOrNull(json, "ext")
    if (deviceId == null || resourceName == null || ext == null) {
      return MockDeviceTestResponse.badRequest(
          "missing or invalid body: expected {\"deviceId\":\"...\",\"resourceName\":\"...\",\"ext\":\"...\"}",
      )
    }
    val glasses =
        mockDeviceKit.pairedDevices.firstOrNull { it.deviceIdentifier.toString() == deviceId } as? MockGlasses
            ?: return MockDeviceTestResponse.badRequest("no paired glasses device with id: $deviceId")
    val uri = copyAssetToCacheUri(resourceName, ext)
    return if (uri != null) {
      action(glasses, uri)
      MockDeviceTestResponse.ok()
    } else {
      MockDeviceTestResponse.badRequest("resource not found: $resourceName.$ext")
    }
  }

  /**
   * "source" is optional and defaults to CAPTOUCH, and a JSON null counts as absent. A name that
   * is present but not recognised returns a bad request before the action runs.
   */
  private fun withInputSource(
      body: String?,
      action: (MockInputKit, InputSource) -> Unit,
  ): MockDeviceTestResponse =
      withGlassesBody(body) { glasses, json ->
        val sourceName = stringOrNull(json, "source")
        val source =
            if (sourceName == null) {
              InputSource.CAPTOUCH
            } else {
              inputSourceForWireName(sourceName)
                  ?: return@withGlassesBody MockDeviceTestResponse.badRequest(
                      "unknown source: $sourceName",
                  )
            }
        action(glasses.services.input, source)
        MockDeviceTestResponse.ok()
      }

  /**
   * No device lookup is done here; both names must match the wire names exactly, including case.
   */
  private fun withPermission(
      body: String?,
      action: (Permission, PermissionStatus) -> Unit,
  ): MockDeviceTestResponse {
    val json =
        parseBody(body)
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"permission\":\"...\",\"status\":\"granted\"|\"denied\"}",
            )
    val permissionName = stringOrNull(json, "permission")
    val statusName = stringOrNull(json, "status")
    if (permissionName == null || statusName == null) {
      return MockDeviceTestResponse.badRequest(
          "missing or invalid body: expected {\"permission\":\"...\",\"status\":\"granted\"|\"denied\"}",
      )
    }
    val permission =
        permissionForWireName(permissionName)
            ?: return MockDeviceTestResponse.badRequest("unknown permission: $permissionName")
    val status =
        permissionStatusForWireName(statusName)
            ?: return MockDeviceTestResponse.badRequest("unknown status: $statusName")
    action(permission, status)
    return MockDeviceTestResponse.ok()
  }

  /**
   * The camera feed, captured image and motion feed routes differ only in the setter they pass to
   * withResourceGlasses.
   */
  private fun handleSetCameraFeed(body: String?): MockDeviceTestResponse =
      withResourceGlasses(body, CameraFeedSetter)

  private fun handleSetCapturedImage(body: String?): MockDeviceTestResponse =
      withResourceGlasses(body, CapturedImageSetter)

  /**
   * An absent "pressType" defaults to SHORT_PRESS. "hold" maps to HOLD. A present but unknown name
   * such as "long" makes the mapper return null while pressTypeName is non-null, so the else
   * branch returns a bad request.
   */
  private fun handleInputCapture(body: String?): MockDeviceTestResponse =
      withGlassesBody(body) { glasses, json ->
        val pressTypeName = stringOrNull(json, "pressType")
        val pressType =
            pressTypeName?.let { capturePressTypeForWireName(it) }
                ?: if (pressTypeName == null) {
                  CapturePressType.SHORT_PRESS
                } else {
                  return@withGlassesBody MockDeviceTestResponse.badRequest(
                      "unknown pressType: $pressTypeName",
                  )
                }
        glasses.services.input.capture(pressType)
        MockDeviceTestResponse.ok()
      }

  private fun handleSetMotionFeed(body: String?): MockDeviceTestResponse =
      withResourceGlasses(body, MotionFeedSetter)

  /**
   * "text" is required. The defaults apply only when a key is absent: a key that is present but
   * null or of the wrong type gives a bad request.
   */
  private fun handleSpeechTranscribe(body: String?): MockDeviceTestResponse =
      withGlassesBody(body, "missing or invalid body: expected {\"deviceId\":\"...\",\"text\":\"...\"}") { glasses, json ->
        val text = stringOrNull(json, "text")
        if (text == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"text\":\"...\"}",
          )
        }
        // Only a real JSON boolean is accepted, so {"isFinal":"true"} is rejected.
        val isFinal = if (json.has("isFinal")) booleanOrNull(json, "isFinal") else true
        // Any finite JSON number is accepted, whole or not, and it is not checked against a range.
        val confidence = if (json.has("confidence")) floatOrNull(json, "confidence") else 0.95f
        if (isFinal == null || confidence == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"text\":\"...\"}",
          )
        }
        glasses.services.speech.simulateTranscription(text, isFinal, confidence)
        MockDeviceTestResponse.ok()
      }

  /**
   * Only the exact lower-case names "front" and "back" are accepted.
   */
  private fun handleSetCameraFacing(body: String?): MockDeviceTestResponse =
      withGlassesBody(body, "missing or invalid body: expected {\"deviceId\":\"...\",\"facing\":\"front\"|\"back\"}") { glasses, json ->
        val facingName = stringOrNull(json, "facing")
        if (facingName == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"facing\":\"front\"|\"back\"}",
          )
        }
        val facing =
            cameraFacingForWireName(facingName)
                ?: return@withGlassesBody MockDeviceTestResponse.badRequest(
                    "unknown facing: $facingName",
                )
        glasses.services.camera.setCameraFeed(facing)
        MockDeviceTestResponse.ok()
      }

  /**
   * All four coordinates must be finite JSON numbers; integers such as 0 pass, but strings such as
   * "0" are rejected. The drag action name is checked before the coordinates.
   */
  private fun handleInputDrag(body: String?): MockDeviceTestResponse =
      withGlassesBody(
          body,
          "missing or invalid body: expected {\"deviceId\":\"...\",\"action\":\"...\",\"x\":0,\"y\":0,\"dx\":0,\"dy\":0}",
      ) { glasses, json ->
              val actionName = stringOrNull(json, "action")
        if (actionName == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"action\":\"...\",\"x\":0,\"y\":0,\"dx\":0,\"dy\":0}",
          )
        }
        val action =
            dragActionForWireName(actionName)
                ?: return@withGlassesBody MockDeviceTestResponse.badRequest(
                    "unknown action: $actionName",
                )
        val x = floatOrNull(json, "x")
        val y = floatOrNull(json, "y")
        val dx = floatOrNull(json, "dx")
        val dy = floatOrNull(json, "dy")
        if (x == null || y == null || dx == null || dy == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"action\":\"...\",\"x\":0,\"y\":0,\"dx\":0,\"dy\":0}",
          )
        }
        glasses.services.input.drag(action, x, y, dx, dy)
        MockDeviceTestResponse.ok()
      }

  /**
   * "errorCode" must be a whole number within Int range. For example, 3 or 3.0 gives 3, while 3.5
   * or 3000000000 gives a bad request.
   */
  private fun handleSpeechError(body: String?): MockDeviceTestResponse =
      withGlassesBody(body, "missing or invalid body: expected {\"deviceId\":\"...\",\"errorCode\":0,\"message\":\"...\"}") { glasses, json ->
              val message = stringOrNull(json, "message")
        val errorCode = intOrNull(json, "errorCode")
        if (message == null || errorCode == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"errorCode\":0,\"message\":\"...\"}",
          )
        }
        glasses.services.speech.simulateError(errorCode, message)
        MockDeviceTestResponse.ok()
      }

  /**
   * The locale text is passed through as given, with no parsing or validation.
   */
  private fun handleSpeechSetLocale(body: String?): MockDeviceTestResponse =
      withGlassesBody(body, "missing or invalid body: expected {\"deviceId\":\"...\",\"locale\":\"...\"}") { glasses, json ->
              val locale = stringOrNull(json, "locale")
        if (locale == null) {
          return@withGlassesBody MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"locale\":\"...\"}"
          )
        }
        glasses.services.speech.setLocale(locale)
        MockDeviceTestResponse.ok()
      }

  // Copies a bundled asset into the cache directory so it can be handed out as a file Uri.
  private fun copyAssetToCacheUri(resourceName: String, ext: String): Uri? {
    val fileName = "$resourceName.$ext"
    return try {
      // Both paths are made canonical so that ".." parts and symbolic links are resolved before
      // they are compared.
      val cacheDir = context.cacheDir.canonicalFile
      val cacheFile = File(cacheDir, fileName).canonicalFile
      // Adding the separator keeps the file strictly inside the cache directory. For example,
      // resourceName "../x" resolves outside the cache and returns null, and a sibling directory
      // whose name merely starts with the cache name also fails.
      if (!cacheFile.path.startsWith(cacheDir.path + File.separator)) {
        return null
      }
      // The asset is read under the same name and overwrites any cached file that has that name. A
      // missing asset throws IOException and ends in null.
      context.assets.open(fileName).use { input ->
        FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
      }
      Uri.fromFile(cacheFile)
    } catch (e: IOException) {
      null
    }
  }

  /**
   * Built with JSONObject, so the values are escaped, and a null requestId is written as JSON null
   * rather than left out.
   */
  internal fun requestIdResponse(requestId: String?): MockDeviceTestResponse =
      MockDeviceTestResponse.json(
          JSONObject().put("status", "ok").put("requestId", requestId ?: JSONObject.NULL)
      )

  /**
   * Always answers 200 OK with a JSON content type; the caller must pass text that is already
   * valid JSON.
   */
  private fun json(raw: String): MockDeviceTestResponse =
      MockDeviceTestResponse.text(200, "OK", raw, "application/json; charset=utf-8")

  /**
   * A request with no body yields null, which parseBody turns into a bad request upstream.
   */
  private fun bodyString(request: MockDeviceTestRequest): String? =
      request.body?.toString(Charsets.UTF_8)

  /**
   * Only a JSON object is accepted; an array, malformed text or an empty string all give null.
   */
  private fun parseBody(body: String?): JSONObject? {
    if (body == null) return null
    return try {
      JSONObject(body)
    } catch (error: JSONException) {
      null
    }
  }

  /**
   * Both an absent key and a JSON null give null. Otherwise Android's org.json getString turns
   * non-string values into text, so 5 becomes "5".
   */
  private fun stringOrNull(json: JSONObject, key: String): String? =
      json.takeIf { it.has(key) && !it.isNull(key) }?.getString(key)

  /**
   * opt returns the raw parsed value, so only a real boolean passes the cast.
   */
  private fun booleanOrNull(json: JSONObject, key: String): Boolean? =
      json.takeIf { it.has(key) && !it.isNull(key) }?.opt(key) as? Boolean

  /**
   * Finiteness is checked on the Double before narrowing to Float, so the result is the nearest
   * Float to that value.
   */
  private fun floatOrNull(json: JSONObject, key: String): Float? =
      numberOrNull(json, key)?.toFloat()

  /**
   * The floor comparison rejects fractions, and the range check keeps toInt from clamping values
   * outside Int range.
   */
  private fun intOrNull(json: JSONObject, key: String): Int? {
    val number = numberOrNull(json, key) ?: return null
    return if (number == floor(number) && number in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) {
      number.toInt()
    } else {
      null
    }
  }

  /**
   * Accepts whatever Number type the parser produced, whether Integer, Long or Double. Strings
   * such as "3" give null, and NaN and infinite values are rejected.
   */
  private fun numberOrNull(json: JSONObject, key: String): Double? {
    val value = json.takeIf { it.has(key) && !it.isNull(key) }?.opt(key)
    return (value as? Number)?.toDouble()?.takeUnless { it.isNaN() || it.isInfinite() }
  }

  /**
   * Display names must match exactly, including case and spacing; any other name leads to "unknown
   * device type".
   */
  private fun glassesModelForWireName(name: String): GlassesModel? =
      when (name) {
        "Meta Glasses" -> GlassesModel.META_GLASSES
        "Ray-Ban Meta" -> GlassesModel.RAYBAN_META
        "Ray-Ban Meta Optics" -> GlassesModel.RAYBAN_META_OPTICS
        "Meta Ray-Ban Display" -> GlassesModel.META_RAYBAN_DISPLAY
        "Oakley Meta Vanguard" -> GlassesModel.OAKLEY_META_VANGUARD
        "Oakley Meta HSTN" -> GlassesModel.OAKLEY_META_HSTN
        else -> null
      }

  /**
   * The names are case-sensitive camelCase, so "ShortPress" is not recognised.
   */
  private fun capturePressTypeForWireName(name: String): CapturePressType? =
      when (name) {
        "shortPress" -> CapturePressType.SHORT_PRESS
        "doublePress" -> CapturePressType.DOUBLE_PRESS
        "hold" -> CapturePressType.HOLD
        else -> null
      }

  /**
   * "unknown" maps to InputSource.UNKNOWN, which is different from an unrecognised name: that
   * returns null and a bad request.
   */
  private fun inputSourceForWireName(name: String): InputSource? =
      when (name) {
        "captouch" -> InputSource.CAPTOUCH
        "neuralBand" -> InputSource.NEURAL_BAND
        "neuralBandDrag" -> InputSource.NEURAL_BAND_DRAG
        "actionButton" -> InputSource.ACTION_BUTTON
        "captureButton" -> InputSource.CAPTURE_BUTTON
        "unknown" -> InputSource.UNKNOWN
        else -> null
      }

  /**
   * Only two permissions can be set through the permission routes.
   */
  private fun permissionForWireName(name: String): Permission? =
      when (name) {
        "camera" -> Permission.CAMERA
        "microphone" -> Permission.MICROPHONE
        else -> null
      }

  private fun permissionStatusForWireName(name: String): PermissionStatus? =
      when (name) {
        "granted" -> PermissionStatus.Granted
        "denied" -> PermissionStatus.Denied
        else -> null
      }

  /**
   * Each request maps one drag phase; this mapper does not track a sequence across requests.
   */
  private fun dragActionForWireName(name: String): DragAction? =
      when (name) {
        "down" -> DragAction.DOWN
        "move" -> DragAction.MOVE
        "up" -> DragAction.UP
        else -> null
      }

  private fun cameraFacingForWireName(name: String): CameraFacing? =
      when (name) {
        "front" -> CameraFacing.FRONT
        "back" -> CameraFacing.BACK
        else -> null
      }

  /**
   * method must be an upper-case literal to match, because handle uppercases only the request
   * side; path is compared exactly.
   */
  internal class Route(
      val method: String,
      val path: String,
      val handler: (MockDeviceTestRequest) -> MockDeviceTestResponse,
  )

  private companion object
}
