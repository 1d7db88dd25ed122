package com.meta.wearable.dat.core.internal.analytics.events.generated

// THIS IS A GENERATED CLASS. DO NOT EDIT MANUALLY.
public data class WearablesSDKAttestationEventData(
  var attestationSessionId: String? = null,
  var datErrorDescription: String? = null,
  var datErrorInternalError: String? = null,
  var datErrorName: String? = null,
  var datErrorType: String? = null,
  var errorType: String? = null,
  var eventType: WearablesSDKAttestationEventType? = null,
  var thirdPartyAppName: String? = null,
)
