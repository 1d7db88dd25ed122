/*
 * Turns motion data into proto MotionSample messages, either from CSV text or from public-API
 * sample objects. CSV lines are trimmed, blank and '#' lines are dropped, and each remaining row
 * is split on commas and read by column position. One bad row aborts the whole parse with
 * MotionRecordingFormatException, and the reader is closed by useLines. Both paths mark every
 * sample as coming from the glasses IMU and build vectors through vector3.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSource as ProtoMotionSource
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Quaternion
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3
import com.meta.wearable.dat.motion.types.MotionSample as TypesMotionSample
import java.io.BufferedReader

/**
 * Parses a motion-recording CSV into proto [MotionSample]s. Each row holds a timestamp, vec3
 * accel/gyro/mag and a quat[w,x,y,z] orientation.
 */
internal object MotionRecordingCsv {

  /**
   * One timestamp, plus three 3-axis vectors (9 columns), plus four quaternion components, gives
   * 14.
   */
  private const val CSV_COLUMN_COUNT = 14

  /** Parses a multi-line CSV body, skipping blanks and `#` header/comment lines. */
  fun parse(reader: BufferedReader): List<MotionSample> =
      reader.useLines { lines ->
        lines
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .map { row -> parseRow(row) }
            .toList()
      }

  /** Converts public-API motion samples into their proto form. */
  fun toMotionSamples(samples: List<TypesMotionSample>): List<MotionSample> =
      samples.map { it.toMotionSample() }

  private fun parseRow(row: String): MotionSample {
    // Kotlin's split keeps empty fields, so a trailing comma adds a 15th column and the row is
    // rejected.
    val cols = row.split(",")
    if (cols.size != CSV_COLUMN_COUNT) {
      throw MotionRecordingFormatException(
          "Expected $CSV_COLUMN_COUNT columns but found ${cols.size}: \"$row\"")
    }
    return try {
      // Trimming each cell accepts rows like "1, 0.5, ..."; an empty cell makes toLong/toFloat
      // throw NumberFormatException.
      val t = cols.map { it.trim() }
      MotionSample.newBuilder()
          .setTimestampNs(t[0].toLong())
          .setAccelerometer(vector3(t[1].toFloat(), t[2].toFloat(), t[3].toFloat()))
          .setGyroscope(vector3(t[4].toFloat(), t[5].toFloat(), t[6].toFloat()))
          .setMagnetometer(vector3(t[7].toFloat(), t[8].toFloat(), t[9].toFloat()))
          .setOrientation(
              Quaternion.newBuilder()
                  .setW(t[10].toFloat())
                  .setX(t[11].toFloat())
                  .setY(t[12].toFloat())
                  .setZ(t[13].toFloat()))
          .setSource(ProtoMotionSource.IMU_SOURCE_GLASSES)
          .build()
    } catch (e: NumberFormatException) {
      // The parse exception is kept as the cause; any other exception type propagates unchanged.
      throw MotionRecordingFormatException("Non-numeric value in row: \"$row\"", e)
    }
  }

  private fun TypesMotionSample.toMotionSample(): MotionSample =
      MotionSample.newBuilder()
          .setTimestampNs(timestampNs)
          .setSource(ProtoMotionSource.IMU_SOURCE_GLASSES)
          .apply {
            // A null sensor leaves that proto field unset rather than zero-filled.
            this@toMotionSample.accelerometer?.let { setAccelerometer(vector3(it.x, it.y, it.z)) }
            this@toMotionSample.gyroscope?.let { setGyroscope(vector3(it.x, it.y, it.z)) }
            this@toMotionSample.magnetometer?.let { setMagnetometer(vector3(it.x, it.y, it.z)) }
            this@toMotionSample.orientation?.let {
              setOrientation(Quaternion.newBuilder().setW(it.w).setX(it.x).setY(it.y).setZ(it.z))
            }
          }
          .build()

  private fun vector3(x: Float, y: Float, z: Float): Vector3 =
      Vector3.newBuilder().setX(x).setY(y).setZ(z).build()
}
