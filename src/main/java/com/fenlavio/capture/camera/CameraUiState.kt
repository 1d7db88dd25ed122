/*
 * Holds the camera screen's state as one immutable snapshot that the view model replaces with
 * copy. Null session and stream states are shown as none, and a null frame or preview shows
 * nothing.
 */
package com.fenlavio.capture.camera

import android.graphics.Bitmap
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSessionState

internal data class CameraUiState(
    val sessionState: DeviceSessionState? = null,
    val streamState: StreamState? = null,
    val videoFrame: Bitmap? = null,
    val isRecording: Boolean = false,
    val recordingSeconds: Long = 0L,
    val includeAudioInStream: Boolean = false,
    val capturePreview: CapturePreview? = null,
)
