/*
 * Implements camera lookup and opening on the camera2 CameraManager taken from the given Context.
 * Lookups read CameraCharacteristics directly, while openCamera turns the callback-based open into
 * a blocking call: the state callback runs on the supplied handler and counts down a latch that
 * the caller awaits for up to timeoutSeconds. That handler must run on a different thread from the
 * caller, or the wait can only end by timeout.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class MockDeviceCameraProviderImpl : MockDeviceCameraProvider {

  private fun cameraManager(context: Context): CameraManager =
      context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

  override fun findCameraId(context: Context, facing: CameraFacing): String? {
    val manager = cameraManager(context)
    val cameraDirection =
        when (facing) {
          CameraFacing.FRONT -> android.hardware.camera2.CameraMetadata.LENS_FACING_FRONT
          CameraFacing.BACK -> android.hardware.camera2.CameraMetadata.LENS_FACING_BACK
        }
    // Returns the first id in cameraIdList whose lens faces the requested way, so with several
    // matching cameras the list order decides; null when none match.
    for (id in manager.cameraIdList) {
      val chars = manager.getCameraCharacteristics(id)
      if (chars.get(CameraCharacteristics.LENS_FACING) == cameraDirection) {
        return id
      }
    }
    return null
  }

  override fun getSensorOrientation(context: Context, cameraId: String): Int {
    val manager = cameraManager(context)
    val chars = manager.getCameraCharacteristics(cameraId)
    // Falls back to 0 degrees when the characteristic is absent.
    return chars.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
  }

  override fun openCamera(
      context: Context,
      cameraId: String,
      handler: Handler,
      timeoutSeconds: Long,
  ): MockDeviceCamera? {
    val manager = cameraManager(context)
    val latch = CountDownLatch(1)
    var cameraDevice: CameraDevice? = null
    var error: Exception? = null
    // Set by the waiting thread on timeout so that a late onOpened closes the device instead of
    // leaving it open.
    val timedOut = AtomicBoolean(false)
    manager.openCamera(
        cameraId,
        object : CameraDevice.StateCallback() {
          override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            latch.countDown()
            if (timedOut.get()) {
              camera.close()
            }
          }

          // Counting down without setting cameraDevice makes openCamera return null at once rather
          // than wait out the timeout.
          override fun onDisconnected(camera: CameraDevice) {
            BLog.w(TAG, "Camera disconnected")
            camera.close()
            latch.countDown()
          }

          override fun onError(camera: CameraDevice, code: Int) {
            BLog.e(TAG, "Camera open error: $code")
            error = RuntimeException("Camera open error: $code")
            camera.close()
            latch.countDown()
          }
        },
        handler,
    )

    if (!latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
      BLog.e(TAG, "Camera open timed out")
      timedOut.set(true)
      // A callback can count down just after await gives up; closing here covers an onOpened that
      // ran before timedOut was set.
      if (latch.count == 0L) {
        cameraDevice?.close()
      }
      return null
    }
    val openedDevice = cameraDevice
    return if (error == null && openedDevice != null) {
      MockDeviceCameraImpl(openedDevice)
    } else {
      BLog.e(TAG, error, "Failed to open camera")
      null
    }
  }

  private companion object {
    private const val TAG = "MockDeviceCameraProviderImpl"
  }
}
