package com.fenlavio.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaFormat
import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The test scene that simulated glasses see in the start (AppStart) and the SDK example. */
internal object GlassesScene {
  private const val WIDTH = 504
  private const val HEIGHT = 896
  private val FEED: Uri = Uri.parse("file:///glasses-feed.mp4")
  // HEVC parameter sets (VPS, SPS, PPS) and one IDR picture, each behind an Annex B start code.
  private val PARAMETER_SETS = byteArrayOf(0, 0, 0, 1, 0x40, 1, 0x0c, 0, 0, 0, 1, 0x42, 1, 1, 0, 0, 0, 1, 0x44, 1, 0xc1.toByte())
  private val ACCESS_UNIT = byteArrayOf(0, 0, 0, 1, 0x26, 1, 0xaf.toByte(), 0x09)
  // AAC-LC at 16 kHz, mono: its AudioSpecificConfig and one access unit of 1024 samples.
  private const val SAMPLE_RATE = 16000
  private val AUDIO_CONFIG = byteArrayOf(0x14, 0x08)
  private val AAC_FRAME = byteArrayOf(0x21, 0x10, 0x04, 0x60, 0x8c.toByte(), 0x1c)
  private lateinit var photo: Uri

  /**
   * The glasses' camera hardware, by Robolectric's media shadows: a clip of HEVC access units behind [FEED], and
   * an HEVC decoder that turns each into a frame of a drawn site scene with a moving level line; a photo of the
   * same scene as a JPEG. The clip's AAC track is the glasses' microphone: its decoder gives a 440 Hz tone as
   * 16-bit PCM, and an AAC encoder takes the PCM that the app records.
   */
  fun install(app: Context) {
    val scene = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    Canvas(scene).apply {
      val paint = Paint().apply { isAntiAlias = true }
      drawColor(Color.rgb(150, 195, 235))
      drawRect(0f, 260f, WIDTH.toFloat(), 760f, paint.apply { color = Color.rgb(170, 168, 160) })
      drawRect(0f, 760f, WIDTH.toFloat(), HEIGHT.toFloat(), paint.apply { color = Color.rgb(120, 95, 70) })
      paint.apply { color = Color.rgb(40, 40, 40); strokeWidth = 5f }
      drawLines(floatArrayOf(140f, 300f, 190f, 420f, 190f, 420f, 170f, 520f, 170f, 520f, 240f, 700f), paint)
      drawRect(360f, 640f, 420f, 760f, paint.apply { color = Color.rgb(240, 120, 20) })
      drawText("Level 2, east wall", 24f, 240f, paint.apply { color = Color.BLACK; textSize = 30f })
    }
    File(app.cacheDir, "glasses-photo.jpg").let { file ->
      file.outputStream().use { scene.compress(Bitmap.CompressFormat.JPEG, 90, it) }
      photo = Uri.fromFile(file)
    }
    val pixels = IntArray(WIDTH * HEIGHT).also { scene.getPixels(it, 0, WIDTH, 0, 0, WIDTH, HEIGHT) }
    val yuv = ByteArray(WIDTH * HEIGHT * 3 / 2)
    for (row in 0 until HEIGHT) for (col in 0 until WIDTH) {
      val c = pixels[row * WIDTH + col]
      val (r, g, b) = Triple(Color.red(c), Color.green(c), Color.blue(c))
      yuv[row * WIDTH + col] = (0.299 * r + 0.587 * g + 0.114 * b).toInt().toByte()
      if (row % 2 == 0 && col % 2 == 0) {
        val i = (row / 2) * (WIDTH / 2) + col / 2
        yuv[WIDTH * HEIGHT + i] = (-0.169 * r - 0.331 * g + 0.5 * b + 128).toInt().coerceIn(0, 255).toByte()
        yuv[WIDTH * HEIGHT * 5 / 4 + i] = (0.5 * r - 0.419 * g - 0.081 * b + 128).toInt().coerceIn(0, 255).toByte()
      }
    }
    val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, WIDTH, HEIGHT)
    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, ACCESS_UNIT.size)
    format.setByteBuffer("csd-0", ByteBuffer.wrap(PARAMETER_SETS))
    val clip = ByteArray(ACCESS_UNIT.size * 30) { ACCESS_UNIT[it % ACCESS_UNIT.size] }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, FEED, null), format, clip)
    val decoded = AtomicInteger()
    ShadowMediaCodec.addDecoder(
        MediaFormat.MIMETYPE_VIDEO_HEVC,
        ShadowMediaCodec.CodecConfig(ACCESS_UNIT.size * 4, yuv.size) { _, out ->
          val start = out.position()
          out.put(yuv, 0, minOf(yuv.size, out.remaining()))
          val line = 270 + (decoded.getAndIncrement() * 4) % 480
          for (col in 0 until WIDTH) if (start + line * WIDTH + col < out.limit()) out.put(start + line * WIDTH + col, -21)
        })
    val audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1)
    audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, AAC_FRAME.size)
    audio.setByteBuffer("csd-0", ByteBuffer.wrap(AUDIO_CONFIG))
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, FEED, null), audio, ByteArray(AAC_FRAME.size * 20) { AAC_FRAME[it % AAC_FRAME.size] })
    val samples = AtomicInteger()
    ShadowMediaCodec.addDecoder(
        MediaFormat.MIMETYPE_AUDIO_AAC,
        ShadowMediaCodec.CodecConfig(AAC_FRAME.size * 4, 2048) { _, out ->
          out.order(ByteOrder.LITTLE_ENDIAN)
          repeat(minOf(1024, out.remaining() / 2)) {
            out.putShort((8000 * sin(2 * PI * 440 * samples.getAndIncrement() / SAMPLE_RATE)).toInt().toShort())
          }
        })
    ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(2048, 2048) { pcm, out -> out.put(pcm) })
  }

  /** Gives [glasses] the scene: the clip as their camera feed and the JPEG as the photo they take (stream and DWA). */
  fun show(glasses: MockGlasses) {
    glasses.services.camera.setCameraFeed(FEED)
    glasses.services.camera.setCapturedImage(photo)
    glasses.services.cameraCapture.setCapturedPhoto(photo)
  }
}
