package com.meta.wearable.dat.core.internal.analytics.events.generated

/** Analytics event data for display and video events. */
public data class WearablesSDKDisplayEventData(
  /** Human-readable description of the error. */
  public var datErrorDescription: String? = null,
  /** Internal error details. */
  public var datErrorInternalError: String? = null,
  /** Error name. */
  public var datErrorName: String? = null,
  /** Error type. */
  public var datErrorType: String? = null,
  /** Device registration identifier. */
  public var deviceIdentifier: String? = null,
  /** The build version of the SOC firmware running at event time. */
  public var deviceSocBuildVersion: String? = null,
  /** The model of the device. */
  public var deviceType: String? = null,
  /** Identifier for this display/video session */
  public var displaySessionId: String? = null,
  /** Display view duration in seconds */
  public var durationSeconds: Int? = null,
  /** Event type. */
  public var eventType: WearablesSDKDisplayEventType? = null,
  /** Whether the app is running in developer mode */
  public var isDevMode: Boolean? = null,
  /** Payload size in bytes. */
  public var payloadSizeBytes: Int? = null,
  /** Request ID for grouping correlated events */
  public var requestId: String? = null,
  /** Third-party app name */
  public var thirdPartyAppName: String? = null,
  /** Video codec used */
  public var videoCodec: String? = null,
  /** Video source type */
  public var videoSourceType: String? = null,
  /** Video transfer duration in milliseconds. */
  public var videoTransferDurationMs: Int? = null,
)
