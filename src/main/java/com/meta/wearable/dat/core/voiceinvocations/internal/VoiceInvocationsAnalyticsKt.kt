/*
 * Records voice-invocation analytics events for a wearable device. Each public function fixes one
 * event type and forwards its own subset of optional fields to the private
 * logVoiceInvocationEvent. That function builds one WearablesSDKVoiceInvocationsEvent on
 * Analytics, fills the fields and logs it. ResponseHandleImpl calls the response-success and error
 * functions after its send callback returns without throwing. The JvmName annotation sets the name
 * of the Java class that holds these top-level functions.
 */
@file:JvmName("VoiceInvocationsAnalyticsKt")

package com.meta.wearable.dat.core.voiceinvocations.internal

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKVoiceInvocationsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKVoiceInvocationsEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * Carries an action type but no error fields; ResponseHandleImpl passes its request ID as
 * interactionId.
 */
fun logVoiceInvocationResponseSuccess(
    deviceIdentifier: DeviceIdentifier,
    actionType: String,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_RESPONSE_SUCCESS,
      deviceIdentifier,
      actionType = actionType,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * Same fields as the response-success event, so a started and a finished action can share
 * actionType and interactionId.
 */
fun logVoiceInvocationActionStarted(
    deviceIdentifier: DeviceIdentifier,
    actionType: String,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_ACTION_STARTED,
      deviceIdentifier,
      actionType = actionType,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * The start and stop functions pass only session and build version, so actionType, interactionId
 * and durationSeconds stay null on these events.
 */
fun logVoiceInvocationStartStarted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_START_STARTED,
      deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

fun logVoiceInvocationStartCompleted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_START_COMPLETED,
      deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

fun logVoiceInvocationStopStarted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_STOP_STARTED,
      deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

fun logVoiceInvocationStopCompleted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_STOP_COMPLETED,
      deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * This is the only function that passes datError, so only error events get error fields.
 * ResponseHandleImpl supplies VoiceInvocationError.ACTION_FAILED converted by
 * DatErrorAnalytics.fromDatError, along with the action type and request ID.
 */
fun logVoiceInvocationError(
    deviceIdentifier: DeviceIdentifier,
    datError: DatErrorAnalytics,
    actionType: String? = null,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_ERROR,
      deviceIdentifier,
      actionType = actionType,
      datError = datError,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * This is the only function that sets durationSeconds, a whole number of seconds as an Int.
 */
fun logVoiceInvocationDuration(
    deviceIdentifier: DeviceIdentifier,
    durationSeconds: Int,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_DURATION,
      deviceIdentifier,
      durationSeconds = durationSeconds,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * Every setter below runs on each call, so any field a public wrapper leaves out is passed as null
 * rather than skipped.
 */
private fun logVoiceInvocationEvent(
    eventType: WearablesSDKVoiceInvocationsEventType,
    deviceIdentifier: DeviceIdentifier,
    actionType: String? = null,
    datError: DatErrorAnalytics? = null,
    durationSeconds: Int? = null,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  // Only the identifier string of the DeviceIdentifier is recorded.
  WearablesSDKVoiceInvocationsEvent(Analytics)
      .setDeviceIdentifier(deviceIdentifier.identifier)
      .setEventType(eventType)
      .setActionType(actionType)
      .setDurationSeconds(durationSeconds)
      .setInteractionId(interactionId)
      .setSessionId(sessionId)
      .setDeviceSocBuildVersion(deviceSocBuildVersion)
      .also {
        // The error setters run only when datError is present, and the error type is read from
        // that same object so the two fields always match.
        if (datError != null) {
          it.setDatError(datError).setErrorType(datError.type)
        }
      }
      .log()
}
