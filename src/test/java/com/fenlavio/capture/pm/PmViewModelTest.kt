package com.fenlavio.capture.pm

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.fenlavio.capture.MainActivity
import com.fenlavio.capture.camera.CapturePreview
import com.fenlavio.capture.pm.backend.PmBackend
import com.meta.wearable.dat.core.Wearables
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class PmViewModelTest {
  private val backend = PmBackend.start()
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val org = backend.addOrganization("Northwind Builders")
  private val tower = backend.addProject(org, "Tower", "1 Main St")
  private val staff = backend.addUser("staff@northwind.example", "staff", org)

  @Before
  fun pointTheAppAtTheBackend() {
    backend.addProject(backend.addOrganization("Elsewhere"), "Not ours")
    backend.addMember(tower, staff)
    app.getSharedPreferences("pm_settings", Context.MODE_PRIVATE).edit()
        .putString("base_url", backend.url)
        .putString("public_key", backend.publicKey)
        .putString("pm_api_url", backend.url)
        .commit()
  }

  @After
  fun stop() = backend.stop()

  private fun PmViewModel.await(what: String, done: (PmState) -> Boolean): PmState {
    repeat(1000) {
      ShadowLooper.idleMainLooper()
      val state = state.value
      if (!state.busy && done(state)) return state
      Thread.sleep(10)
    }
    fail("$what: ${state.value}")
    error("unreachable")
  }

  private fun signIn(email: String = "staff@northwind.example", model: PmViewModel = PmViewModel(app)): PmViewModel =
      model.apply {
        requestCode(email)
        await("code sent") { it.emailCodePendingFor != null }
        verifyCode(requireNotNull(backend.lastCode(email)))
        await("projects") { it.projects.isNotEmpty() }
        selectProject(state.value.projects.single())
      }

  private fun photo() =
      CapturePreview.Photo(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 640 step 4) for (y in 0 until 480) setPixel(x, y, (0xFF000000 or (x * 0x10101L % 0xFFFFFF)).toInt())
      })

  @Test
  fun signsInWithTheEmailedCodeAndListsTheOrganizationsProjects() {
    val model = PmViewModel(app)
    model.requestCode(" staff@northwind.example ")
    model.await("code sent") { it.emailCodePendingFor == "staff@northwind.example" }
    val code = requireNotNull(backend.lastCode("staff@northwind.example"))
    model.verifyCode(if (code == "000000") "111111" else "000000")
    assertTrue(model.await("wrong code") { it.error != null }.let { !it.signedIn })

    model.verifyCode(code)
    val state = model.await("projects") { it.projects.isNotEmpty() }
    assertTrue(state.signedIn)
    assertEquals(listOf(Project(tower, "Tower", "1 Main St", org, "staff", false)), state.projects)

    backend.revoke(staff)
    model.loadProjects()
    assertEquals("PM access has been revoked.", model.await("revoked") { it.error != null }.error)
  }

  @Test
  fun savesPhotosToEachDestinationAndRefusesAVideoForThePunchList() {
    val model = signIn()
    model.save(photo(), Destination.PHOTOS, "")
    model.await("photo saved") { it.saved }
    model.save(photo(), Destination.LOG, "Framing done")
    model.await("log saved") { it.saved }
    model.save(photo(), Destination.PUNCH, "  Loose handrail ")
    model.await("punch saved") { it.saved }
    assertEquals(1, backend.photos(tower).size)
    assertEquals("Framing done", backend.dailyLog(tower).single().note)
    assertEquals("Loose handrail", backend.punchList(tower).single().note)

    val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
    model.save(CapturePreview.Video(Uri.fromFile(video)), Destination.PUNCH, "Leak")
    val refused = model.await("video refused") { it.error != null }
    assertEquals("Videos can only be saved to Project photos.", refused.error)
    assertNotNull(refused.draft)
    assertEquals(1, backend.punchList(tower).size)

    // Discarding the refused draft leaves the recording, which then saves to Project photos.
    model.discardDraft()
    assertTrue(video.exists())
    model.save(CapturePreview.Video(Uri.fromFile(video)), Destination.PHOTOS, "Leak")
    model.await("video saved") { it.saved }
    assertEquals("video/mp4", backend.photos(tower).last().contentType)
    assertTrue(video.exists())
  }

  @Test
  fun aSubcontractorIsRefusedTheDailyLogAndThePunchList() {
    backend.addMember(tower, backend.addUser("sub@trades.example", "staff", org), "sub")
    val model = signIn("sub@trades.example")
    for (destination in listOf(Destination.LOG, Destination.PUNCH)) {
      model.save(photo(), destination, "Rough-in")
      assertEquals("Your PM role cannot use this destination.", model.await("$destination refused") { it.error != null }.error)
      model.discardDraft()
    }
    assertTrue(backend.dailyLog(tower).isEmpty() && backend.punchList(tower).isEmpty())
  }

  @Test
  fun anUploadTheServerRejectsKeepsTheDraftForRetry() {
    val model = signIn()
    backend.maxUploadBytes = 16
    model.save(photo(), Destination.PHOTOS, "Slab")
    val failed = model.await("rejected") { it.error != null }
    val draft = requireNotNull(failed.draft)
    assertTrue(draft.file.exists() && model.manifest(model.repo.session!!.userId).exists())
    assertTrue(backend.photos(tower).isEmpty())

    backend.maxUploadBytes = Long.MAX_VALUE
    model.retrySave()
    val saved = model.await("retried") { it.saved }
    assertNull(saved.draft)
    assertTrue(!draft.file.exists() && !model.manifest(model.repo.session!!.userId).exists())
    assertEquals("Slab", backend.photos(tower).single().note)
  }

  @Test
  fun showsAndSpeaksTheInspectionAssessment() {
    shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    try {
      val model = signIn(model = ViewModelProvider(controller.get())[PmViewModel::class.java])
      model.inspect(photo(), "Stair landing", "Handrail installed")
      val inspection = requireNotNull(model.await("assessed") { it.inspection != null }.inspection)
      assertTrue(inspection.summary, inspection.summary.contains("Stair landing"))
      ShadowLooper.idleMainLooper()
      // Robolectric's engine never finishes starting by itself; the screen's listener is called as the engine would.
      val speaker = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
      speaker.onInitListener.onInit(TextToSpeech.SUCCESS)
      assertEquals(inspection.spokenSummary, speaker.lastSpokenText)
    } finally {
      controller.pause().stop().destroy()
      Wearables.reset()
    }
  }

  @Test
  fun refreshesAnExpiringTokenAndSignsOut() {
    backend.tokenSeconds = 30
    val model = signIn()
    assertTrue(backend.refreshes > 0)
    val session = requireNotNull(model.repo.session)
    assertEquals(session, SessionVault(app).read())

    model.signOut()
    model.await("signed out") { !it.signedIn && it.projects.isEmpty() }
    assertNull(model.repo.session)
    assertNull(SessionVault(app).read())
    val fresh = PmViewModel(app)
    assertTrue(!fresh.state.value.signedIn)
    assertNotEquals(session, fresh.repo.session)
  }
}
