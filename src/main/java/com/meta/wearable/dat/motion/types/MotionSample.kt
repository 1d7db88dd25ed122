package com.meta.wearable.dat.motion.types

/** One IMU reading: a timestamp and whichever sensors it carries. */
data class MotionSample(
    val timestampNs: Long,
    val accelerometer: Vector3? = null,
    val gyroscope: Vector3? = null,
    val magnetometer: Vector3? = null,
    val orientation: Quaternion? = null,
)

/** A three-axis sensor reading. */
data class Vector3(val x: Float, val y: Float, val z: Float)

/** An orientation as a unit quaternion. */
data class Quaternion(val w: Float, val x: Float, val y: Float, val z: Float)
