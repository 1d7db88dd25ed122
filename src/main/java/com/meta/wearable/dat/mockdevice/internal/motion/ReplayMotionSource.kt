package com.meta.wearable.dat.mockdevice.internal.motion

import android.os.Handler
import android.os.HandlerThread
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToLong

/**
 * [MotionSource] that plays back a recorded sequence once or on loop. The recording is injected via
 * [setRecording] before [start].
 */
internal class ReplayMotionSource : MotionSource {

    /**
     * Volatile so a stop() on another thread sees the thread set by start().
     */
    @Volatile private var thread: HandlerThread? = null
    // Cancellation epoch. Every posted frame only delivers while its captured generation still
    // matches. Bumped at [start] and [stop] so older runnables bail.
    private val generation = AtomicInteger(0)

    // Serializes frame delivery against the generation bump in [stop], so once [stop] returns no
    // stale frame can pass the generation check and emit.
    private val emitLock = Any()

    // Set by setRecording(); start() takes a snapshot of both.
    @Volatile private var recording: List<MotionSample> = emptyList()
    @Volatile private var loop: Boolean = false

    override fun isAvailable(): Boolean = true

    /**
     * Takes effect on the next [start]. A replay already running keeps the list and loop flag it
     * captured.
     */
    fun setRecording(samples: List<MotionSample>, loop: Boolean) {
        this.recording = samples
        this.loop = loop
    }

    override fun start(rate: ImuSamplingRate, onSample: (ImuDataEvent) -> Unit): Boolean {
        // Tear down any previous replay before starting a new one.
        stop()
        // Incremented after stop()'s own bump, so this run's gen differs from every earlier run's.
        val gen = generation.incrementAndGet()
        // Pre-compute the per-frame interval so the runnable doesn't re-compute on each sample.
        val samples = recording
        val loopPlayback = loop
        // For example, 30 Hz gives 1000/30 = 33.3, rounded to 33 ms, and 60 Hz gives 17 ms.
        val frameIntervalMs = (1000.0 / rate.toHz()).roundToLong().coerceAtLeast(1L)

        // HandlerThread keeps the hop off the main thread's message queue.
        val handlerThread = HandlerThread(THREAD_NAME).apply { start() }
        thread = handlerThread
        val handler = Handler(handlerThread.looper)
        handler.post(
            object : Runnable {
                // Only touched on the handler thread inside emitLock, so it needs no volatile.
                private var index = 0

                override fun run() {
                    synchronized(emitLock) {
                        // An empty recording emits nothing and never reschedules.
                        if (gen != generation.get() || index >= samples.size) {
                            return
                        }
                        // A throw from [onSample] would otherwise end the replay silently;
                        // log and stop so the failure is visible.
                        try {
                            // Each event carries exactly one sample.
                            val event = ImuDataEvent.newBuilder().addSamples(samples[index]).build()
                            onSample(event)
                        } catch (t: Throwable) {
                            BLog.e(
                                TAG,
                                "Replay onSample threw; stopping replay to avoid wedging the source",
                                t,
                            )
                            // Called on the replay thread, stop() skips join() because the thread
                            // cannot wait for itself.
                            this@ReplayMotionSource.stop()
                            return
                        }
                        index++
                        if (index >= samples.size) {
                            // Without looping, rescheduling ends here, but the HandlerThread stays
                            // alive until stop() quits it.
                            if (!loopPlayback) return
                            index = 0
                        }
                        // The delay counts from the end of this frame, so slow onSample calls
                        // stretch the real interval.
                        handler.postDelayed(this, frameIntervalMs)
                    }
                }
            },
        )
        return true
    }

    override fun stop() {
        val toJoin = thread
        // Bump the generation under the emit lock: an emit in flight finishes first, and every
        // later emit sees the bump and bails. Bumping before quit() also invalidates any frame
        // that runs between quit() and join().
        synchronized(emitLock) { generation.incrementAndGet() }
        thread = null
        // quit() discards pending frames without running them.
        toJoin?.quit()
        // quit() only stops the queue; join() waits for the current frame, bounded by a timeout.
        // Skipped when called from the replay thread itself.
        if (toJoin != null && toJoin != Thread.currentThread()) {
            try {
                toJoin.join(JOIN_TIMEOUT_MS)
                if (toJoin.isAlive) {
                    // The looper is stuck in an onSample dispatch. Give up waiting instead of
                    // blocking the caller; the generation check drops any late dispatch.
                    BLog.w(TAG, "Replay thread did not terminate within ${JOIN_TIMEOUT_MS}ms; continuing shutdown")
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so the caller still sees it.
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Unknown rates fall back to 10 Hz, which gives 100 ms frames.
     */
    private fun ImuSamplingRate.toHz(): Int =
        when (this) {
            ImuSamplingRate.IMU_SAMPLING_RATE_5HZ -> 5
            ImuSamplingRate.IMU_SAMPLING_RATE_15HZ -> 15
            ImuSamplingRate.IMU_SAMPLING_RATE_30HZ -> 30
            ImuSamplingRate.IMU_SAMPLING_RATE_60HZ -> 60
            ImuSamplingRate.IMU_SAMPLING_RATE_24HZ -> 24
            ImuSamplingRate.IMU_SAMPLING_RATE_10HZ -> 10
            else -> 10
        }

    private companion object {
        private const val THREAD_NAME = "MockMotionReplayThread"
        private const val TAG = "ReplayMotionSource"

        private const val JOIN_TIMEOUT_MS = 1_000L
    }
}
