/*
 * Assembles a simulated pair of glasses on top of a fake linked device, wiring one shared session
 * service, a DWA service with its capability modules, and the media, permission, build-info and
 * voice-invocation services. Each capability module's outgoing events go through the DWA service
 * under a fixed capability code. The public mock kits wrap the same module or service instances
 * the wire side uses, so a setting made through a kit reaches the simulated device. All services
 * are registered with the device's connection only in the init block, after every property has
 * been built.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.content.Context
import android.hardware.SensorManager
import android.util.Log
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.api.MockGlassesServices
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraCaptureKit
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import com.meta.wearable.dat.mockdevice.api.motion.MockMotionKit
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechKit
import com.meta.wearable.dat.mockdevice.api.voiceinvocations.MockVoiceInvocationKit
import com.meta.wearable.dat.mockdevice.internal.camera.MockCameraKitImpl
import com.meta.wearable.dat.mockdevice.internal.camera.capture.AirshipCaptureFileDelivery
import com.meta.wearable.dat.mockdevice.internal.camera.capture.MediaManagementService
import com.meta.wearable.dat.mockdevice.internal.camera.capture.MockCameraCaptureKitImpl
import com.meta.wearable.dat.mockdevice.internal.camera.capture.MockCaptureCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.camera.mediastream.MediaStreamProvider
import com.meta.wearable.dat.mockdevice.internal.camera.mediastream.MediaStreamingWarpService
import com.meta.wearable.dat.mockdevice.internal.capability.display.DisplayCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.captouch.MockCaptouchKitImpl
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.dwa.DwaHeartbeatEmitter
import com.meta.wearable.dat.mockdevice.internal.dwa.DwaService
import com.meta.wearable.dat.mockdevice.internal.input.MockInputCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.input.MockInputKitImpl
import com.meta.wearable.dat.mockdevice.internal.motion.MockMotionKitImpl
import com.meta.wearable.dat.mockdevice.internal.motion.MotionCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.motion.SensorManagerMotionSource
import com.meta.wearable.dat.mockdevice.internal.peerbuildinfo.PeerBuildInfoService
import com.meta.wearable.dat.mockdevice.internal.permissions.PermissionsService
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayKitImpl
import com.meta.wearable.dat.mockdevice.internal.session.RemoteSessionService
import com.meta.wearable.dat.mockdevice.internal.speech.MockSpeechKitImpl
import com.meta.wearable.dat.mockdevice.internal.speech.SpeechCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.speech.SpeechRecognizerAsrEngine
import com.meta.wearable.dat.mockdevice.internal.voiceinvocations.MockVoiceInvocationKitImpl
import com.meta.wearable.dat.mockdevice.internal.voiceinvocations.VoiceInvocationService

/**
 * Constructor parameters are used only while building properties and in the init block; none is
 * stored as a field.
 */
internal class MockGlassesServicesImpl(
    fakeLinkedDevice: FakeLinkedDevice,
    appContext: Context,
    firmwareVersion: String,
    isPermissionGranted: (String) -> Boolean,
    deviceStateObserver: DeviceStateTracker,
    isDisplayCapable: Boolean,
) : MockGlassesServices {
  // Session and DWA services
  private val remoteSessionService = RemoteSessionService(deviceStateObserver)
  private val heartbeatEmitter = DwaHeartbeatEmitter()
  /**
   * Wraps the caller's check so that standard permissions read as granted: a permission in
   * PermissionsService.STANDARD_PERMISSIONS yields true without consulting isPermissionGranted,
   * while any other permission returns whatever that callback says. The same lambda is shared by
   * speech, DWA, capture, media streaming and the permissions service, so they all agree.
   */
  private val isPermissionEffectivelyGranted = { permission: String ->
    computeIsPermissionEffectivelyGranted(permission, isPermissionGranted)
  }

  // Capability modules
  private val mediaManagementService = MediaManagementService()
  /**
   * One instance serves two roles: it is exposed as the public cameraCapture kit and also passed
   * to the capture module as its configuration.
   */
  private val cameraCaptureKit = MockCameraCaptureKitImpl()
  /**
   * The send lambda reads dwaService when it runs, not when it is built, which is why this module
   * can be declared above dwaService.
   */
  private val speechModule =
      SpeechCapabilityModule(
          sessionStateObserver = remoteSessionService,
          isPermissionGranted = isPermissionEffectivelyGranted,
          sendSpeechEvent = { payload -> dwaService.sendCapabilityEvent(Capability.CAPABILITY_SPEECH, payload) },
      )
  /**
   * The safe cast yields null when the system returns no SensorManager, so construction does not
   * throw on a device without one.
   */
  private val motionModule =
      MotionCapabilityModule(
          liveSource =
              SensorManagerMotionSource(
                  appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager,
              ),
          sendMotionEvent = { payload -> dwaService.sendCapabilityEvent(Capability.CAPABILITY_IMU, payload) },
      )
  private val mockInputModule =
      MockInputCapabilityModule(
          sendInputEvent = { payload -> dwaService.sendCapabilityEvent(Capability.CAPABILITY_INPUT, payload) },
      )
  private val displayModule =
      DisplayCapabilityModule(
          sessionStateObserver = remoteSessionService,
          sendDisplayEvent = { payload -> dwaService.sendCapabilityEvent(Capability.CAPABILITY_DISPLAY, payload) },
      )

  /**
   * Modules are added in a fixed order: display when enabled, then capture when its classes link,
   * then speech, motion and input; so the list holds three to five entries.
   */
  private val dwaService: DwaService =
      DwaService(
          sessionStateObserver = remoteSessionService,
          isPermissionGranted = isPermissionEffectivelyGranted,
          channelListener = heartbeatEmitter,
          additionalModules =
              buildList {
                // The display module is always built, because the display kit below wraps it, but
                // it only reaches the DWA service on display-capable devices.
                if (isDisplayCapable) {
                  add(displayModule)
                }
                // Reading the device UUID is inside the try, so a LinkageError raised there also
                // skips only the capture module.
                try {
                  val deviceUUID = fakeLinkedDevice.metadata.deviceUUID
                  add(
                      MockCaptureCapabilityModule(
                          deviceUuid = deviceUUID,
                          captureConfiguration = cameraCaptureKit,
                          mediaManagementService = mediaManagementService,
                          captureFileDelivery = AirshipCaptureFileDelivery(appContext),
                          isPermissionGranted = isPermissionEffectivelyGranted,
                      ),
                  )
                } catch (e: LinkageError) {
                  // Airship delivery classes may be missing at run time; continue without mock
                  // camera capture and keep the remaining capabilities.
                  Log.w(
                      TAG,
                      "Airship delivery unavailable; mock camera capture is disabled.",
                      e,
                  )
                }
                add(speechModule)
                add(motionModule)
                add(mockInputModule)
              },
      )
  /**
   * Shares the session service and permission lambda with the DWA side, so streaming follows the
   * same session state and grants.
   */
  private val mediaStreamingWarpService =
      MediaStreamingWarpService(
          context = appContext,
          mediaStreamProvider = MediaStreamProvider(),
          sessionStateObserver = remoteSessionService,
          isPermissionGranted = isPermissionEffectivelyGranted,
      )

  // Public Mock Kits
  override val camera: MockCameraKit = MockCameraKitImpl(mediaStreamingWarpService)
  /**
   * Same object the capture module was given, so capture settings changed through this kit are
   * seen by the module.
   */
  override val cameraCapture: MockCameraCaptureKit = cameraCaptureKit
  private val voiceInvocationService = VoiceInvocationService()
  override val voiceInvocation: MockVoiceInvocationKit = MockVoiceInvocationKitImpl(voiceInvocationService)
  /**
   * Exposed even when isDisplayCapable is false; in that case the wrapped module is not among the
   * DWA service's modules.
   */
  override val display: MockDisplayKit = MockDisplayKitImpl(displayModule)
  override val captouch: MockCaptouchKit = MockCaptouchKitImpl(remoteSessionService)
  /**
   * The speech, motion and input kits drive the very module instances registered with the DWA
   * service, not copies made for the kits.
   */
  override val speech: MockSpeechKit = MockSpeechKitImpl(speechModule.handler)
  override val motion: MockMotionKit = MockMotionKitImpl(motionModule.handler, appContext.contentResolver)
  override val input: MockInputKit = MockInputKitImpl(mockInputModule)

  /**
   * Runs after every property above is initialised, so each registered service already has its
   * dependencies in place.
   */
  init {
    // The ASR engine is supplied as a factory, so a SpeechRecognizerAsrEngine is created only when
    // the handler asks for one.
    speechModule.handler.setAsrEngineFactory { SpeechRecognizerAsrEngine(appContext) }
    // Seven services are registered with the simulated connection, including a PermissionsService
    // and a PeerBuildInfoService built here and held by no property.
    fakeLinkedDevice.simulatedWearableConnection.register(
        remoteSessionService,
    )
    fakeLinkedDevice.simulatedWearableConnection.register(
        dwaService,
    )
    fakeLinkedDevice.simulatedWearableConnection.register(
        mediaStreamingWarpService,
    )
    fakeLinkedDevice.simulatedWearableConnection.register(
        mediaManagementService,
    )
    fakeLinkedDevice.simulatedWearableConnection.register(
        PermissionsService(isPermissionEffectivelyGranted),
    )
    fakeLinkedDevice.simulatedWearableConnection.register(
        PeerBuildInfoService(firmwareVersion),
    )
    fakeLinkedDevice.simulatedWearableConnection.register(
        voiceInvocationService,
    )
  }

  /**
   * TAG labels the warning logged when the capture module cannot be linked.
   */
  private companion object {
    private const val TAG = "DAT:MockDevice"
  }
}
