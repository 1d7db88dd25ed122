/*
 * Maps each registration flow kind to its own fixed QPL marker id and leaves the rest to
 * FlowTelemetry; the exhaustive when stops a new Flow value compiling without an id.
 */
package com.meta.wearable.dat.core.internal.registration

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.qpl3p.IQPLLogger

/** QPL marker flows for DAT registration telemetry. */
internal class RegistrationTelemetry(qpl: IQPLLogger = PerformanceAnalytics.qpl) :
    FlowTelemetry<RegistrationTelemetry.Flow>(
        qpl = qpl,
        markerIdFor = {
          when (it) {
            Flow.REGISTER -> 518064124
            Flow.UNREGISTER -> 518076199
          }
        },
    ) {
  enum class Flow {
    REGISTER,
    UNREGISTER,
  }
}
