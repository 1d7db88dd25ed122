package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.qpl3p.IQPLLogger

/** QPL-backed telemetry for DAT session connect/stop calls, tracked per device. */
internal class ConnectionTelemetry(
    deviceId: DeviceIdentifier,
    qpl: IQPLLogger = PerformanceAnalytics.qpl,
) : FlowTelemetry<ConnectionTelemetry.Flow>(
    deviceId.identifier,
    // QPL marker id for each flow.
    { flow ->
      when (flow) {
        // Each Flow needs its own marker id. Because the when is exhaustive, a new enum value will
        // not compile until it is given one.
        ConnectionTelemetry.Flow.CONNECT -> 518077382
        ConnectionTelemetry.Flow.STOP -> 518069931
      }
    },
    qpl,
) {

  enum class Flow {
    CONNECT,
    STOP,
  }
}
