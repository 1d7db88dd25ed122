package com.meta.wearable.dat.mockdevice.internal.motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSource as ProtoMotionSource
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Quaternion
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * [MotionSource] backed by real Android sensors (TYPE_ACCELEROMETER). When [Sensor.TYPE_GYROSCOPE],
 * [Sensor.TYPE_MAGNETIC_FIELD] and [Sensor.TYPE_ROTATION_VECTOR] are available they populate the optional
 * fields of each [MotionSample]. When there is no accelerometer -- or whenever it can't be registered -- it
 * falls back to synthesising an at-rest 1g sample, so the receiver still gets continuous, well-formed motion
 * samples.
 */
public class SensorManagerMotionSource(
    private val sensorManager: SensorManager?,
) : MotionSource {

  @Volatile private var registeredListeners: List<SensorEventListener> = emptyList()
  @Volatile private var sensorThread: HandlerThread? = null
  @Volatile private var minIntervalNs: Long = 0L
  private val lastSampleTimeNs = AtomicLong(0L)
  // Guards against a late sensor event or pending synthetic posting a stale sample after stop()/restart.
  private val generation = AtomicInteger(0)

  // Latest readings of the auxiliary sensors, written on the sensor thread and read when an
  // accelerometer event arrives so that the assembled MotionSample stays lock-free.
  @Volatile private var latestGyro: FloatArray? = null
  @Volatile private var latestMag: FloatArray? = null
  @Volatile private var latestOrientation: FloatArray? = null

  override fun isAvailable(): Boolean = true // Real sensor if present, synthetic fallback otherwise -- either way motion is always there.

  /**
   * Returns true on every path, because a missing or unregistrable accelerometer switches to
   * synthetic samples instead of failing.
   */
  override fun start(rate: ImuSamplingRate, onSample: (ImuDataEvent) -> Unit): Boolean {
    // Releases the thread and listeners of any previous start() before creating new ones.
    stop()
    val hz = rate.toHz()
    val gen = generation.incrementAndGet()
    minIntervalNs = NANOS_PER_SECOND / hz
    lastSampleTimeNs.set(0L)
    // This is only a delivery hint to SensorManager, and it may deliver faster. At 24 Hz it is
    // 1_000_000 / 24 = 41_666 us. The exact rate is enforced in the accelerometer listener.
    val sampleRateUs = (MICROS_PER_SECOND / hz).toInt() // Sampling period in microseconds.

    // Dedicated HandlerThread so slow sensor delivery never runs on the main thread.
    val ht = HandlerThread("MockMotionSensorThread").also { it.start() }
    sensorThread = ht
    val handler = Handler(ht.looper)

    val accelSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    if (sensorManager == null || accelSensor == null) {
      // Here registeredListeners stays empty, so stop() ends this mode through the generation
      // counter and the thread quit.
      startSynthetic(generation = gen, handler = handler, rateHz = hz, onSample = onSample)
      return true
    }

    val accelListener = accelListener(gen, onSample)
    val accelRegistered =
        sensorManager.registerListener(accelListener, accelSensor, sampleRateUs, handler)
    if (!accelRegistered) {
      // Clears any partial registration before falling back, so no accelerometer listener remains
      // alongside the synthetic loop.
      sensorManager.unregisterListener(accelListener)
      startSynthetic(generation = gen, handler = handler, rateHz = hz, onSample = onSample)
      return true
    }

    val listeners = mutableListOf<SensorEventListener>(accelListener)

    // Optional sensors: register when available, silently absent otherwise.
    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let { sensor ->
      val listener = latestArrayListener(gen) { latestGyro = it }
      sensorManager.registerListener(listener, sensor, sampleRateUs, handler)
      listeners += listener
    }
    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { sensor ->
      val listener = latestArrayListener(gen) { latestMag = it }
      sensorManager.registerListener(listener, sensor, sampleRateUs, handler)
      listeners += listener
    }
    sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let { sensor ->
      val listener = latestArrayListener(gen) { latestOrientation = it }
      sensorManager.registerListener(listener, sensor, sampleRateUs, handler)
      listeners += listener
    }

    registeredListeners = listeners
    return true
  }

  override fun stop() {
    // Bumped first, so events delivered while listeners are being unregistered are already
    // discarded.
    generation.incrementAndGet()
    for (listener in registeredListeners) {
      sensorManager?.unregisterListener(listener)
    }
    registeredListeners = emptyList()
    // Pending runnables that still execute see the bumped generation and return without emitting.
    sensorThread?.quitSafely()
    sensorThread = null
    latestGyro = null
    latestMag = null
    latestOrientation = null
  }

  private fun accelListener(
      generation: Int,
      onSample: (ImuDataEvent) -> Unit,
  ): SensorEventListener =
      object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
          // Each listener captures the generation current when start() created it; any later
          // start() or stop() bumps the counter, so events still queued for an old registration
          // are dropped here.
          if (generation != this@SensorManagerMotionSource.generation.get()) return // stale event after stop()
          val now = SystemClock.elapsedRealtimeNanos()
          val last = lastSampleTimeNs.get()
          // Enforce the requested rate regardless of how fast the physical sensor delivers.
          if (last != 0L && now - last < minIntervalNs) return
          lastSampleTimeNs.set(now)
          val sample =
              MotionSample.newBuilder()
                  .setTimestampNs(event.timestamp)
                  .setAccelerometer(event.values.toVector3())
                  .setSource(ProtoMotionSource.IMU_SOURCE_GLASSES)
          // Auxiliary fields stay unset until each optional sensor has reported at least once
          // since start().
          latestGyro?.let { sample.setGyroscope(it.toVector3()) }
          latestMag?.let { sample.setMagnetometer(it.toVector3()) }
          latestOrientation?.let { sample.setOrientation(it.toQuaternion()) }
          onSample(ImuDataEvent.newBuilder().addSamples(sample.build()).build())
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
      }

  private fun latestArrayListener(
      generation: Int,
      store: (FloatArray) -> Unit,
  ): SensorEventListener =
      object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
          if (generation != this@SensorManagerMotionSource.generation.get()) return // stale event
          // Copied because the framework may reuse the event's values array for later events.
          store(event.values.copyOf())
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
      }

  private fun startSynthetic(
      generation: Int,
      handler: Handler,
      rateHz: Int,
      onSample: (ImuDataEvent) -> Unit,
  ) {
    // At 24 Hz this is 1000 / 24 = 41.67, rounded to 42 ms. The floor of 1 ms keeps a very high
    // rate from producing a zero delay.
    val intervalMs = (1000.0 / rateHz).roundToInt().toLong().coerceAtLeast(1L)
    handler.post(
        object : Runnable {
          override fun run() {
            // Reposting stops once the generation changes, which is the only way the synthetic
            // loop ends.
            if (generation != this@SensorManagerMotionSource.generation.get()) return // stopped
            onSample(syntheticAtRestSample())
            handler.postDelayed(this, intervalMs)
          }
        },
    )
  }

  private fun syntheticAtRestSample(): ImuDataEvent {
    val sample =
        MotionSample.newBuilder()
            .setTimestampNs(SystemClock.elapsedRealtimeNanos())
            .setAccelerometer(Vector3.newBuilder().setX(0f).setY(0f).setZ(STANDARD_GRAVITY))
            .setGyroscope(Vector3.newBuilder().setX(0f).setY(0f).setZ(0f))
            .setOrientation(
                Quaternion.newBuilder().setX(0f).setY(0f).setZ(0f).setW(1f), // identity
            )
            .setSource(ProtoMotionSource.IMU_SOURCE_GLASSES)
            .build()
    return ImuDataEvent.newBuilder().addSamples(sample).build()
  }

  /**
   * Any value not listed, including unrecognised proto values, falls back to 10 Hz.
   */
  private fun ImuSamplingRate.toHz(): Int =
      when (this) {
        ImuSamplingRate.IMU_SAMPLING_RATE_5HZ -> 5
        ImuSamplingRate.IMU_SAMPLING_RATE_10HZ -> 10
        ImuSamplingRate.IMU_SAMPLING_RATE_15HZ -> 15
        ImuSamplingRate.IMU_SAMPLING_RATE_24HZ -> 24
        ImuSamplingRate.IMU_SAMPLING_RATE_30HZ -> 30
        ImuSamplingRate.IMU_SAMPLING_RATE_60HZ -> 60
        else -> 10
      }

  /**
   * Uses the first three values only; the array must hold at least three.
   */
  private fun FloatArray.toVector3(): Vector3 =
      Vector3.newBuilder().setX(this[0]).setY(this[1]).setZ(this[2]).build()

  private fun FloatArray.toQuaternion(): Quaternion {
    val builder = Quaternion.newBuilder().setX(this[0]).setY(this[1]).setZ(this[2])
    val w =
        if (size > 3) {
          this[3]
        } else {
          // Recover the scalar for a 3-element rotation vector (no w component was reported).
          val recovered = 1f - this[0] * this[0] - this[1] * this[1] - this[2] * this[2]
          if (recovered > 0f) sqrt(recovered) else 0f
        }
    return builder.setW(w).build()
  }

  private companion object {
    const val MICROS_PER_SECOND = 1_000_000
    const val NANOS_PER_SECOND = 1_000_000_000L
    const val STANDARD_GRAVITY = 9.81f // m/s^2, the at-rest accel reading when no sensor is present.
  }
}
