/*
 * Holds the PM screen state in one MutableStateFlow and drives sign-in, project loading, capture
 * saving and inspections through a PmRepository. init routes repo.onSession into SessionVault and
 * puts the stored session back; when one exists, it restores the user's draft and then loads
 * projects. Actions run through launchBusy, which raises busy, clears the last error and turns
 * exceptions into error text. A save writes the capture and a per-user JSON manifest under
 * pm-drafts before uploading. The draft leaves state only after upload and cleanup return, so a
 * failure keeps it for retrySave or for restoreDraft on a later start.
 */
package com.fenlavio.capture.pm

import android.app.Application
import android.content.Context
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fenlavio.capture.R
import com.fenlavio.capture.camera.CapturePreview
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// PM sign-in, projects, saving captures (with a local draft kept for retry) and inspections.
internal class PmViewModel(application: Application) : AndroidViewModel(application) {
  // The PM settings come from the app's resources; a run may override them in "pm_settings".
  private val settings = application.getSharedPreferences("pm_settings", Context.MODE_PRIVATE)
  /**
   * Each endpoint falls back to its resource string on its own when its preference is missing; all
   * three are read once, when the view model is built.
   */
  val repo =
      PmRepository(
          settings.getString("base_url", null) ?: application.getString(R.string.pm_base_url),
          settings.getString("public_key", null) ?: application.getString(R.string.pm_public_key),
          settings.getString("pm_api_url", null) ?: application.getString(R.string.pm_api_url),
      )
  /**
   * Every change goes through update with copy, so coroutines that change different fields at the
   * same time keep each other's changes.
   */
  val state = MutableStateFlow(PmState())
  private val vault = SessionVault(application)
  private val draftDir = File(application.filesDir, "pm-drafts")

  init {
    val writer = SessionWriter(vault)
    // A non-null session from the repository is written through SessionWriter and a null one wipes
    // the stored session, so the vault follows what the repository reports.
    repo.onSession = { session -> if (session != null) writer(session) else vault.clear() }
    repo.session = vault.read()
    if (repo.session != null) {
      state.update { it.copy(signedIn = true) }
      // Runs before loadProjects so the draft's project is already in state when the list arrives,
      // and loadProjects keeps it selected.
      restoreDraft()
      loadProjects()
    }
  }

  /** The local record of the user's pending draft, kept until the save succeeds or is discarded. */
  fun manifest(userId: String): File = File(draftDir, "$userId.json")

  fun requestCode(email: String) = launchBusy { SignInCodeTask(this, email)() }

  fun verifyCode(code: String) {
    // Works only after a code was requested for an email; otherwise the call returns with no busy
    // flag and no error.
    val email = state.value.emailCodePendingFor ?: return
    launchBusy {
      // If verification throws, signedIn stays false and the pending email is kept, so another
      // code can be tried.
      withContext(Dispatchers.IO) { repo.verifyEmailCode(email, code.trim()) }
      state.update { it.copy(signedIn = true, emailCodePendingFor = null) }
      restoreDraft()
      loadProjects()
    }
  }

  fun loadProjects() = launchBusy {
    val projects = withContext(Dispatchers.IO) { LoadProjectsTask(this@PmViewModel)() }
    // Selection order is the pending draft's project, then the linked job if authorizedProject
    // returns it, then the previous selection if its id is still listed, else null. With no draft
    // and a linked id that authorizedProject does not return, the error says the job is
    // unavailable.
    state.update { current ->
      val requested = CaptureLinkSelection.authorizedProject(projects, current.requestedProjectId)
      current.copy(
          projects = projects,
          selected =
              current.draft?.project
                  ?: requested
                  ?: current.selected?.let { selected -> projects.firstOrNull { it.id == selected.id } },
          error =
              if (current.draft == null && current.requestedProjectId != null && requested == null)
                  "This job is not available to your PM account."
              else current.error,
      )
    }
  }

  fun receiveCaptureLink(capture: CaptureDeepLink) {
    // Read before the update, which touches only the link fields and saved, so draft and signedIn
    // are as they were when the link arrived.
    val current = state.value
    val draft = current.draft
    state.update {
      it.copy(
          requestedProjectId = capture.projectId,
          returnUrl = capture.returnUrl,
          returnToCore = capture.returnToCore,
          saved = false,
      )
    }
    // A pending capture keeps its job; the linked job is selected once it is saved or discarded.
    if (CaptureLinkSelection.deferForPendingCapture(draft != null)) {
      // The link stays recorded either way, and afterDraft selects it once the draft is saved or
      // discarded.
      if (draft != null && CaptureLinkSelection.pendingDraftConflicts(draft.project.id, capture.projectId)) {
        state.update { it.copy(error = "Save or discard the pending capture for ${draft.project.name} first.") }
      }
      return
    }
    // Signed in but with no projects yet: loadProjects resolves the requestedProjectId stored
    // above once the list arrives.
    if (current.signedIn && current.projects.isEmpty()) return loadProjects()
    state.update {
      // A job that authorizedProject does not return leaves the current selection in place.
      it.copy(selected = CaptureLinkSelection.authorizedProject(it.projects, capture.projectId) ?: it.selected)
    }
  }

  fun selectProject(project: Project) {
    // saved is cleared so that a success shown for the earlier job does not carry over.
    state.update { it.copy(selected = project, saved = false) }
  }

  fun save(preview: CapturePreview, destination: Destination, note: String) {
    // With nothing selected or no session, the save is dropped without an error.
    val project = state.value.selected ?: return
    val userId = repo.session?.userId ?: return
    launchBusy {
      // The draft is on disk before any network call, so a failed upload leaves the file and
      // manifest for retrySave or restoreDraft.
      val draft = withContext(Dispatchers.IO) { writeDraft(preview, project, destination, note, userId) }
      state.update { it.copy(draft = draft, saved = false) }
      // An upload failure reaches launchBusy, which shows the error while the draft stays in
      // state.
      upload(draft)
    }
  }

  fun retrySave() {
    val draft = state.value.draft ?: return
    launchBusy { upload(draft) }
  }

  fun discardDraft() {
    val draft = state.value.draft ?: return
    // Runs on the caller's thread outside launchBusy; state is cleared only after the task
    // returns.
    DiscardLocalDraftTask(this, draft)()
    state.update { it.copy(draft = null, selected = afterDraft(it)) }
  }

  fun inspect(preview: CapturePreview.Photo, area: String, description: String) {
    val project = state.value.selected ?: return
    // Made before launching so that the stored assessment is paired with the id sent to
    // AssessmentTask.
    val captureId = UUID.randomUUID().toString()
    launchBusy {
      val assessment =
          withContext(Dispatchers.IO) {
            AssessmentTask(this@PmViewModel, project, captureId, JpegBytesTask(preview)(), area, description)()
          }
      state.update { it.copy(inspection = assessment, inspectionCaptureId = captureId) }
    }
  }

  /** Clears the result of the last capture, for the next one. */
  fun resetCapture() {
    state.update { it.copy(saved = false, inspection = null, inspectionCaptureId = null) }
  }

  fun signOut() {
    viewModelScope.launch {
      // Not in launchBusy, so there is no busy flag, and a failed remote sign-out still resets
      // local state with its message as the error.
      val failure = runCatching { withContext(Dispatchers.IO) { repo.signOut() } }.exceptionOrNull()
      // A fresh state keeps only the link fields, so signing in again returns to the linked job.
      state.update {
        PmState(
            requestedProjectId = it.requestedProjectId,
            returnUrl = it.returnUrl,
            returnToCore = it.returnToCore,
            error = failure?.message,
        )
      }
    }
  }

  private suspend fun upload(draft: SaveDraft) {
    withContext(Dispatchers.IO) {
      // Cleanup runs only if the save returns; a throwing save skips the rest and the draft stays.
      SaveDraftTask(this@PmViewModel, draft)()
      SaveCleanupTask(this@PmViewModel, draft)()
    }
    // saved turns true only here, after both tasks have returned.
    state.update { it.copy(draft = null, saved = true, selected = afterDraft(it)) }
  }

  // Once the pending capture is resolved, a job asked for by a link in the meantime is selected.
  private fun afterDraft(current: PmState): Project? =
      CaptureLinkSelection.authorizedProject(current.projects, current.requestedProjectId) ?: current.selected

  private fun writeDraft(
      preview: CapturePreview,
      project: Project,
      destination: Destination,
      note: String,
      userId: String,
  ): SaveDraft {
    // The id names both the capture file and the draft, so restoreDraft can rebuild the draft.
    val id = UUID.randomUUID().toString()
    draftDir.mkdirs()
    val file =
        when (preview) {
          is CapturePreview.Photo ->
              File(draftDir, "$id.jpg").also { file ->
                file.writeBytes(JpegBytesTask(preview)())
                // EXIF gets DateTimeOriginal only when photoDateTimeOriginal yields a value;
                // saveAttributes rewrites the JPEG written just above.
                CaptureMetadata.photoDateTimeOriginal(preview.capturedAt)?.let { value ->
                  ExifInterface(file).apply {
                    setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, value)
                    saveAttributes()
                  }
                }
              }
          // A copy of its own, so that deleting the draft leaves the recording that the preview holds.
          is CapturePreview.Video -> File(requireNotNull(preview.uri.path)).copyTo(File(draftDir, "$id.mp4"))
        }
    // The note is stored trimmed, and video records which branch made the file.
    val draft = SaveDraft(id, project, destination, preview is CapturePreview.Video, note.trim(), file)
    // There is one manifest per user, so a newer save replaces the record; its keys are the ones
    // restoreDraft reads.
    manifest(userId)
        .writeText(
            JSONObject()
                .put("id", draft.id)
                .put("projectId", project.id)
                .put("projectName", project.name)
                .put("address", project.address)
                .put("organizationId", project.organizationId)
                .put("role", project.role)
                .put("membershipRestricted", project.membershipRestricted)
                .put("destination", destination.name)
                .put("video", draft.video)
                .put("note", draft.note)
                .put("file", file.path)
                .toString())
    return draft
  }

  private fun restoreDraft() {
    val userId = repo.session?.userId ?: return
    val manifest = manifest(userId)
    // With no manifest or no capture file, nothing is restored and state is left unchanged.
    if (!manifest.exists()) return
    val json = JSONObject(manifest.readText())
    val file = File(json.getString("file"))
    if (!file.exists()) return
    val project =
        Project(
            id = json.getString("projectId"),
            name = json.getString("projectName"),
            address = json.getString("address"),
            organizationId = json.getString("organizationId"),
            role = json.getString("role"),
            membershipRestricted = json.getBoolean("membershipRestricted"),
        )
    val draft =
        SaveDraft(
            json.getString("id"),
            project,
            Destination.valueOf(json.getString("destination")),
            json.getBoolean("video"),
            json.getString("note"),
            file,
        )
    // The draft's project becomes the selection, which matches what loadProjects keeps first.
    state.update { it.copy(draft = draft, selected = project) }
  }

  /**
   * Each call starts its own coroutine in viewModelScope, and busy is set and the error cleared
   * before the block runs.
   */
  private fun launchBusy(block: suspend () -> Unit) {
    viewModelScope.launch {
      state.update { it.copy(busy = true, error = null) }
      try {
        block()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Falls back to toString when the exception carries no message.
        state.update { it.copy(error = e.message ?: e.toString()) }
      } finally {
        state.update { it.copy(busy = false) }
      }
    }
  }
}
