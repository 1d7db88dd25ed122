/*
 * Runs MainActivity under Robolectric with the mock device kit and checks the app's view models
 * rather than its screen. Every test starts from launch(), which grants the app's permissions and
 * builds the activity. tearDown() then clears the kit, the Wearables state and the registered
 * codecs, which outlive a single test. Tests that need glasses first call pairGlassesWithFeed,
 * which registers a fake HEVC track and decoder before pairing. The tests then advance the main
 * looper through waitUntil or idle until the state they check appears.
 */
package com.fenlavio.capture

import android.app.Application
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.fenlavio.capture.camera.CameraViewModel
import com.fenlavio.capture.camera.CapturePreview
import com.fenlavio.capture.pm.Destination
import com.fenlavio.capture.pm.PmState
import com.fenlavio.capture.pm.PmViewModel
import com.fenlavio.capture.pm.Project
import com.fenlavio.capture.pm.SaveDraft
import com.fenlavio.capture.pm.Session
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The app's glasses jobs, from MainActivity's debug start with the simulated glasses. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val app = ApplicationProvider.getApplicationContext<Application>()
  private lateinit var controller: ActivityController<MainActivity>

  @Before
  fun launch() {
    // Granted before launch, so no phone permission dialog interrupts the tests.
    shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)
    val intent = Intent(app, MainActivity::class.java).putExtra("mwdat_ui_testing", true)
    controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idle()
  }

  @After
  fun tearDown() {
    controller.pause().stop().destroy()
    val kit = MockDeviceKit.getInstance(app)
    // Unpairs, stops the test server, disables the kit and resets Wearables and the shadow codecs,
    // so the next test does not inherit devices or decoders.
    kit.pairedDevices.forEach { kit.unpairDevice(it) }
    kit.stopTestServer()
    kit.disable()
    Wearables.reset()
    ShadowMediaCodec.clearCodecs()
  }

  /**
   * Each read goes through the controller. ViewModelProvider returns the same view model for as
   * long as the activity lives.
   */
  private val activity get() = controller.get()
  private val wearables get() = activity.viewModel
  private val camera get() = ViewModelProvider(activity)[CameraViewModel::class.java]
  private val pm get() = ViewModelProvider(activity)[PmViewModel::class.java]

  /**
   * Advances the main looper 50 ms of simulated time.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

  private fun waitUntil(what: String, condition: () -> Boolean) {
    // Limited to 15 s of wall time. On time-out, check throws IllegalStateException naming what
    // was awaited.
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
      idle()
      Thread.sleep(20)
    }
  }

  /** Pairs glasses whose camera plays a short HEVC clip, and decodes HEVC into grey frames. */
  private fun pairGlassesWithFeed(): MockGlasses {
    val feed = Uri.parse("file:///glasses-feed.mp4")
    val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, WIDTH, HEIGHT)
    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, KEY_FRAME.size)
    format.setByteBuffer("csd-0", ByteBuffer.wrap(PARAMETER_SETS))
    // The clip is the single picture repeated 24 times.
    val clip = ByteArray(KEY_FRAME.size * 24) { KEY_FRAME[it % KEY_FRAME.size] }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, feed, null), format, clip)
    ShadowMediaCodec.addDecoder(
        MediaFormat.MIMETYPE_VIDEO_HEVC,
        ShadowMediaCodec.CodecConfig(KEY_FRAME.size * 4, WIDTH * HEIGHT * 3 / 2) { _, out ->
          while (out.hasRemaining()) out.put(0x80.toByte())
        })
    // getOrThrow fails the test at once if the kit cannot pair the glasses.
    val glasses = MockDeviceKit.getInstance(app).pairGlasses(GlassesModel.RAYBAN_META).getOrThrow()
    glasses.powerOn()
    glasses.don()
    glasses.services.camera.setCameraFeed(feed)
    waitUntil("the glasses listed") { wearables.uiState.value.devices.isNotEmpty() }
    // A session can only be made once the link is up and the glasses are found compatible.
    waitUntil("the glasses connected") {
      Wearables.getDevicesMetadata()[glasses.deviceIdentifier]?.value?.let {
        it.linkState == LinkState.CONNECTED && it.compatibility == DeviceCompatibility.COMPATIBLE
      } == true
    }
    return glasses
  }

  @Test
  fun registrationEndsAndStartsAgain() {
    waitUntil("registered") { wearables.uiState.value.isRegistered }
    wearables.startUnregistration(activity)
    waitUntil("unregistered") { !wearables.uiState.value.isRegistered }
    wearables.startRegistration(activity)
    waitUntil("registered again") { wearables.uiState.value.isRegistered }
  }

  @Test
  fun grantedCameraStreamsFramesToThePreviewAndTakesAPhoto() {
    pairGlassesWithFeed()
    // The activity's permission request is handed in so the view model can ask for the wearable
    // camera permission.
    camera.startStream(activity::requestWearablesPermission)
    waitUntil("a preview frame") { camera.uiState.value.videoFrame != null }
    // The frame width must match the track's width.
    assertEquals(WIDTH, camera.uiState.value.videoFrame?.width)

    camera.capturePhoto()
    waitUntil("the photo") { camera.uiState.value.capturePreview is CapturePreview.Photo }
  }

  @Test
  fun deniedCameraPermissionShowsTheDeniedMessage() {
    pairGlassesWithFeed()
    // Set before the stream starts, so the permission request the stream makes is answered Denied.
    MockDeviceKit.getInstance(app).permissions.setRequestResult(Permission.CAMERA, PermissionStatus.Denied)
    camera.startStream(activity::requestWearablesPermission)
    waitUntil("the error") { wearables.uiState.value.recentError != null }
    assertEquals("Camera permission denied", wearables.uiState.value.recentError?.message)
    // A denied permission leaves no camera session behind.
    assertEquals(null, camera.uiState.value.sessionState)
  }

  @Test
  fun sessionErrorIsShownAsTheRecentError() {
    val glasses = pairGlassesWithFeed()
    camera.startStream(activity::requestWearablesPermission)
    waitUntil("a preview frame") { camera.uiState.value.videoFrame != null }
    // Raising the glasses' thermal level to CRITICAL while the stream runs must show up as the
    // recent error.
    glasses.setThermalLevel(ThermalLevel.CRITICAL)
    waitUntil("the error") { wearables.uiState.value.recentError != null }
    assertEquals("Session thermal critical", wearables.uiState.value.recentError?.message)
  }

  @Test
  fun recordingStopsItselfAtThirtySecondsOfFrames() {
    // Read once, so every call below uses the same view model.
    val model = camera
    model.startVideoRecording()
    idle()
    // The parameter sets go first, flagged as codec config at pts 0.
    model.handleVideoFrame(frame(PARAMETER_SETS, 0L, codecConfig = true))
    // 32 key frames at 1 s to 32 s. The checks below expect recording to stop by itself, reporting
    // 30 seconds, and the extra frames not to change that.
    for (second in 0L..31L) {
      model.handleVideoFrame(frame(KEY_FRAME, 1_000_000L + second * 1_000_000L))
      idle()
    }
    val state = model.uiState.value
    assertEquals(false, state.isRecording)
    assertEquals(30L, state.recordingSeconds)
    val video = state.capturePreview as CapturePreview.Video
    // The saved video file must be non-empty.
    assertTrue(File(requireNotNull(video.uri.path)).length() > 0)
  }

  @Test
  fun captureLinkOnANewIntentSelectsItsProject() {
    val first = Project("p-1", "Depot", "", "org-1", "staff", false)
    val second = Project("p-2", "Bridge", "", "org-1", "staff", false)
    // The state is set directly, with the first project selected, so no backend is needed.
    pm.state.value = PmState(signedIn = true, projects = listOf(first, second), selected = first)

    // The link names the second project. After idle, it must become selected and get its return
    // address.
    controller.newIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse("hhmcapture://capture/glasses?projectId=p-2")))
    idle()

    assertEquals(second, pm.state.value.selected)
    assertEquals("https://portal.contractor.example/projects/p-2", pm.state.value.returnUrl)
  }

  @Test
  fun captureLinkWaitsForAPendingDraftOfAnotherProject() {
    val first = Project("p-1", "Depot", "", "org-1", "staff", false)
    val second = Project("p-2", "Bridge", "", "org-1", "staff", false)
    // A session with an expiry of Long.MAX_VALUE is placed in the repository before the draft is
    // set up.
    pm.repo.session = Session("access", "refresh", "user-1", Long.MAX_VALUE)
    val file = File(app.filesDir, "draft.jpg").apply { writeBytes(byteArrayOf(1)) }
    val draft = SaveDraft("d-1", first, Destination.PHOTOS, false, "", file)
    pm.state.value = PmState(signedIn = true, projects = listOf(first, second), selected = first, draft = draft)

    controller.newIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse("hhmcapture://capture/glasses?projectId=p-2")))
    // Checked without idling: the pending draft for the first project keeps it selected and sets
    // the error.
    assertEquals(first, pm.state.value.selected)
    assertEquals("Save or discard the pending capture for Depot first.", pm.state.value.error)

    // Discarding the draft must select the waiting project and delete the draft's file.
    pm.discardDraft()
    assertEquals(second, pm.state.value.selected)
    assertEquals(false, file.exists())
  }

  private fun frame(bytes: ByteArray, ptsUs: Long, codecConfig: Boolean = false) =
      VideoFrame(ByteBuffer.wrap(bytes), WIDTH, HEIGHT, ptsUs, true, codecConfig)

  private companion object {
    const val WIDTH = 504
    const val HEIGHT = 896
    // HEVC parameter sets (VPS, SPS, PPS) and one IDR picture, each behind an Annex B start code.
    val PARAMETER_SETS =
        byteArrayOf(0, 0, 0, 1, 0x40, 1, 0x0c, 0, 0, 0, 1, 0x42, 1, 1, 0, 0, 0, 1, 0x44, 1, 0xc1.toByte())
    val KEY_FRAME = byteArrayOf(0, 0, 0, 1, 0x26, 1, 0xaf.toByte(), 0x09)
  }
}
