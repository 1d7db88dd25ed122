package com.meta.wearable.dat.core.internal.device

import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.CodedOutputStream
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest {
  // Build 100 is far below the minimum firmware of a Ray-Ban Meta (type 258).
  private val socBuild = "user/glasses/release/1/100:user"

  // The glasses' build info service answers GetInfo (type 1) with DeviceInfo (type 3).
  private val glasses =
      FakeGlasses(
          DeviceManager(),
          GlassesService(100) { channel, buffer ->
            if (buffer.type == 1) {
              val bytes = ByteArrayOutputStream()
              CodedOutputStream.newInstance(bytes).apply { writeString(1, socBuild) }.flush()
              channel.send(TypedBuffer(3, bytes.toByteArray()))
            }
          },
      )

  @After
  fun tearDown() {
    glasses.deviceManager.stop()
  }

  @Test
  fun firmwareFromPeerBuildInfoDecidesCompatibility() {
    awaitTrue { glasses.deviceManager.getDeviceMetadata(glasses.id)?.firmwareInfo == socBuild }
    assertEquals(
        DeviceCompatibility.DEVICE_UPDATE_REQUIRED,
        glasses.deviceManager.getDeviceMetadata(glasses.id)?.compatibility,
    )

    // A session on a device that needs an update does not start.
    val session = DeviceSession(glasses.id, SessionManager(glasses.deviceManager, "app"), {})
    session.start()
    assertEquals(DeviceSessionState.IDLE, session.state.value)
  }
}
