/*
 * Declares callbacks for reporting lifecycle analytics: start and stop, device discovery and
 * forgetting, and the stages of a link connection. Each callback takes one of three event records,
 * and its name marks which stage or outcome the event describes.
 */
package com.meta.wearable.acdc.sdk.analytics.api

public interface ACDCEventLogger {
  /**
   * Start and stop share the timestamp-only event type.
   */
  public fun logStart(event: ACDCStartStopEvent)

  public fun logStop(event: ACDCStartStopEvent)

  /**
   * Discovery and forgetting share the device discovery event type.
   */
  public fun logDeviceDiscovered(event: ACDCDeviceDiscoveryEvent)

  public fun logDeviceForgotten(event: ACDCDeviceDiscoveryEvent)

  /**
   * Each callback from here on takes the link connection event type, grouped mostly as start,
   * success and failure stages.
   */
  public fun logNotConnecting(event: ACDCLinkConnectionEvent)

  public fun logConnecting(event: ACDCLinkConnectionEvent)

  public fun logConnected(event: ACDCLinkConnectionEvent)

  public fun logDisconnected(event: ACDCLinkConnectionEvent)

  public fun logLinkLeaseCreated(event: ACDCLinkConnectionEvent)

  public fun logLinkLeaseReleased(event: ACDCLinkConnectionEvent)

  public fun logLinkSwitchStart(event: ACDCLinkConnectionEvent)

  public fun logLinkSwitchSuccess(event: ACDCLinkConnectionEvent)

  public fun logLinkSwitchFailure(event: ACDCLinkConnectionEvent)

  public fun logSocketConnectionStart(event: ACDCLinkConnectionEvent)

  public fun logSocketConnectionSuccess(event: ACDCLinkConnectionEvent)

  public fun logSocketConnectionFailure(event: ACDCLinkConnectionEvent)

  public fun logAuthStart(event: ACDCLinkConnectionEvent)

  public fun logAuthSuccess(event: ACDCLinkConnectionEvent)

  public fun logEncryptionStart(event: ACDCLinkConnectionEvent)

  public fun logEncryptionSuccess(event: ACDCLinkConnectionEvent)

  public fun logEncryptionFailure(event: ACDCLinkConnectionEvent)

  public fun logCreateSocketStart(event: ACDCLinkConnectionEvent)

  public fun logCreateSocketSuccess(event: ACDCLinkConnectionEvent)

  public fun logCreateSocketFailure(event: ACDCLinkConnectionEvent)
}
