/*
 * Sends session error events to analytics. The SDK's DeviceSessionState is mapped to the analytics
 * session state, and optional DWA version details are added only when they hold a usable value.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionState
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlin.ranges.coerceAtMost

/** Logs a session error event to analytics. */
internal fun logSessionError(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String,
    sessionType: DeviceSessionState,
    error: DatErrorAnalytics,
    firmwareInfo: String? = null,
    startInitiationType: DeviceSessionState? = null,
    dwaVersionName: String? = null,
    dwaVersionCode: Long? = null,
) {
  // With no initiation type given, previous and current state are the same. For example, an error
  // in STARTED is logged as STARTED to STARTED.
  val previousState = startInitiationType ?: sessionType
  WearablesSDKSessionEvent(
          deviceIdentifier.identifier,
          sessionStateToAnalyticsState(sessionType),
          Analytics,
      )
      .setSessionId(sessionId)
      .setPreviousSessionState(sessionStateToAnalyticsState(previousState))
      .setDeviceSocBuildVersion(firmwareInfo)
      .setDatError(error)
      .apply {
        // An empty version name or a version code of 0 counts as absent, and that field is left
        // unset.
        dwaVersionName?.takeIf { it.isNotEmpty() }?.let { setDwaVersionName(it) }
        dwaVersionCode?.takeIf { it != 0L }?.let {
          // The analytics field takes an Int, so large codes are capped. For example,
          // 3_000_000_000 is logged as 2147483647.
          setDwaVersionCode(it.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
        }
      }
      .log()
}

/** Converts a DeviceSessionState to its analytics session state. */
internal fun sessionStateToAnalyticsState(sessionState: DeviceSessionState): WearablesSDKSessionState {
  // The when has no else branch, so a new DeviceSessionState value will not compile until it is
  // mapped here.
  return when (sessionState) {
    DeviceSessionState.IDLE -> WearablesSDKSessionState.IDLE
    DeviceSessionState.STARTING -> WearablesSDKSessionState.STARTING
    DeviceSessionState.STARTED -> WearablesSDKSessionState.STARTED
    DeviceSessionState.PAUSED -> WearablesSDKSessionState.PAUSED
    DeviceSessionState.STOPPING -> WearablesSDKSessionState.STOPPING
    DeviceSessionState.STOPPED -> WearablesSDKSessionState.STOPPED
  }
}
