package com.meta.wearable.dat.core.voiceinvocations.internal

import android.util.Log
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.meta.smartglasses.partnerecosystem.AIAction
import com.meta.smartglasses.partnerecosystem.AIActionResponse
import com.meta.smartglasses.partnerecosystem.AIActionResponse.ActionOutput
import com.meta.smartglasses.partnerecosystem.AIActionResponse.ActionResult
import com.meta.smartglasses.partnerecosystem.AIActionResponse.ResultCode
import com.meta.smartglasses.partnerecosystem.AIActionsInitRequest
import com.meta.smartglasses.partnerecosystem.AIActionsInitRequest.SDKVersion
import com.meta.smartglasses.partnerecosystem.AIActionsInitResponse
import com.meta.wearable.dat.core.BuildInfo
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Converts between protobuf messages and TypedBuffer frames. Type numbers used here: 1 is the init
 * request, 2 the init response, 4 and 7 an action, and 5 an action response.
 */
internal class AIActionsMessageHandler() {

  /**
   * Parse an AIAction from a data buffer
   *
   * @param ptyMessage The buffer to parse
   * @return The parsed AIAction, or a failure if it couldn't be parsed
   */
  private fun parseAIActionFromBytes(
      ptyMessage: ByteBuffer?
  ): DatResult<AIAction, VoiceInvocationError> {
    return try {
      AIAction.parseFrom(ptyMessage).let { action ->
        if (action == null || action.requestId.isEmpty()) {
          DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO)
        } else {
          Log.d(
              TAG,
              "Parsed [requestId: ${action.requestId}, action: ${action.action}, clientData: ${action.clientData}]",
          )
          DatResult.success(action)
        }
      }
    } catch (e: InvalidProtocolBufferException) {
      DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO, e)
    }
  }

  /**
   * Parse an AIActionsInitResponse from a TypedBuffer
   *
   * @param msg The buffer to parse
   * @return The InitResult enum value, or a failure if it couldn't be parsed
   */
  internal fun parseInitResponse(
      msg: TypedBuffer
  ): DatResult<AIActionsInitResponse.InitResult, VoiceInvocationError> =
      when (msg.type) {
        // Init response message type
        2 -> parseInitResponseFromBytes(msg.bytes)
        else -> DatResult.failure(VoiceInvocationError.UNKNOWN_MESSAGE_TYPE)
      }

  /**
   * Protobuf reports bad bytes by throwing, so the null branch is only a fallback.
   */
  private fun parseInitResponseFromBytes(
      ptyMessage: ByteBuffer?
  ): DatResult<AIActionsInitResponse.InitResult, VoiceInvocationError> {
    return try {
      AIActionsInitResponse.parseFrom(ptyMessage).let { response ->
        if (response != null) {
          DatResult.success(response.initResult)
        } else {
          DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO)
        }
      }
    } catch (e: InvalidProtocolBufferException) {
      Log.e(TAG, "Error parsing AIActionsInitResponse: ${e.message}")
      DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO, e)
    }
  }

  private fun serializeResponse(response: AIActionResponse): TypedBuffer {
    // The buffer is sized to exactly serializedSize, so writeTo fills it with no spare room at the
    // end.
    val buffer = ByteBuffer.allocateDirect(response.serializedSize)

    // Wrap the buffer in a ByteBufferOutputStream to use writeTo
    val outputStream = ByteBufferOutputStream(buffer)

    // Write directly to an OutputStream without intermediate byte array
    response.writeTo(outputStream)

    // Flip sets the limit to the bytes written and the position to 0. Without it the receiver
    // would see zero remaining bytes.
    buffer.flip()

    // Action response message type
    return TypedBuffer(5, buffer)
  }

  /**
   * Types 4 and 7 both carry an AIAction payload. Any other type fails without being parsed.
   */
  internal fun parseAIAction(msg: TypedBuffer): DatResult<AIAction, VoiceInvocationError> =
      when (msg.type) {
        // AI action message types
        4,
        7 -> parseAIActionFromBytes(msg.bytes)
        else -> DatResult.failure(VoiceInvocationError.UNKNOWN_MESSAGE_TYPE)
      }

  /**
   * Serialize an AIActionsInitRequest to a TypedBuffer
   *
   * @param packageName The package name of the app
   * @return TypedBuffer containing the serialized AIActionsInitRequest
   */
  @Throws(IOException::class)
  internal fun serializeInitRequest(packageName: String): TypedBuffer {
    // A non-SUCCESS InitResult for this version is reported by the channel as an incompatible
    // version.
    val message =
        AIActionsInitRequest.newBuilder()
            .setAppPackageId(packageName)
            .setSdkVersion(
                SDKVersion.newBuilder()
                    .setRelease(BuildInfo.RELEASE_VERSION)
                    .setHotfix(BuildInfo.HOTFIX_VERSION)
                    .setExperimentation(BuildInfo.EXPERIMENTATION_VERSION)
                    .setBeta(BuildInfo.BETA_VERSION)
                    .setAlpha(BuildInfo.ALPHA_VERSION),
            )
            .build()

    val buffer = ByteBuffer.allocateDirect(message.serializedSize)
    val outputStream = ByteBufferOutputStream(buffer)
    message.writeTo(outputStream)
    // Same flip as in serializeResponse, so the frame is readable from position 0.
    buffer.flip()
    // Init request message type
    return TypedBuffer(1, buffer)
  }

  internal fun serializeResponse(
      requestId: String,
      isSuccessful: Boolean,
      actionOutput: String?,
  ): TypedBuffer =
      serializeResponse(
          AIActionResponse.newBuilder()
              .setRequestId(requestId)
              .setActionResult(
                  ActionResult.newBuilder()
                      .setResultCode(
                          if (isSuccessful) ResultCode.SUCCESS else ResultCode.FAILURE,
                      )
                      .build(),
              )
              .apply {
                // A null output leaves the field unset instead of sending an empty string.
                if (actionOutput != null) {
                  setActionOutput(ActionOutput.newBuilder().setActionOutput(actionOutput))
                }
              }
              .build(),
      )

  companion object {
    private const val TAG = "AIActionsMessageHandler"
  }
}
