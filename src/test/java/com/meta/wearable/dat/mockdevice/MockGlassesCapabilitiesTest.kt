/*
 * These tests drive each simulated capability of a paired META_RAYBAN_DISPLAY mock through the
 * public SDK, as a calling app would. setUp pairs, powers on and dons the glasses, then waits
 * until the SDK sees the device both connected and compatible. Only then does it create and start
 * a session with AutoDeviceSelector, and every test builds on that started session. Camera tests
 * register synthetic HEVC and AAC tracks with Robolectric's MediaExtractor shadow, keyed by a
 * cache-file URI. Capability tests go through the inner DwaSession: add a capability, send a start
 * request, then read protobuf events. Collectors run on an IO scope and gather into
 * CopyOnWriteArrayLists, which awaitTrue polls.
 */
package com.meta.wearable.dat.mockdevice

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.ByteString
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import com.meta.wearable.dat.camera.photo.types.PhotoError
import com.meta.wearable.dat.camera.photo.types.PhotoState
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.AudioSampleRate
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayContentRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartRequest
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionEventPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionRequestPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartRequest
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechRequestPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStartRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayContentProvider
import com.meta.wearable.dat.motion.types.MotionSample
import com.meta.wearable.dat.motion.types.Vector3
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The simulated glasses' capabilities, reached through the SDK the way a calling app reaches them. */
@RunWith(RobolectricTestRunner::class)
class MockGlassesCapabilitiesTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()
  private val kit = MockDeviceKit.getInstance(context)
  /**
   * SupervisorJob keeps one failed collector from cancelling the rest. Dispatchers.IO runs the
   * collectors off the test thread, which blocks in awaitTrue.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private lateinit var glasses: MockGlasses
  private lateinit var session: DeviceSession

  @Before
  fun setUp() {
    kit.enable(MockDeviceKitConfig(true, true))
    glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow()
    glasses.powerOn()
    glasses.don()
    val id = glasses.deviceIdentifier
    // Both link state and compatibility must be settled before createSession. The null-safe chain
    // counts a device with no metadata yet as not ready.
    awaitTrue {
      Wearables.getDevicesMetadata()[id]?.value?.let {
        it.linkState == LinkState.CONNECTED && it.compatibility == DeviceCompatibility.COMPATIBLE
      } == true
    }
    session = Wearables.createSession(AutoDeviceSelector()).getOrThrow()
    session.start()
    // The session must reach STARTED before any test adds a camera or opens a DWA channel.
    awaitTrue { session.state.value == DeviceSessionState.STARTED }
  }

  @After
  fun tearDown() {
    // The scope is cancelled first, so the collectors stop before the session they read from is
    // stopped.
    scope.cancel()
    session.stop()
    kit.disable()
  }

  @Test
  fun fileFeedStreamsFramesToVideoStreamAndItsAudioOnceTheMicrophoneIsGrantedAndStops() {
    // The "mp4" is demuxed by the MediaExtractor shadow: one IDR and two trailing pictures, and AAC frames.
    val uri = Uri.fromFile(File(context.cacheDir, "feed.mp4").apply { writeBytes(ByteArray(1)) })
    // The codec config is HEVC VPS, SPS and PPS (NAL types 32, 33, 34). nal(32), for example, has
    // header byte 32 shl 1 = 64.
    val config = nal(32) + nal(33) + nal(34)
    val format =
        MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 504, 896).apply {
          setByteBuffer("csd-0", ByteBuffer.wrap(config))
          // Every nal() array is 8 bytes (4 start-code bytes plus 4), so this sets the max input
          // size to 8.
          setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, nal(19).size)
        }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri), format, nal(19) + nal(1) + nal(1))
    // The AAC track is mono at 16000 Hz, matching the PCM codec the stream asks for below. Its
    // data is 16 counting bytes with a max input size of 4.
    val aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1).apply { setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4) }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri), aac, ByteArray(16) { it.toByte() })
    glasses.services.camera.setCameraFeed(uri)
    // The microphone is granted before the stream starts, because audio is only expected once that
    // permission is granted.
    kit.permissions.set(Permission.MICROPHONE, PermissionStatus.Granted)

    val audioCodec = AudioCodec.PCM(AudioSampleRate.RATE_16000, 1)
    val stream = session.addCamera(StreamConfiguration(audioCodec = audioCodec)).getOrThrow().stream
    val frames = CopyOnWriteArrayList<VideoFrame>()
    val audio = CopyOnWriteArrayList<AudioFrame>()
    // Both collectors launch before start(), so they are already collecting when frames begin to
    // arrive.
    scope.launch { stream.videoStream.collect { frames += it } }
    scope.launch { stream.audioStream.collect { audio += it } }
    stream.start().getOrThrow()

    // At least 3 video frames (one IDR and two trailing pictures) and 2 audio frames must arrive
    // before the stream is checked and stopped.
    awaitTrue { frames.size >= 3 && audio.size >= 2 }
    assertEquals(StreamState.STREAMING, stream.state.value)
    stream.stop()
    // stop() is not treated as synchronous; the test waits for the state to reach CLOSED.
    awaitTrue { stream.state.value == StreamState.CLOSED }
  }

  @Test
  fun aStreamPausedAndResumedByCaptouchTapsKeepsDeliveringFrames() {
    val uri = Uri.fromFile(File(context.cacheDir, "paused.mp4").apply { writeBytes(ByteArray(1)) })
    val format =
        MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 504, 896).apply {
          setByteBuffer("csd-0", ByteBuffer.wrap(nal(32)))
        }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri), format, nal(19) + nal(1))
    glasses.services.camera.setCameraFeed(uri)
    val stream = session.addCamera().getOrThrow().stream
    val frames = CopyOnWriteArrayList<VideoFrame>()
    scope.launch { stream.videoStream.collect { frames += it } }
    stream.start().getOrThrow()
    // Two frames first prove the stream is flowing before it is paused.
    awaitTrue { frames.size >= 2 }

    // The first captouch tap pauses the session and the second resumes it; each state is awaited
    // before the next tap.
    glasses.services.captouch.tap()
    awaitTrue { session.state.value == DeviceSessionState.PAUSED }
    glasses.services.captouch.tap()
    awaitTrue { session.state.value == DeviceSessionState.STARTED }
    // The track holds only two pictures, so getting 30 more frames after resuming means the feed
    // keeps delivering after its last sample.
    val resumedAt = frames.size
    awaitTrue { frames.size >= resumedAt + 30 }
    stream.stop()
  }

  @Test
  fun streamCapturePhotoReturnsTheCapturedImage() {
    val image = "captured image".toByteArray()
    // The image bytes are plain text in a .jpg file; the test only checks they come back byte for
    // byte.
    glasses.services.camera.setCapturedImage(fileUri("image.jpg", image))
    val uri = Uri.fromFile(File(context.cacheDir, "still.mp4").apply { writeBytes(ByteArray(1)) })
    ShadowMediaExtractor.addTrack(
        DataSource.toDataSource(context, uri),
        MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 504, 896).apply {
          setByteBuffer("csd-0", ByteBuffer.wrap(nal(32)))
        },
        nal(19),
    )
    glasses.services.camera.setCameraFeed(uri)
    val stream = session.addCamera().getOrThrow().stream
    stream.start().getOrThrow()
    // capturePhoto is called only once the stream is STREAMING.
    awaitTrue { stream.state.value == StreamState.STREAMING }

    // The cast to PhotoData.HEIC fails the test if another PhotoData type comes back.
    val photo = runBlocking { stream.capturePhoto() }.getOrThrow() as PhotoData.HEIC
    // data is a ByteBuffer, so its remaining bytes are copied into an array before comparing.
    assertArrayEquals(image, ByteArray(photo.data.remaining()).also { photo.data.get(it) })
    stream.stop()
  }

  @Test
  fun cameraPhotoDeliversThePhotoAndReportsTheSimulatedFailureOnce() {
    val image = "dwa photo".toByteArray()
    // Photos here go through the cameraCapture service, a separate service from the camera used
    // for streaming.
    glasses.services.cameraCapture.setCapturedPhoto(fileUri("photo.jpg", image))
    val photo = session.addCamera().getOrThrow().photo
    val photos = CopyOnWriteArrayList<PhotoCaptureData>()
    val errors = CopyOnWriteArrayList<PhotoError>()
    scope.launch { photo.photoStream.collect { photos += it } }
    scope.launch { photo.errors.collect { errors += it } }
    // The photo capability must reach STARTED before any capture request.
    awaitTrue { photo.state.value == PhotoState.STARTED }

    photo.capturePhoto()
    awaitTrue { photos.size == 1 }
    assertArrayEquals(image, photos[0].imageData)

    // The simulated failure applies to one capture only: the next capture yields one
    // CAPTURE_FAILURE, and the one after succeeds with the error count still at 1.
    glasses.services.cameraCapture.simulateCaptureFailure()
    photo.capturePhoto()
    awaitTrue { errors.size == 1 }
    assertEquals(PhotoError.CAPTURE_FAILURE, errors[0])
    photo.capturePhoto()
    awaitTrue { photos.size == 2 }
    assertEquals(1, errors.size)
  }

  @Test
  fun inputMotionAndSpeechReachTheCapabilitySession() {
    val dwa = DwaSession()

    dwa.start(
        Capability.CAPABILITY_INPUT,
        InputRequestPayload.newBuilder()
            .setInputStart(InputStartRequest.newBuilder().setConsumeBack(true))
            .build()
            .toByteString(),
    )
    // A captouch select must show up as a select event in the input capability's first event.
    glasses.services.input.select(InputSource.CAPTOUCH)
    val input = InputEventPayload.parseFrom(dwa.awaitEvent(Capability.CAPABILITY_INPUT))
    assertTrue(input.inputData.getEvents(0).hasSelect())

    dwa.start(
        Capability.CAPABILITY_IMU,
        MotionRequestPayload.newBuilder()
            .setMotionStart(
                MotionStartRequest.newBuilder()
                    .setSamplingRate(ImuSamplingRate.IMU_SAMPLING_RATE_60HZ))
            .build()
            .toByteString(),
    )
    // One sample with timestamp 42 and z acceleration 9.5 is fed. The wait scans every IMU event,
    // since the one holding it need not be first.
    glasses.services.motion.setMotionFeed(
        listOf(MotionSample(timestampNs = 42L, accelerometer = Vector3(0f, 0f, 9.5f))))
    awaitTrue {
      dwa.events(Capability.CAPABILITY_IMU).any { bytes ->
        MotionEventPayload.parseFrom(bytes).imuData.samplesList.any {
          it.timestampNs == 42L && it.accelerometer.z == 9.5f
        }
      }
    }

    dwa.start(
        Capability.CAPABILITY_SPEECH,
        SpeechRequestPayload.newBuilder()
            .setSpeechStart(SpeechStartRequest.getDefaultInstance())
            .build()
            .toByteString(),
    )
    // The transcription text and its final flag must reach the speech event unchanged.
    glasses.services.speech.simulateTranscription("hello glasses", isFinal = true)
    val speech = SpeechEventPayload.parseFrom(dwa.awaitEvent(Capability.CAPABILITY_SPEECH))
    assertEquals("hello glasses", speech.speechEvent.transcription.text)
    assertTrue(speech.speechEvent.transcription.isFinal)
  }

  @Test
  fun displayPayloadIsRenderedAndClickComesBack() {
    val dwa = DwaSession()
    val html = "<button id=\"ok\">OK</button>".toByteArray()
    dwa.start(
        Capability.CAPABILITY_DISPLAY,
        DisplayRequestPayload.newBuilder()
            .setDisplayContent(DisplayContentRequest.newBuilder().setPayload(ByteString.copyFrom(html)))
            .build()
            .toByteString(),
    )
    val display = glasses.services.display
    // The cast to MockDisplayContentProvider exposes renderedContent; the bytes must equal the
    // HTML sent in the display request.
    assertArrayEquals(html, (display as MockDisplayContentProvider).renderedContent.value)

    // "ok" is the id of the button in the HTML, so the click must be accepted and come back as a
    // display event carrying that identifier.
    assertTrue(display.sendClick("ok"))
    val event = DisplayEventPayload.parseFrom(dwa.awaitEvent(Capability.CAPABILITY_DISPLAY))
    assertEquals("ok", event.displayEvent.click.identifier)
  }

  /** The session's DWA channel, as the SDK's capabilities use it: add a capability, then request. */
  private inner class DwaSession {
    /**
     * requireNotNull fails the test at construction if the session gives no DWA channel.
     */
    private val channel = requireNotNull(session.getOrCreateDwaChannel())
    private val responses = CopyOnWriteArrayList<DwaApiResponse>()
    private val events = CopyOnWriteArrayList<DwaEvent>()

    init {
      channel.open()
      // Callbacks append to CopyOnWriteArrayLists, so awaitTrue on the test thread can read them
      // while they are written.
      channel.registerCallbacks(responseCallback = { responses += it }, eventCallback = { events += it })
    }

    fun start(capability: Capability, payload: ByteString) {
      // Each capability is added before its request is sent. Both sends must return true.
      assertTrue(channel.sendAddCapability(capability))
      // A fresh message id ties the request to its response among all responses collected so far.
      val messageId = UUID.randomUUID().toString()
      assertTrue(
          channel.sendCapabilityRequest(
              capability, DwaRequestBody.newBuilder().setCapabilityPayload(payload).build(), messageId))
      // The test waits for the matching response and then requires its status to be OK.
      awaitTrue { responses.any { it.requestMessageId == messageId } }
      assertEquals(
          ResponseStatus.RESPONSE_STATUS_OK,
          responses.first { it.requestMessageId == messageId }.status,
      )
    }

    /**
     * Events of other capabilities are dropped; each remaining event gives its raw payload bytes
     * for the caller to parse.
     */
    fun events(capability: Capability): List<ByteArray> =
        events.filter { it.capability == capability }.map { it.capabilityEventPayload.toByteArray() }

    fun awaitEvent(capability: Capability): ByteArray {
      awaitTrue { events(capability).isNotEmpty() }
      // Returns the earliest event for the capability, so a repeated call returns that same event
      // rather than a newer one.
      return events(capability).first()
    }
  }

  private fun fileUri(name: String, bytes: ByteArray): Uri =
      Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(bytes) })

  // One HEVC NAL unit after a 4-byte start code; the type sits in bits 1-6 of the header byte.
  private fun nal(type: Int) = byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1, 0x55, 0x66)

  private fun awaitTrue(condition: () -> Boolean) {
    // Waits here get 10 seconds; each pass runs pending main-looper work and then sleeps 10 ms.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline)
      ShadowLooper.idleMainLooper()
      Thread.sleep(10)
    }
  }
}
