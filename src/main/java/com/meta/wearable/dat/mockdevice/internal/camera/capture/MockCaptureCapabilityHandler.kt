/*
 * Simulates the capture capability of a mock wearable device by parsing each capture request
 * payload, dispatching on its request type and answering with protobuf responses that carry OK,
 * error or unsupported status. Photo requests pass through ordered gates: the active flag, camera
 * permission, a failure flag from the configuration and a configured photo URI. Only after all of
 * these pass is the photo delivered under a fresh capture UUID, and a capture notification sent if
 * a media service exists. The active flag is shared state guarded by one lock: activate sets it,
 * and deactivate and resetState clear it.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureRequestPayload
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureResponsePayload
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.util.UUID

internal class MockCaptureCapabilityHandler(
    private val deviceUuid: UUID,
    private val captureConfiguration: CaptureConfigurationProvider,
    private val mediaManagementService: MediaManagementService?,
    private val captureFileDelivery: CaptureFileDelivery,
    private val isPermissionGranted: (String) -> Boolean,
) : CapabilityHandler {

  override val capability = Capability.CAPABILITY_CAPTURE
  override val requiredPermissions: Set<String> = setOf(Permission.CAMERA.androidPermissionName)
  override val minVersion: Int = 1
  override val maxVersion: Int = 1

  /**
   * Guards `active` so that activate, resetState and isActive, possibly called from different
   * threads, read and write it under one monitor.
   */
  private val lock = Any()
  private var active = false

  override fun isAvailable(): Boolean = true

  override fun activate() = synchronized(lock) { active = true }

  override fun deactivate() = resetState()

  override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val requestMessageId = request.header.messageId
    val payload =
        try {
              // A null payload is parsed as zero bytes, which yields a message with no request
              // type set, so it reaches the unsupported branch rather than the parse-error branch.
              CaptureRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
            } catch (exception: Exception) {
              BLog.e(TAG, "Failed to parse CaptureRequestPayload", exception)
              // A malformed payload is answered with an INVALID_REQUEST error instead of letting
              // the exception escape to the caller.
              return errorResponse(
                  messageId = requestMessageId,
                  code = ErrorCode.ERROR_CODE_INVALID_REQUEST,
                  message = "Invalid capture request payload",
              )
            }

    return when {
      payload.hasGetImage() ->
          handleGetImage(
              messageId = requestMessageId,
              requestedNamespace = payload.getImage.properties.nameSpace,
          )
      // Capture-photo requests reuse the get-image path with the fixed namespace "dat", so they
      // pass the same checks and receive a GetImage response.
      payload.hasCapturePhoto() ->
          handleGetImage(messageId = requestMessageId, requestedNamespace = "dat")
      // Image properties are acknowledged with an empty OK response; nothing is stored, and no
      // active or permission check applies.
      payload.hasSetImageProperties() ->
          capabilityResponse(
              messageId = requestMessageId,
              payload =
                  CaptureResponsePayload.newBuilder()
                      .setSetImageProperties(SetImagePropertiesResponse.getDefaultInstance())
                      .build(),
          )
      else ->
          unsupportedResponse(
              messageId = requestMessageId,
              message = "Unsupported capture request type",
          )
    }
  }

  override fun isActive(): Boolean = synchronized(lock) { active }

  fun resetState() {
    synchronized(lock) { active = false }
  }

  private fun handleGetImage(messageId: String, requestedNamespace: String): DwaApiResponse {
    // The check order decides which error a caller sees: for example, an inactive handler with
    // camera permission denied reports CAPABILITY_NOT_ACTIVE, not PERMISSION_DENIED.
    if (!isActive()) {
      return errorResponse(
          messageId = messageId,
          code = ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
          message = "Capture capability is not active",
      )
    }

    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      return errorResponse(
          messageId = messageId,
          code = ErrorCode.ERROR_CODE_PERMISSION_DENIED,
          message = "Camera permission denied",
      )
    }

    // This is reached only after the active and permission checks pass, so requests rejected
    // earlier never query the failure flag.
    if (captureConfiguration.consumeFailureFlag()) {
      return errorResponse(
          messageId = messageId,
          code = ErrorCode.ERROR_CODE_INTERNAL_ERROR,
          message = "Simulated capture failure",
      )
    }

    val photoUri =
        captureConfiguration.capturedPhotoUri
            ?: return errorResponse(
                messageId = messageId,
                code = ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
                message =
                    "No captured photo configured. Call MockCameraCaptureKit.setCapturedPhoto() before capturing.",
            )

    val captureUuid = UUID.randomUUID()
    // An empty namespace, which is what an unset proto string field holds, falls back to "dat".
    val namespace = requestedNamespace.ifEmpty { "dat" }

    captureFileDelivery.deliverPhoto(
        deviceUuid = deviceUuid,
        namespace = namespace,
        captureUuid = captureUuid,
        photoUri = photoUri,
    )

    // The notification carries the same UUID as the delivered file, as a lowercase string; with no
    // media service it is skipped and the request still succeeds.
    mediaManagementService?.sendNotifyCapture(captureUuid.toString().lowercase())

    return capabilityResponse(
        messageId = messageId,
        payload =
            CaptureResponsePayload.newBuilder()
                .setGetImage(GetImageResponse.getDefaultInstance())
                .build(),
    )
  }

  private fun capabilityResponse(messageId: String, payload: CaptureResponsePayload) =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Every error built here is marked non-recoverable, whatever its code.
   */
  private fun errorResponse(messageId: String, code: ErrorCode, message: String) =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(code)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * Unlike errorResponse, this uses UNSUPPORTED status, so callers can tell an unknown request
   * type apart from a failed request.
   */
  private fun unsupportedResponse(messageId: String, message: String) =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  private companion object {
    private const val TAG = "MockCaptureCapabilityHandler"
  }
}
