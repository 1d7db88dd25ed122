/*
 * Opens a device camera, runs its preview frames through a frame rotator into a hardware video
 * encoder, and returns the encoded HEVC output as one codec-config buffer plus a flow of frame
 * buffers. It can also take still JPEG photos from the same capture session. startCapture builds
 * everything in a fixed order: threads, camera id and sensor orientation, encoder, JPEG reader,
 * camera, rotator, capture session, repeating request, then encoder start and config extraction.
 * The mutable fields are shared state that startCapture fills and stopCapture clears, and each
 * failure after the threads exist calls stopCapture. capturePhoto returns null unless a session is
 * currently configured.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The four collaborators default to their Impl classes when the caller does not pass them.
 */
internal class CameraStreamProvider(
    private val cameraProvider: MockDeviceCameraProvider = MockDeviceCameraProviderImpl(),
    private val encoderFactory: MockDeviceVideoEncoder = MockDeviceVideoEncoderImpl(),
    private val rotatorFactory: MockDeviceFrameRotatorFactory =
        MockDeviceFrameRotatorFactoryImpl(),
    private val imageReaderFactory: MockDeviceImageReaderFactory =
        MockDeviceImageReaderFactoryImpl(),
) {
  private var camera: MockDeviceCamera? = null
  private var captureSession: CameraCaptureSession? = null
  private var encoder: MediaCodec? = null
  private var encoderInputSurface: Surface? = null
  private var frameRotator: MockDeviceFrameRotator? = null
  private var photoImageReader: ImageReader? = null

  private var cameraThread: HandlerThread? = null
  private var cameraHandler: Handler? = null
  private var encoderThread: HandlerThread? = null
  private var encoderHandler: Handler? = null
  /**
   * Sensor rotation in degrees, read during startCapture. At 90 or 270 the encoder width and
   * height are swapped, and the value is passed to each photo request.
   */
  private var sensorOrientation: Int = 0
  /**
   * Set only while a capture is running; FRONT makes capturePhoto mirror its JPEG.
   */
  private var cameraFacing: CameraFacing? = null

  /** Encoded H.265/HEVC data for a stream session. */
  class CameraStreamSession(
    val configData: ByteBuffer,
    private val mimeType: String,
    val frames: Flow<ByteBuffer>,
  )

  /**
   * Polls the encoder output on the flow's producer coroutine with 100 ms dequeue timeouts. The
   * loop ends when the channel closes, on an end-of-stream flag, or when the encoder throws after
   * being stopped.
   */
  private fun createFrameFlow(encoder: MediaCodec): Flow<ByteBuffer> =
      callbackFlow {
        val bufferInfo = MediaCodec.BufferInfo()
        try {
          while (!isClosedForSend) {
            val outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 100_000L)
            if (outputBufferIndex >= 0) {
              // Config buffers are skipped here because startCapture already returned them through
              // extractCodecConfig.
              if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                encoder.releaseOutputBuffer(outputBufferIndex, false)
                continue
              }

              val outputBuffer = encoder.getOutputBuffer(outputBufferIndex)
              if (outputBuffer != null && bufferInfo.size > 0) {
                // The payload is copied because the encoder reuses its buffer after release. For
                // example, offset 0 and size 1500 yield a 1500-byte copy that flip leaves at
                // position 0 and limit 1500.
                val copy = ByteBuffer.allocate(bufferInfo.size)
                outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                outputBuffer.position(bufferInfo.offset)
                copy.put(outputBuffer)
                copy.flip()
                // trySend never suspends, so a frame is dropped when the channel buffer is full.
                trySend(copy)
              }
              encoder.releaseOutputBuffer(outputBufferIndex, false)

              if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                break
              }
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
              BLog.d(TAG, "Encoder output format changed during streaming")
            }
          }
        } catch (e: IllegalStateException) {
          BLog.d(TAG, e, "Encoder stopped during frame collection")
        }
        /**
         * callbackFlow requires awaitClose; it keeps the flow open until the collector cancels.
         */
        awaitClose { BLog.d(TAG, "Frame flow closed") }
      }

  /**
   * Returns the first CODEC_CONFIG buffer the encoder emits, or null after 5 seconds. It must run
   * after encoder.start() and before the frame flow starts draining output. Any non-config buffer
   * seen first is released and lost.
   */
  private fun extractCodecConfig(encoder: MediaCodec): ByteBuffer? {
    val bufferInfo = MediaCodec.BufferInfo()
    val timeout = 5_000_000_000L
    val startTime = System.nanoTime()
    while (true) {
      if (System.nanoTime() - startTime >= timeout) {
        return null
      }
      val outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 100_000L)
      if (outputIndex >= 0) {
        val outputBuffer = encoder.getOutputBuffer(outputIndex)
        if (outputBuffer != null &&
            (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
          val copy = ByteBuffer.allocate(bufferInfo.size)
          outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
          outputBuffer.position(bufferInfo.offset)
          copy.put(outputBuffer)
          copy.flip()
          encoder.releaseOutputBuffer(outputIndex, false)
          return copy
        }
        encoder.releaseOutputBuffer(outputIndex, false)
      } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        BLog.d(TAG, "Encoder output format changed: ${encoder.outputFormat}")
      }
    }
  }

  /**
   * Returns the input unchanged if it cannot be decoded. Bitmap.compress writes no EXIF, so the
   * EXIF rotation is baked into the pixels before the horizontal flip. For example, ROTATE_90 on a
   * 640x480 image gives 480x640, which is then flipped about its centre and re-encoded at quality
   * 90. Flip and transpose orientation values count as no rotation.
   */
  private fun mirrorJpeg(jpegBytes: ByteArray): ByteArray {
    var bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
    if (bitmap == null) return jpegBytes

    val exif = ByteArrayInputStream(jpegBytes).use { ExifInterface(it) }
    val rotation =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
          ExifInterface.ORIENTATION_ROTATE_90 -> 90f
          ExifInterface.ORIENTATION_ROTATE_180 -> 180f
          ExifInterface.ORIENTATION_ROTATE_270 -> 270f
          else -> 0f
        }
    if (rotation != 0f) {
      val rotationMatrix = Matrix().apply { postRotate(rotation) }
      val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotationMatrix, true)
      bitmap.recycle()
      bitmap = rotated
    }

    val matrix = Matrix().apply { postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f) }
    val mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    val output = ByteArrayOutputStream().use { stream ->
      mirrored.compress(Bitmap.CompressFormat.JPEG, 90, stream)
      stream.toByteArray()
    }
    // The identity check stops the same bitmap from being recycled twice.
    if (mirrored !== bitmap) mirrored.recycle()
    bitmap.recycle()
    return output
  }

  /**
   * Blocks the caller for up to 5 seconds. The image listener runs on the camera handler, so a
   * call made from that thread waits out the full timeout.
   */
  @Synchronized
  internal fun capturePhoto(): ByteBuffer? {
    val localCamera = camera ?: return null
    val imageReader = photoImageReader ?: return null
    val session = captureSession ?: return null
    val handler = cameraHandler ?: return null
    val latch = CountDownLatch(1)
    var jpegBytes: ByteArray? = null
    // Each call replaces the listener, so only the newest capture's callback fills jpegBytes.
    imageReader.setOnImageAvailableListener(
        { reader ->
          val image = reader.acquireLatestImage()
          if (image != null) {
            image.use {
              // A JPEG image has a single plane that holds the compressed bytes.
              val buffer = it.planes[0].buffer
              val data = ByteArray(buffer.remaining())
              buffer.get(data)
              jpegBytes = data
            }
          }
          // The latch is released even with no image, so the null-data branch below handles that
          // case.
          latch.countDown()
        },
        handler,
    )
    try {
      localCamera.capturePhoto(session, imageReader.surface, sensorOrientation, handler)
    } catch (e: Exception) {
      BLog.e(TAG, e, "Failed to submit photo capture request")
      return null
    }
    if (!latch.await(5, TimeUnit.SECONDS)) {
      BLog.e(TAG, "Photo capture timed out")
      return null
    }
    val rawJpegBytes = jpegBytes
    if (rawJpegBytes == null) {
      BLog.e(TAG, "No photo data captured")
      return null
    }
    val bytes = if (cameraFacing == CameraFacing.FRONT) mirrorJpeg(rawJpegBytes) else rawJpegBytes

    // The buffer is flipped, so the caller reads from position 0 up to the JPEG length.
    val result = ByteBuffer.allocateDirect(bytes.size)
    result.order(ByteOrder.LITTLE_ENDIAN)
    result.put(bytes)
    result.flip()
    return result
  }

  internal fun isCameraPermissionGranted(context: Context): Boolean =
      ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
          PackageManager.PERMISSION_GRANTED

  /**
   * Called from onConfigured on the camera thread.
   */
  internal fun setCaptureSession(captureSession: CameraCaptureSession?) {
    this.captureSession = captureSession
  }

  @Synchronized
  internal fun startCapture(
      context: Context,
      facing: CameraFacing,
      width: Int = 640,
      height: Int = 480,
      fps: Int = 25,
  ): CameraStreamSession? {
    BLog.d(TAG, "Starting camera capture: facing=$facing, ${width}x$height @ ${fps}fps")

    // Checked before anything is allocated, so this early return has nothing to clean up.
    if (!isCameraPermissionGranted(context)) {
      BLog.e(TAG, "CAMERA permission not granted, cannot open camera")
      return null
    }

    try {
      cameraFacing = facing
      cameraThread = HandlerThread("MockCameraThread").apply { start() }
      cameraHandler = Handler(cameraThread!!.looper)

      encoderThread = HandlerThread("MockEncoderThread").apply { start() }
      encoderHandler = Handler(encoderThread!!.looper)

      val cameraId = cameraProvider.findCameraId(context, facing)
      if (cameraId == null) {
        BLog.e(TAG, "No camera found for facing: $facing")
        stopCapture()
        return null
      }

      val cameraHandler = requireNotNull(cameraHandler) { "Camera handler is null" }
      sensorOrientation = cameraProvider.getSensorOrientation(context, cameraId)
      BLog.d(TAG, "Camera sensor orientation: $sensorOrientation degrees")

      // Example: with sensor 90 and a 640x480 request, the encoder is created at 480x640 at
      // 2,000,000 bit/s.
      val isPortrait = sensorOrientation == 90 || sensorOrientation == 270
      val encoderWidth = if (isPortrait) height else width
      val encoderHeight = if (isPortrait) width else height

      val encoderSession = encoderFactory.createEncoder(encoderWidth, encoderHeight, fps, 2_000_000)
      if (encoderSession == null) {
        BLog.e(TAG, "Failed to create encoder")
        stopCapture()
        return null
      }

      encoder = encoderSession.encoder
      encoderInputSurface = encoderSession.inputSurface
      // The JPEG reader keeps the requested, unswapped size.
      photoImageReader = imageReaderFactory.createJpegReader(width, height)

      val openedCamera =
          cameraProvider.openCamera(context, cameraId, cameraHandler, 5)
              ?: run {
                BLog.e(TAG, "Failed to open camera")
                stopCapture()
                return null
              }
      camera = openedCamera

      // The rotator takes the requested width and height, while drawFrame below receives the
      // swapped encoder dimensions.
      val rotator =
          rotatorFactory.create(
              requireNotNull(encoderInputSurface) { "Encoder input surface is null" },
              0,
              width,
              height,
          )
      frameRotator = rotator

      val rotatorInputSurface = rotator.inputSurface
      // Each camera frame makes the rotator draw into the encoder surface on the encoder thread,
      // which keeps that work off the camera thread.
      rotator.surfaceTexture.setOnFrameAvailableListener(
          { rotator.drawFrame(encoderWidth, encoderHeight) },
          requireNotNull(encoderHandler) { "Encoder handler is null" })

      // Session callbacks run on the camera thread through the Executor below. The latch hands
      // their result to this thread, and configError records a failure.
      val configLatch = CountDownLatch(1)
      var configError: Throwable? = null
      val photoReader = requireNotNull(photoImageReader) { "Photo image reader is null" }
      val currentCameraHandler = requireNotNull(this.cameraHandler) { "Camera handler is null" }
      openedCamera.createCaptureSession(
          SessionConfiguration(
              SessionConfiguration.SESSION_REGULAR,
              listOf(
                  OutputConfiguration(rotatorInputSurface),
                  OutputConfiguration(photoReader.surface),
              ),
              Executor { runnable -> currentCameraHandler.post(runnable) },
              object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                  BLog.d(TAG, "Camera capture session configured successfully")
                  setCaptureSession(session)
                  configLatch.countDown()
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                  BLog.e(
                      TAG,
                      "Camera session configuration FAILED - surfaces may have unsupported " +
                          "dimensions")
                  configError = RuntimeException("Camera session configuration failed")
                  configLatch.countDown()
                }
              },
          ))

      if (!configLatch.await(5, TimeUnit.SECONDS)) {
        BLog.e(TAG, "Camera session configuration timed out")
        stopCapture()
        return null
      }

      // Both values are checked because the latch also opens on onConfigureFailed.
      if (configError != null || captureSession == null) {
        BLog.e(TAG, configError, "Failed to configure camera session")
        stopCapture()
        return null
      }

      // The repeating request targets only the rotator surface, so the photo reader gets frames
      // only from capturePhoto.
      openedCamera.setRepeatingPreviewRequest(
          requireNotNull(captureSession) { "Capture session is null" },
          rotatorInputSurface,
          this.cameraHandler,
          fps,
      )

      val localEncoder = requireNotNull(encoder) { "Encoder is null" }
      // The encoder starts only after frames are flowing; extractCodecConfig then waits up to 5
      // seconds for its first output.
      localEncoder.start()

      val configData = extractCodecConfig(localEncoder)
      if (configData == null) {
        BLog.e(TAG, "Failed to extract codec config")
        stopCapture()
        return null
      }

      BLog.d(TAG, "Camera capture started, codec config size: ${configData.remaining()} bytes")

      return CameraStreamSession(
          configData = configData,
          mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC,
          frames = createFrameFlow(localEncoder),
      )
    } catch (e: Exception) {
      BLog.e(TAG, e, "Failed to start camera capture")
      stopCapture()
      return null
    }
  }

  /**
   * Releases resources in dependency order: session, camera, rotator, encoder, encoder surface,
   * reader, then threads. Each release sits in its own runCatching, so one failure is logged and
   * does not skip the rest. With nothing open, a call only logs.
   */
  @Synchronized
  internal fun stopCapture() {
    BLog.d(TAG, "Stopping camera capture")

    captureSession?.let { sessionToClose ->
      runCatching { sessionToClose.close() }.onFailure { error ->
        BLog.w(TAG, error, "Error closing capture session")
      }
    }
    captureSession = null

    camera?.let { cameraToClose ->
      runCatching { cameraToClose.close() }.onFailure { error ->
        BLog.w(TAG, error, "Error closing camera device")
      }
    }
    camera = null

    frameRotator?.let { rotator ->
      runCatching { rotator.release() }.onFailure { error ->
        BLog.w(TAG, error, "Error releasing frame rotator")
      }
    }
    frameRotator = null

    encoder?.let { encoderToStop ->
      runCatching {
            // Stopping the encoder ends any running frame flow through the IllegalStateException
            // it catches.
            encoderToStop.stop()
            encoderToStop.release()
          }
          .onFailure { error -> BLog.w(TAG, error, "Error releasing encoder") }
    }
    encoder = null

    encoderInputSurface?.let { surface ->
      runCatching { surface.release() }.onFailure { error ->
        BLog.w(TAG, error, "Error releasing encoder input surface")
      }
    }
    encoderInputSurface = null

    photoImageReader?.let { imageReader ->
      runCatching { imageReader.close() }.onFailure { error ->
        BLog.w(TAG, error, "Error closing photo image reader")
      }
    }
    photoImageReader = null

    // quitSafely runs messages that are already due and then ends the looper. The handlers are
    // dropped with their threads.
    cameraThread?.quitSafely()
    cameraThread = null
    cameraHandler = null

    encoderThread?.quitSafely()
    encoderThread = null
    encoderHandler = null

    cameraFacing = null

    BLog.d(TAG, "Camera capture stopped")
  }

  companion object {
    private const val TAG = "CameraStreamProvider"
  }
}
