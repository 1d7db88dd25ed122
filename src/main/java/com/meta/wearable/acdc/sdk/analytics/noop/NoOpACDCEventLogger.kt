/*
 * Provides an ACDCEventLogger whose methods all have empty bodies, so start/stop, discovery and
 * link-connection events are dropped without their contents being read. An instance can stand
 * wherever an ACDCEventLogger is needed and nothing should be recorded. Calls may arrive in any
 * order and any number of times, because no method reads or changes state.
 */
package com.meta.wearable.acdc.sdk.analytics.noop

import com.meta.wearable.acdc.sdk.analytics.api.ACDCDeviceDiscoveryEvent
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCLinkConnectionEvent
import com.meta.wearable.acdc.sdk.analytics.api.ACDCStartStopEvent
import java.util.UUID

/** No-op implementation of [ACDCEventLogger] that intentionally ignores all log calls. */
internal class NoOpACDCEventLogger : ACDCEventLogger {
  /**
   * logStart and logStop both take ACDCStartStopEvent and both discard it, so nothing pairs a
   * start with a later stop.
   */
  override fun logStart(event: ACDCStartStopEvent) {}

  override fun logStop(event: ACDCStartStopEvent) {}

  /**
   * Discovery and forget events are dropped, so no record of which devices were seen is kept.
   */
  override fun logDeviceDiscovered(event: ACDCDeviceDiscoveryEvent) {}

  override fun logDeviceForgotten(event: ACDCDeviceDiscoveryEvent) {}

  /**
   * From here down, every link-connection step (auth, socket, encryption, link switch, lease,
   * connect and disconnect) takes ACDCLinkConnectionEvent and does nothing.
   */
  override fun logConnecting(event: ACDCLinkConnectionEvent) {}

  override fun logNotConnecting(event: ACDCLinkConnectionEvent) {}

  override fun logAuthStart(event: ACDCLinkConnectionEvent) {}

  override fun logAuthSuccess(event: ACDCLinkConnectionEvent) {}

  override fun logCreateSocketStart(event: ACDCLinkConnectionEvent) {}

  override fun logCreateSocketSuccess(event: ACDCLinkConnectionEvent) {}

  override fun logCreateSocketFailure(event: ACDCLinkConnectionEvent) {}

  override fun logSocketConnectionStart(event: ACDCLinkConnectionEvent) {}

  override fun logSocketConnectionSuccess(event: ACDCLinkConnectionEvent) {}

  override fun logSocketConnectionFailure(event: ACDCLinkConnectionEvent) {}

  override fun logEncryptionStart(event: ACDCLinkConnectionEvent) {}

  override fun logEncryptionSuccess(event: ACDCLinkConnectionEvent) {}

  override fun logEncryptionFailure(event: ACDCLinkConnectionEvent) {}

  override fun logLinkSwitchStart(event: ACDCLinkConnectionEvent) {}

  override fun logLinkSwitchSuccess(event: ACDCLinkConnectionEvent) {}

  override fun logLinkSwitchFailure(event: ACDCLinkConnectionEvent) {}

  override fun logLinkLeaseCreated(event: ACDCLinkConnectionEvent) {}

  override fun logLinkLeaseReleased(event: ACDCLinkConnectionEvent) {}

  override fun logConnected(event: ACDCLinkConnectionEvent) {}

  override fun logDisconnected(event: ACDCLinkConnectionEvent) {}

  private val appSessionId: UUID = UUID.randomUUID()
}
