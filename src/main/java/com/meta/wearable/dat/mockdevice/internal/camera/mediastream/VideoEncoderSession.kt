/*
 * Pairs a configured encoder with the Surface that feeds it frames.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.media.MediaCodec
import android.view.Surface

internal data class VideoEncoderSession(val encoder: MediaCodec, val inputSurface: Surface)
