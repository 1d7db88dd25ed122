package com.meta.wearable.dat.mockdevice.internal.motion

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate

/**
 * Emits decoded `ImuDataEvent` motion samples. [isAvailable] tells whether the source can run.
 */
internal interface MotionSource {
    fun isAvailable(): Boolean

    /**
     * Begins emitting. Returns false if the source could not start.
     */
    fun start(rate: ImuSamplingRate, onSample: (ImuDataEvent) -> Unit): Boolean

    /**
     * [ReplayMotionSource.start] calls this first, so it must cope with nothing running.
     */
    fun stop()
}
