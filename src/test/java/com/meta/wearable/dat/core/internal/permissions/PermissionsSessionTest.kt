/*
 * Tests permission checks against a simulated glasses permissions service registered under id
 * 2552. Packets are stepped by hand, and the coroutine runs on Robolectric's main looper. The
 * check helper therefore launches the call, idles the looper, advances packets and idles again,
 * then returns a reader for the result. One test maps the device's permission list to Granted and
 * Denied. The other keeps the service silent and moves the looper clock 10 seconds ahead to reach
 * the timeout.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.fake.FakeLinkedDeviceImpl
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionEntry
import com.meta.wearable.remotepermissions.PermissionsList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionsSessionTest {
  /**
   * The low radio is simulated before the lease is taken, so the link can come up.
   */
  private val device =
      FakeLinkedDeviceImpl("glasses", 0, autoAdvanceDataXPackets = false).apply { simulateLow(true) }
  // Held for the whole test: a lease that is garbage collected is disposed.
  private val lease = device.createLinkLease(0, 1) {}

  /** The glasses' permissions service; it answers with [granted] or, when null, stays silent. */
  private fun glassesAnswer(granted: Map<String, Boolean>?) =
      device.simulatedWearableConnection.register(
          object : Service(2552) {
            override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
              // With no map, the service returns without answering; the timeout test relies on
              // this.
              if (granted == null) return
              val list = PermissionsList.newBuilder()
              granted.forEach { (name, isGranted) ->
                list.addPermissions(
                    PermissionEntry.newBuilder().setPermissionName(name).setUserGranted(isGranted))
              }
              channel.send(
                  TypedBuffer(MessageType.PERMISSIONS_LIST.value, list.build().toByteArray()))
            }
          })

  private fun check(
      session: PermissionsSession,
      permission: Permission,
  ): () -> DatResult<PermissionStatus, PermissionError>? {
    var result: DatResult<PermissionStatus, PermissionError>? = null
    CoroutineScope(Dispatchers.Main).launch { result = session.checkPermission(permission) }
    ShadowLooper.idleMainLooper()
    // Packets only move when advanced here; three rounds are what this helper gives a request and
    // its answer before the result is read.
    repeat(3) { device.advanceDataXPackets() }
    ShadowLooper.idleMainLooper()
    // Returns a reader instead of the value, so a caller can look again after moving the clock.
    return { result }
  }

  @Test
  fun theDevicePermissionListMapsToGrantedAndDenied() {
    glassesAnswer(mapOf("android.permission.CAMERA" to true, "android.permission.MICROPHONE" to false))
    val session = PermissionsSession(DeviceManager(), device)

    assertEquals(PermissionStatus.Granted, check(session, Permission.CAMERA)()?.getOrNull())
    assertEquals(PermissionStatus.Denied, check(session, Permission.MICROPHONE)()?.getOrNull())
  }

  @Test
  fun aSilentDeviceTimesOutToRequestTimeout() {
    glassesAnswer(null)
    val pending = check(PermissionsSession(DeviceManager(), device), Permission.CAMERA)
    // The service stays silent, so nothing is available right after the packets are stepped.
    assertEquals(null, pending())

    // Idling the main looper through 10 seconds of simulated time runs the pending timeout.
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
    assertEquals(PermissionError.REQUEST_TIMEOUT, pending()?.errorOrNull())
  }
}
