/*
 * Drives one glasses session and camera stream for the screen. beginStream creates and starts a
 * session, waits for it to settle, adds a camera with the chosen audio setting and starts its
 * stream, launching observer coroutines at each stage. Session jobs and stream jobs are kept
 * apart, so endStream tears down the stream alone while cleanupSession also drops the session.
 * Each video frame goes to the VideoRecorder and to a lazily made PreviewDecoder whose bitmap
 * becomes the live preview. Photos and finished recordings surface as capturePreview, and errors
 * go to the wearables view model.
 */
package com.fenlavio.capture.camera

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fenlavio.capture.wearables.WearablesViewModel
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioSampleRate
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Glasses session, camera stream with live preview, photo and video capture.
internal class CameraViewModel(
    application: Application,
    val wearablesViewModel: WearablesViewModel,
) : AndroidViewModel(application) {
  /**
   * Writable from within the module; the screen observes the read-only uiState.
   */
  internal val _uiState = MutableStateFlow(CameraUiState())
  val uiState: StateFlow<CameraUiState> = _uiState.asStateFlow()
  /**
   * Recordings go to a recordings folder under the cache directory. The recorder launches its
   * audio work in viewModelScope, so that work ends when the view model is cleared.
   */
  internal val videoRecorder = VideoRecorder(File(application.cacheDir, "recordings"), viewModelScope)

  private var session: DeviceSession? = null
  private var stream: Stream? = null
  /**
   * The jobs launched for the current session and stream, kept so that they can be cancelled when
   * either one ends.
   */
  private var sessionJobs: List<Job> = emptyList()
  private var streamJobs: List<Job> = emptyList()
  /**
   * Created on the first frame and released with the stream, so each stream's decoder is
   * configured from that stream's first frame size.
   */
  private var preview: PreviewDecoder? = null

  init {
    // These collectors run in viewModelScope and are not kept in any list, so they end only when
    // the scope does.
    viewModelScope.launch {
      RegistrationFlow(wearablesViewModel.uiState).collect(RegistrationCollector(this@CameraViewModel))
    }
    viewModelScope.launch { videoRecorder.isRecording().collect(RecordingStateCollector(this@CameraViewModel)) }
    viewModelScope.launch { videoRecorder.elapsedSeconds.collect(ElapsedSecondsCollector(this@CameraViewModel)) }
    viewModelScope.launch {
      videoRecorder.glassesAudioActive.collect(AudioStreamStopCollector(this@CameraViewModel))
    }
  }

  /** Asks the glasses camera permission, then starts the session and stream. */
  fun startStream(requestPermission: suspend (Permission) -> PermissionStatus) {
    // Runs in viewModelScope, so the call returns at once while the permission prompt suspends.
    viewModelScope.launch { CameraPermissionRedirect(this@CameraViewModel, requestPermission).run() }
  }

  suspend fun beginStream() {
    // Only one session at a time. session is cleared only in cleanupSession, so calls made after a
    // plain stop return here until cleanupSession has run.
    if (session != null) return
    val created = Wearables.createSession(AutoDeviceSelector())
    // On failure the error is shown and nothing is stored; showError ignores a null error.
    val newSession = created.getOrNull() ?: return showError(created.errorOrNull())
    session = newSession
    // Both observers go into sessionJobs, so cleanupSession cancels them.
    sessionJobs =
        listOf(
            viewModelScope.launch { SessionStateObserver(newSession, this@CameraViewModel).run() },
            viewModelScope.launch { SessionErrorObserver(newSession, this@CameraViewModel).run() },
        )
    newSession.start()
    // A start that fails its checks leaves the session IDLE and reports the error.
    if (newSession.state.value == DeviceSessionState.IDLE) return newSession.stop()
    // Suspends until the session is STARTED or STOPPED. A STOPPED result returns without a camera,
    // and the session field stays set until cleanupSession clears it.
    val reached =
        newSession.state.first {
          it == DeviceSessionState.STARTED || it == DeviceSessionState.STOPPED
        }
    if (reached != DeviceSessionState.STARTED) return

    // The mic choice is read once, when this configuration is built.
    val includeAudio = _uiState.value.includeAudioInStream
    // With the mic on, audio is 16 kHz PCM with VideoRecorder.AUDIO_CHANNELS channels, which
    // matches the recorder's AAC encoder. With it off, the stream has no audio codec. Video is
    // requested compressed, and both PreviewDecoder and VideoRecorder treat it as HEVC.
    val configuration =
        StreamConfiguration(
            audioCodec =
                if (includeAudio) AudioCodec.PCM(AudioSampleRate.RATE_16000, VideoRecorder.AUDIO_CHANNELS)
                else null,
            compressVideo = true,
        )
    val camera = newSession.addCamera(configuration)
    // If no camera or stream comes back, the error is shown and then, through also, the session is
    // stopped.
    val newStream = camera.getOrNull()?.stream ?: return showError(camera.errorOrNull()).also { newSession.stop() }
    stream = newStream
    // The recorder gets an audio source only when the stream was configured with audio;
    // prewarmGlassesAudio throws without one.
    videoRecorder.audioSource = if (includeAudio) newStream.audioStream else null
    // All three listeners go into streamJobs and are cancelled together by endStream.
    streamJobs =
        listOf(
            viewModelScope.launch { StreamStateListener(newStream, this@CameraViewModel).listen() },
            viewModelScope.launch { StreamErrorListener(newStream, this@CameraViewModel).listen() },
            viewModelScope.launch { VideoStreamListener(newStream, this@CameraViewModel).listen() },
        )
    // A failed start is only reported; the stream and its listeners stay set until the stream is
    // ended.
    newStream.start().errorOrNull()?.let { showError(it) }
  }

  fun stopStream() {
    // The recording is finished first, so the mp4 is closed before the stream stops feeding it.
    if (videoRecorder.isRecording().value) stopVideoRecording()
    // This only asks the stream and session to stop. It clears neither field nor their jobs; that
    // is left to endStream and cleanupSession.
    stream?.stop()
    session?.stop()
  }

  fun handleUnregistered() {
    if (session != null) stopStream()
  }

  fun cleanupSession() {
    // endStream runs first, so the stream jobs, recorder and preview are torn down before the
    // session's observers are cancelled.
    endStream()
    sessionJobs.forEach { it.cancel() }
    sessionJobs = emptyList()
    session = null
  }

  fun onStreamTerminated() {
    endStream()
    // A terminated stream also stops the session, which stays set until cleanupSession.
    session?.stop()
  }

  private fun endStream() {
    // Recording stops before the audio prewarm is released, so the muxer is closed before the
    // encoder that feeds it goes away.
    if (videoRecorder.isRecording().value) stopVideoRecording()
    videoRecorder.releaseGlassesAudioPrewarm()
    // With no source, a later prewarmGlassesAudio throws until the next stream sets one.
    videoRecorder.audioSource = null
    streamJobs.forEach { it.cancel() }
    streamJobs = emptyList()
    stream = null
    preview?.release()
    preview = null
    // Clears the last frame so the screen does not keep a stale preview.
    _uiState.update { it.copy(videoFrame = null) }
  }

  fun handleVideoFrame(videoFrame: VideoFrame) {
    // The recorder sees every frame, whether or not it is recording, so it can keep the latest
    // codec-config data.
    videoRecorder.writeVideo(videoFrame)
    val decoder = preview ?: PreviewDecoder().also { preview = it }
    // A null from decode (no picture ready yet) keeps the previous frame on screen.
    decoder.decode(videoFrame)?.let { bitmap -> _uiState.update { it.copy(videoFrame = bitmap) } }
  }

  fun capturePhoto() {
    // Captured once, so the launched coroutine uses this stream even if the field changes
    // meanwhile.
    val current = stream ?: return
    viewModelScope.launch {
      val result = current.capturePhoto()
      val photoData = result.getOrNull() ?: return@launch showError(result.errorOrNull())
      // Anything thrown while decoding is caught here and reported as the recent error.
      val bitmap = runCatching { PhotoBitmapDecoder(this@CameraViewModel, photoData).decode() }
      bitmap.onSuccess { decoded ->
        _uiState.update { it.copy(capturePreview = CapturePreview.Photo(decoded)) }
      }
      // Falls back to toString when the throwable has no message.
      bitmap.onFailure { wearablesViewModel.setRecentError(it.message ?: it.toString()) }
    }
  }

  fun decodePhoto(photoData: PhotoData): Bitmap =
      when (photoData) {
        is PhotoData.Bitmap -> photoData.bitmap
        is PhotoData.HEIC -> {
          // Copies from a duplicate, so the photo buffer's own position is left unchanged. A null
          // from BitmapFactory makes requireNotNull throw IllegalArgumentException.
          val bytes = ByteArray(photoData.data.remaining()).also { photoData.data.duplicate().get(it) }
          requireNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) {
            "The photo could not be decoded."
          }
        }
      }

  fun startVideoRecording() {
    videoRecorder.start()
  }

  fun stopVideoRecording() {
    // Null when the recorder wrote no frame (no key frame arrived while recording), or when it was
    // not recording.
    val uri = videoRecorder.stop()
    if (uri != null) {
      _uiState.update { it.copy(capturePreview = CapturePreview.Video(uri)) }
    } else {
      wearablesViewModel.setRecentError("No video was recorded.")
    }
  }

  fun toggleMic(enabled: Boolean) {
    // The state is updated before ToggleMicAudio is launched, so the new choice is already in
    // place when that work runs and when beginStream next reads it.
    _uiState.update { it.copy(includeAudioInStream = enabled) }
    viewModelScope.launch { ToggleMicAudio(enabled, this@CameraViewModel).run() }
  }

  fun clearCapturePreview() {
    _uiState.update { it.copy(capturePreview = null) }
  }

  /**
   * Null errors are ignored, so callers can pass errorOrNull() straight through.
   */
  private fun showError(error: com.meta.wearable.dat.core.types.DatError?) {
    if (error != null) {
      wearablesViewModel.setRecentError(error.getLocalizedDescription(getApplication<Application>()))
    }
  }

  override fun onCleared() {
    stopStream()
    // The preview codec is released here too, because stopStream does not release it.
    preview?.release()
  }
}

/** Decodes the stream's HEVC frames into bitmaps for the live preview. */
private class PreviewDecoder {
  /**
   * Created on the first compressed frame and configured with that frame's size; later frames
   * reuse it until release.
   */
  private var codec: MediaCodec? = null

  fun decode(frame: VideoFrame): Bitmap? {
    // Uncompressed frames are read as planar YUV 4:2:0. slice reads from the buffer's position
    // without moving it.
    if (!frame.isCompressed) return yuvToBitmap(frame.buffer.slice(), frame.width, frame.height, false)
    val decoder =
        codec
            ?: MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC).also {
              // There is no output surface, so decoded pictures come back in byte buffers for
              // yuvToBitmap.
              it.configure(
                  MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, frame.width, frame.height),
                  null,
                  null,
                  0,
              )
              it.start()
              codec = it
            }
    // Waits up to 10 ms for an input buffer. If none is free the frame is dropped, but pending
    // output is still drained.
    val index = decoder.dequeueInputBuffer(10_000L)
    if (index >= 0) {
      val input = requireNotNull(decoder.getInputBuffer(index))
      input.clear()
      // duplicate leaves the frame buffer's own position untouched.
      val data = frame.buffer.duplicate()
      val size = data.remaining()
      input.put(data)
      // Codec-config frames are flagged so the decoder takes them as configuration rather than as
      // a picture.
      val flags = if (frame.isCodecConfig) MediaCodec.BUFFER_FLAG_CODEC_CONFIG else 0
      decoder.queueInputBuffer(index, 0, size, frame.presentationTimeUs, flags)
    }
    var bitmap: Bitmap? = null
    val info = MediaCodec.BufferInfo()
    while (true) {
      // Drains without waiting. Only the last picture decoded in this pass is returned.
      val out = decoder.dequeueOutputBuffer(info, 0L)
      if (out == MediaCodec.INFO_TRY_AGAIN_LATER) break
      // Other negative codes, such as a format or buffer change, are skipped and the loop asks
      // again.
      if (out < 0) continue
      val buffer = decoder.getOutputBuffer(out)
      // Empty outputs and config outputs carry no picture.
      if (buffer != null && info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
        val format = decoder.outputFormat
        // Any color format other than YUV420SemiPlanar is read as planar.
        val semiPlanar =
            format.containsKey(MediaFormat.KEY_COLOR_FORMAT) &&
                format.getInteger(MediaFormat.KEY_COLOR_FORMAT) ==
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
        buffer.position(info.offset)
        buffer.limit(info.offset + info.size)
        // Uses the input frame's width and height. A null conversion keeps any bitmap from earlier
        // in this pass.
        bitmap = yuvToBitmap(buffer.slice(), frame.width, frame.height, semiPlanar) ?: bitmap
      }
      // Every dequeued buffer is released, whether or not it was converted, so the codec can reuse
      // it.
      decoder.releaseOutputBuffer(out, false)
    }
    return bitmap
  }

  fun release() {
    codec?.let {
      // The codec is stopped before it is released.
      it.stop()
      it.release()
    }
    codec = null
  }

  // YUV 4:2:0, planar (I420) or semi-planar (NV12), to an ARGB bitmap.
  private fun yuvToBitmap(data: ByteBuffer, width: Int, height: Int, semiPlanar: Boolean): Bitmap? {
    // Needs width×height luma bytes plus half as many chroma bytes. For example, 1280×720 needs
    // 921_600 + 460_800 = 1_382_400 bytes; shorter data or a non-positive size gives null.
    val frameSize = width * height
    if (width <= 0 || height <= 0 || data.remaining() < frameSize * 3 / 2) return null
    val pixels = IntArray(frameSize)
    for (row in 0 until height) {
      for (col in 0 until width) {
        // Absolute gets index from the slice's start and never move its position.
        val y = data.get(row * width + col).toInt() and 0xFF
        val u: Int
        val v: Int
        if (semiPlanar) {
          // NV12 has one interleaved U,V pair per 2×2 block. In a 640-wide frame, row 3, column 5
          // reads at frameSize + 1×640 + 2×2 = frameSize + 644.
          val c = frameSize + (row / 2) * width + (col / 2) * 2
          u = (data.get(c).toInt() and 0xFF) - 128
          v = (data.get(c + 1).toInt() and 0xFF) - 128
        } else {
          // I420 has a quarter-size U plane followed by the V plane. For a 640-wide frame, row 3,
          // column 5 gives c = 1×320 + 2 = 322.
          val c = (row / 2) * (width / 2) + col / 2
          u = (data.get(frameSize + c).toInt() and 0xFF) - 128
          v = (data.get(frameSize + frameSize / 4 + c).toInt() and 0xFF) - 128
        }
        // Chroma is centred on 128 and each channel is clamped to 0..255; for example, Y 128 with
        // U = V = 0 gives grey 128,128,128.
        val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
        val g = (y - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255)
        val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
        // Packs opaque alpha and R, G, B in ARGB_8888 order.
        pixels[row * width + col] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
      }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
  }
}
