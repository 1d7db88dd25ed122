package com.fenlavio.capture

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.fenlavio.capture.pm.CaptureDeepLinks
import com.fenlavio.capture.pm.HhmApp
import com.fenlavio.capture.wearables.WearablesViewModel
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Main entry point for the Capture app. Bridges to Meta Wearables DAT via WearablesViewModel.
class MainActivity : ComponentActivity() {

    companion object {
        private const val MOCK_TEST_SERVER_PORT = 8237
        private const val EXTRA_UI_TESTING = "mwdat_ui_testing"
        private const val TAG = "CameraAccessMain"

        val PERMISSIONS: Array<String> =
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.INTERNET,
            )
    }

    val viewModel: WearablesViewModel by viewModels()

    // PM module: receives capture deep links and launches results back to hhm-core.
    private val pmViewModel: com.fenlavio.capture.pm.PmViewModel by viewModels()

    /**
     * Launchers are registered in property initializers because registration has to happen before
     * the activity reaches STARTED.
     */
    private val permissionCheckLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsResult: Map<String, Boolean> ->
            viewModel.onPermissionsResult(permissionsResult) {
                Wearables.initialize(this)
            }
        }
    private val permissionMutex = Mutex()
    private var permissionContinuation: CancellableContinuation<PermissionStatus>? = null
    private val permissionsResultLauncher =
        registerForActivityResult(Wearables.RequestPermissionContract()) { result ->
            val permissionStatus = result.getOrDefault(PermissionStatus.Denied)
            // A failed permission request resumes as Denied. Clearing the slot afterwards means a
            // stray later callback finds nothing to resume.
            permissionContinuation?.resume(permissionStatus)
            permissionContinuation = null
        }

    private var audioPermissionContinuation: CancellableContinuation<Boolean>? = null
    private val recordAudioPermissionLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            audioPermissionContinuation?.resume(isGranted)
            audioPermissionContinuation = null
        }

    suspend fun requestRecordAudioPermission(): Boolean {
        if (
            androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.RECORD_AUDIO,
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // If the permission is already granted, the call returns without taking the mutex or
            // showing a dialog.
            return true
        }
        // One mutex serves both permission kinds, so only one continuation is pending at a time
        // and a second request cannot overwrite the first's slot before its result arrives.
        return permissionMutex.withLock {
            suspendCancellableCoroutine { continuation ->
                audioPermissionContinuation = continuation
                // If the caller is cancelled while the dialog is up, dropping the reference makes
                // the eventual result a no-op.
                continuation.invokeOnCancellation { audioPermissionContinuation = null }
                recordAudioPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    suspend fun requestWearablesPermission(permission: Permission): PermissionStatus {
        return permissionMutex.withLock {
            suspendCancellableCoroutine { continuation ->
                permissionContinuation = continuation
                continuation.invokeOnCancellation { permissionContinuation = null }
                permissionsResultLauncher.launch(permission)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Capture intents can arrive on cold start too.
        handleCaptureIntent(intent)

        // DEBUG-only: start Mock Device test server if requested by UI tests via intent extra.
        maybeStartMockDeviceTestServer()

        enableEdgeToEdge()
        setContent { HhmApp(viewModel, ::requestWearablesPermission, ::requestRecordAudioPermission, pmViewModel, ::returnToPm) }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not just the first one, so the check is repeated and the
        // initialize callback may be invoked again.
        permissionCheckLauncher.launch(PERMISSIONS)
    }

    // DEBUG-only helper: when tests set mwdat_ui_testing=true, enable MockDeviceKit and
    // start its test server on MOCK_TEST_SERVER_PORT. No-op in RELEASE builds.
    private fun maybeStartMockDeviceTestServer() {
        // The build check comes first, so release builds never touch MockDeviceKit.
        if (!BuildConfig.DEBUG) return
        val enabled = intent.getBooleanExtra(EXTRA_UI_TESTING, false)
        if (!enabled) return

        val kit = MockDeviceKit.getInstance(applicationContext)
        kit.enable(MockDeviceKitConfig(true, true))

        // Only start the test server when explicitly asked via intent extra
        if (intent.getBooleanExtra(EXTRA_UI_TESTING, false)) {
            kit
                .startTestServer(MOCK_TEST_SERVER_PORT)
                .fold(
                    { Log.i(TAG, "MockDevice test server started") },
                    { error, _ -> Log.w(TAG, "Failed to start MockDevice test server: ${error.description}") },
                )
        }
    }

    // A new intent delivered to the running activity may carry a capture link as well.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads of intent see this one rather than the
        // launch intent.
        setIntent(intent)
        handleCaptureIntent(intent)
    }

    private fun handleCaptureIntent(intent: Intent) {
        // Intents without a capture link, including ones with no data, are ignored.
        val capture = CaptureDeepLinks.parse(intent.dataString) ?: return
        pmViewModel.receiveCaptureLink(capture)
    }

    // Fire a result deep-link back to hhm-core. When useCore is set, target com.hhmcore.app
    // and fall back to an unscoped open if that fails; otherwise open unscoped.
    private fun returnToPm(url: String, useCore: Boolean) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (useCore) {
            // runCatching absorbs the failure when no activity in that package handles the link.
            // setPackage(null) then clears the scope on the same Intent so any handler can open
            // it.
            val opened = runCatching { startActivity(view.setPackage("com.hhmcore.app")) }.isSuccess
            if (!opened) startActivity(view.setPackage(null))
        } else {
            startActivity(view)
        }
    }
}
