/*
 * Abstracts camera access: find a camera id by lens direction, read its sensor orientation, and
 * open it as a MockDeviceCamera within a timeout.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.os.Handler
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing

internal interface MockDeviceCameraProvider {

  fun findCameraId(context: Context, facing: CameraFacing): String?

  fun getSensorOrientation(context: Context, cameraId: String): Int

  fun openCamera(context: Context, cameraId: String, handler: Handler, timeoutSeconds: Long): MockDeviceCamera?
}
