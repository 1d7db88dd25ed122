/*
 * Writes one mock-service analytics event for a Service, filling it with the service's own id, the
 * given event type and success flag, and the optional error string, and then logs it through the
 * shared Analytics instance.
 */
package com.meta.wearable.dat.mockdevice.internal.transport

import com.facebook.wearable.datax.Service
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

internal fun Service.log(
    success: Boolean,
    eventType: WearablesSDKMockServiceEventType,
    datError: DatErrorAnalytics? = null,
    error: String? = null,
) {
  WearablesSDKMockServiceEvent(Analytics)
      .apply {
        setEventType(eventType)
        setSuccess(success)
        setServiceId(id)
        setError(error)
        // Only a non-null datError is set on the event, while the error string is passed on
        // whether or not it is null.
        datError?.let { setDatError(it) }
      }
      .log()
}
