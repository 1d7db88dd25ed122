/*
 * Builds the whole capture screen as one scrolling column from three state flows: wearables
 * registration, camera state and PM state. Registration gates the camera section. A captured photo
 * or video opens a section that can save it to the selected PM project or, for photos, run an
 * inspection. The PM section handles email-code sign-in, pending drafts, project choice and the
 * return to the portal. Buttons call view model methods; the composables hold only form text and
 * the chosen destination.
 */
package com.fenlavio.capture.pm

import android.app.Activity
import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlavio.capture.BuildConfig
import com.fenlavio.capture.camera.CameraUiState
import com.fenlavio.capture.camera.CameraViewModel
import com.fenlavio.capture.camera.CapturePreview
import com.fenlavio.capture.mockdevicekit.MockDeviceKitPanel
import com.fenlavio.capture.wearables.WearablesViewModel
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import kotlinx.coroutines.launch

/** The app's screen: glasses registration, camera, the captured photo or video, and PM. */
@Composable
internal fun HhmApp(
    wearablesViewModel: WearablesViewModel,
    requestPermission: suspend (Permission) -> PermissionStatus,
    requestRecordAudioPermission: suspend () -> Boolean,
    pmViewModel: PmViewModel,
    returnToPm: (String, Boolean) -> Unit,
) {
  // The factory runs only when the owner's ViewModelStore has no CameraViewModel yet, so the view
  // model survives recomposition and configuration changes and keeps the wearables view model it
  // was first given.
  val application = LocalContext.current.applicationContext as Application
  val cameraViewModel: CameraViewModel = viewModel { CameraViewModel(application, wearablesViewModel) }
  val wearables by wearablesViewModel.uiState.collectAsState()
  val camera by cameraViewModel.uiState.collectAsState()
  val pm by pmViewModel.state.collectAsState()
  // The cast throws unless the hosting context is an Activity, which registration and
  // unregistration are given.
  val activity = LocalContext.current as Activity

  MaterialTheme {
    Surface(Modifier.fillMaxSize()) {
      Column(
          Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Text("Capture", style = MaterialTheme.typography.titleLarge)
        // The error stays on screen until it is dismissed.
        wearables.recentError?.let { error ->
          Text(error.message, color = MaterialTheme.colorScheme.error)
          OutlinedButton(onClick = wearablesViewModel::clearRecentError) { Text("Dismiss error") }
        }
        // BuildConfig.DEBUG is a compile-time constant, so the panel appears only in debug builds.
        if (BuildConfig.DEBUG) MockDeviceKitPanel()

        Text("Glasses: ${wearables.registrationState}, ${wearables.devices.size} device(s)")
        // Camera controls exist only while the glasses are registered.
        if (wearables.isRegistered) {
          Button(onClick = { wearablesViewModel.startUnregistration(activity) }) { Text("Unregister") }
          CameraSection(cameraViewModel, camera, requestPermission, requestRecordAudioPermission)
        } else {
          Button(onClick = { wearablesViewModel.startRegistration(activity) }) { Text("Register") }
        }

        // The captured output stays shown, even after streaming stops, until Close capture clears
        // it or a new capture replaces it.
        camera.capturePreview?.let { preview ->
          HorizontalDivider()
          CaptureSection(preview, cameraViewModel, pmViewModel, pm)
        }
        HorizontalDivider()
        PmSection(pmViewModel, pm, returnToPm)
      }
    }
  }
}

@Composable
private fun CameraSection(
    viewModel: CameraViewModel,
    state: CameraUiState,
    requestPermission: suspend (Permission) -> PermissionStatus,
    requestRecordAudioPermission: suspend () -> Boolean,
) {
  val scope = rememberCoroutineScope()
  // STARTING, STARTED and PAUSED count as active, so Stop streaming shows while a start is still
  // in progress; any other or null state offers Start.
  val sessionActive =
      state.sessionState == DeviceSessionState.STARTING ||
          state.sessionState == DeviceSessionState.STARTED ||
          state.sessionState == DeviceSessionState.PAUSED
  // Photo and recording controls need the stream to be STARTED or STREAMING.
  val streaming = state.streamState == StreamState.STARTED || state.streamState == StreamState.STREAMING
  Text("Session: ${state.sessionState ?: "none"}, stream: ${state.streamState ?: "none"}")
  if (sessionActive) {
    Button(onClick = viewModel::stopStream) { Text("Stop streaming") }
  } else {
    Button(onClick = { viewModel.startStream(requestPermission) }) { Text("Start streaming") }
  }
  state.videoFrame?.let {
    Image(it.asImageBitmap(), "Live preview", Modifier.fillMaxWidth().heightIn(max = 360.dp))
  }
  // The whole row is the toggle. The checkbox has no handler of its own, so a tap is handled only
  // once.
  Row(
      Modifier.toggleable(
          value = state.includeAudioInStream,
          onValueChange = { enabled ->
            scope.launch {
              // The phone's record-audio permission is asked before the glasses mic is used.
              if (!enabled || requestRecordAudioPermission()) {
                // Turning the mic off never asks for permission; turning it on takes effect only
                // after the phone grants record-audio.
                viewModel.toggleMic(enabled)
              } else {
                viewModel.wearablesViewModel.setRecentError("Microphone permission denied")
              }
            }
          },
      )) {
        Checkbox(checked = state.includeAudioInStream, onCheckedChange = null)
        Text("Glasses mic")
      }
  if (streaming) {
    // Photos are disabled while a recording runs.
    Button(onClick = viewModel::capturePhoto, enabled = !state.isRecording) { Text("Take photo") }
    if (state.isRecording) {
      Text("Recording ${state.recordingSeconds} s of 30 s")
      Button(onClick = viewModel::stopVideoRecording) { Text("Stop recording") }
    } else {
      Button(onClick = viewModel::startVideoRecording) { Text("Record video") }
    }
  }
}

@Composable
private fun CaptureSection(
    preview: CapturePreview,
    cameraViewModel: CameraViewModel,
    pmViewModel: PmViewModel,
    pm: PmState,
) {
  // Form state is keyed on the preview, so each new capture resets the destination to PHOTOS and
  // clears the note, area and description.
  var destination by remember(preview) { mutableStateOf(Destination.PHOTOS) }
  var note by remember(preview) { mutableStateOf("") }
  var area by remember(preview) { mutableStateOf("") }
  var description by remember(preview) { mutableStateOf("") }
  when (preview) {
    is CapturePreview.Photo -> {
      Text("Captured photo")
      Image(preview.bitmap.asImageBitmap(), "Captured photo", Modifier.fillMaxWidth().heightIn(max = 360.dp))
    }
    is CapturePreview.Video -> Text("Captured video: ${preview.uri.lastPathSegment}")
  }
  Text("Captured at ${preview.capturedAt}")
  // Closing clears both the camera preview and the PM capture state.
  OutlinedButton(
      onClick = {
        cameraViewModel.clearCapturePreview()
        pmViewModel.resetCapture()
      }) {
        Text("Close capture")
      }
  val project = pm.selected
  // Saving and inspecting need a signed-in user, a selected project and an unsaved capture;
  // otherwise only the preview and the close button show.
  if (!pm.signedIn || project == null || pm.saved) return
  Text("Save to ${project.name}")
  Destination.entries.forEach { option ->
    Row(Modifier.selectable(selected = destination == option, onClick = { destination = option })) {
      RadioButton(selected = destination == option, onClick = null)
      Text(option.label)
    }
  }
  LabeledField("Note", note) { note = it }
  // Disabled while PM is busy or a draft is pending; a pending draft is retried or discarded in
  // PmSection.
  Button(onClick = { pmViewModel.save(preview, destination, note) }, enabled = !pm.busy && pm.draft == null) {
    Text("Save to PM")
  }
  // Inspection is offered for photos only.
  if (preview is CapturePreview.Photo) {
    LabeledField("Inspection area", area) { area = it }
    LabeledField("Description", description) { description = it }
    Button(onClick = { pmViewModel.inspect(preview, area, description) }, enabled = !pm.busy) {
      Text("Run inspection")
    }
  }
}

@Composable
private fun PmSection(pmViewModel: PmViewModel, pm: PmState, returnToPm: (String, Boolean) -> Unit) {
  // Typed email and code live only in composition: kept across recompositions, lost when this
  // section leaves the screen.
  var email by remember { mutableStateOf("") }
  var code by remember { mutableStateOf("") }
  Text("Project management", style = MaterialTheme.typography.titleMedium)
  if (pm.busy) Text("Working…")
  pm.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
  // When signed out, only email entry shows, plus code entry once a code is pending, and the early
  // return hides everything project-related.
  if (!pm.signedIn) {
    LabeledField("Email", email) { email = it }
    Button(onClick = { pmViewModel.requestCode(email) }, enabled = !pm.busy) { Text("Send code") }
    if (pm.emailCodePendingFor != null) {
      Text("Code sent to ${pm.emailCodePendingFor}")
      LabeledField("Code", code) { code = it }
      Button(onClick = { pmViewModel.verifyCode(code) }, enabled = !pm.busy) { Text("Sign in") }
    }
    return
  }
  // A pending draft can be retried or discarded; both are disabled while PM is busy.
  pm.draft?.let { draft ->
    Text("Pending capture for ${draft.project.name} (${draft.destination.label})")
    Button(onClick = pmViewModel::retrySave, enabled = !pm.busy) { Text("Retry save") }
    OutlinedButton(onClick = pmViewModel::discardDraft, enabled = !pm.busy) { Text("Discard draft") }
  }
  if (pm.saved) Text("Saved to PM")
  // Keyed by capture id, so speech restarts for each new capture.
  pm.inspection?.let { InspectionResult(it, pm.inspectionCaptureId) }
  val project = pm.selected
  // Return shows after a save or when a return URL is known. Without a URL, it falls back to the
  // project's default URL, and the returnToCore flag is passed through as is.
  if (project != null && (pm.saved || pm.returnUrl != null)) {
    Button(
        onClick = {
          returnToPm(pm.returnUrl ?: CaptureDeepLinks.defaultReturnUrl(project.id), pm.returnToCore)
        }) {
          Text("Return to portal")
        }
  }
  Text("Projects")
  pm.projects.forEach { item ->
    Row(Modifier.selectable(selected = item == project, onClick = { pmViewModel.selectProject(item) })) {
      RadioButton(selected = item == project, onClick = null)
      // The address is appended only when it is not blank.
      Text(if (item.address.isBlank()) item.name else "${item.name} — ${item.address}")
    }
  }
  Button(onClick = LoadProjectsAction(pmViewModel), enabled = !pm.busy) { Text("Refresh projects") }
  OutlinedButton(onClick = pmViewModel::signOut) { Text("Sign out") }
}

@Composable
private fun InspectionResult(assessment: InspectionAssessment, captureId: String?) {
  val context = LocalContext.current
  // Each new assessment is read aloud; leaving the screen shuts the speaker down.
  DisposableEffect(captureId) {
    // A var, so the init listener can reach the engine it belongs to; the safe call covers a
    // listener that fires before the assignment.
    var speaker: TextToSpeech? = null
    speaker =
        TextToSpeech(context) { status ->
          if (status == TextToSpeech.SUCCESS) {
            // QUEUE_FLUSH drops anything still being spoken, and captureId serves as the utterance
            // id.
            speaker?.speak(assessment.spokenSummary, TextToSpeech.QUEUE_FLUSH, null, captureId)
          }
        }
    // Returned as the effect's disposal, which runs when captureId changes or the composable
    // leaves.
    SpeakerDisposable(speaker)
  }
  Text("Inspection: ${assessment.label} (${assessment.verdict})", style = MaterialTheme.typography.titleSmall)
  Text(assessment.summary)
  assessment.findings.forEach {
    // Each finding is shown as one line of text.
    Text("${it.title}: ${it.observedEvidence} — ${it.codeReference}. ${it.whyItMatters} Fix: ${it.correction}")
  }
  // The missing-evidence line appears only when the list is not empty.
  if (assessment.missingEvidence.isNotEmpty()) {
    Text("Missing evidence: ${assessment.missingEvidence.joinToString()}")
  }
}

// A plain text field under its label; the field carries the label for accessibility.
@Composable
private fun LabeledField(label: String, value: String, onValueChange: (String) -> Unit) {
  Column {
    Text(label, style = MaterialTheme.typography.labelMedium)
    // BasicTextField draws no frame. The border comes before the padding in the chain, so it sits
    // outside the 8 dp inner padding.
    BasicTextField(
        value,
        onValueChange,
        Modifier.fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline)
            .padding(8.dp)
            .semantics { contentDescription = label },
        textStyle = MaterialTheme.typography.bodyLarge,
    )
  }
}
