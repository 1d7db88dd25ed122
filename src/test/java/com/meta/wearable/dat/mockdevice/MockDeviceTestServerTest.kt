package com.meta.wearable.dat.mockdevice

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MockDeviceTestServerTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()
  private val kit = MockDeviceKit.getInstance(context)
  /**
   * Stays 0 until setUp stores the port the server really bound.
   */
  private var port = 0

  @Before
  fun setUp() {
    kit.enable(MockDeviceKitConfig(true, true))
    // Port 0 lets the system pick a free port, so tests never collide on a fixed one. getOrThrow
    // makes setUp fail if the server cannot start.
    port = kit.startTestServer(0).getOrThrow()
  }

  @After
  fun tearDown() {
    kit.stopTestServer()
    kit.disable()
  }

  private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
    val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (body != null) {
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json")
      connection.outputStream.use { it.write(body.toByteArray()) }
    }
    val code = connection.responseCode
    // HttpURLConnection throws when inputStream is read on a status of 400 or more, so the error
    // stream is read instead. A null error stream, meaning no body, gives "".
    val stream = if (code < 400) connection.inputStream else connection.errorStream
    return code to (stream?.use { String(it.readBytes()) } ?: "")
  }

  private fun ok(path: String, body: String): JSONObject {
    val (code, text) = call("POST", path, body)
    // The response text is the assertion message, so a failed call shows the server's reply.
    assertEquals(text, 200, code)
    return JSONObject(text)
  }

  @Test
  fun scenarioOverHttpDrivesTheKit() {
    // Pairing returns the new id as a string, and the kit must then list exactly that one device.
    val deviceId = ok("/device/pair", """{"deviceType":"Ray-Ban Meta"}""").getString("deviceId")
    assertEquals(listOf(deviceId), kit.pairedDevices.map { it.deviceIdentifier.toString() })
    val id: DeviceIdentifier = kit.pairedDevices.single().deviceIdentifier

    ok("/device/power-on", """{"deviceId":"$deviceId"}""")
    // Power-on finishes asynchronously, so the test waits until the SDK reports the device
    // CONNECTED before donning it.
    awaitTrue { Wearables.getDevicesMetadata()[id]?.value?.linkState == LinkState.CONNECTED }
    ok("/device/don", """{"deviceId":"$deviceId"}""")

    // The asset is copied to the kit's cache before the feed is set; a missing one is refused.
    ok("/camera/set-feed", """{"deviceId":"$deviceId","resourceName":"test_feed","ext":"mp4"}""")
    // The resource name "none" has no asset behind it, so the server must answer 400 rather than
    // set a feed.
    val missing =
        call("POST", "/camera/set-feed", """{"deviceId":"$deviceId","resourceName":"none","ext":"mp4"}""")
    assertEquals(400, missing.first)

    ok("/captouch/tap", """{"deviceId":"$deviceId"}""")

    ok("/permissions/set", """{"permission":"camera","status":"denied"}""")
    // The permission set over HTTP is read back through the SDK. runBlocking is needed because
    // checkPermissionStatus suspends.
    assertEquals(
        PermissionStatus.Denied,
        runBlocking { Wearables.checkPermissionStatus(Permission.CAMERA) }.getOrNull(),
    )

    val state = JSONObject(call("GET", "/device/state").second)
    assertEquals(1, state.getInt("pairedDeviceCount"))
    assertEquals(deviceId, state.getJSONArray("deviceIds").getString(0))

    val (capabilitiesCode, capabilities) = call("GET", "/capabilities")
    assertEquals(200, capabilitiesCode)
    val routes = JSONObject(capabilities).getJSONArray("routes")
    // Both the route count and the position of /device/pair are pinned, so adding, removing or
    // reordering a route breaks these checks.
    assertEquals(44, routes.length())
    assertEquals("/device/pair", routes.getJSONObject(3).getString("path"))

    // The preview page is served with its host script and the server's own origin let in.
    val (pageCode, page) = call("GET", "/")
    assertEquals(200, pageCode)
    assertTrue(page.contains("<script src=\"host.js\"></script>") && page.contains("connect-src 'self'"))

    ok("/device/unpair", """{"deviceId":"$deviceId"}""")
    assertTrue(kit.pairedDevices.isEmpty())
  }

  @Test
  fun malformedRequestAndUnknownPathGetTheirErrors() {
    // A raw socket lets the test send an invalid request line that HttpURLConnection would not
    // produce. readBytes reads to end of stream, so this only returns once the server closes the
    // connection.
    val response =
        Socket("127.0.0.1", port).use { socket ->
          socket.getOutputStream().write("GARBAGE\r\n\r\n".toByteArray())
          String(socket.getInputStream().readBytes())
        }
    assertTrue(response, response.startsWith("HTTP/1.1 400 "))

    val (code, body) = call("GET", "/no/such/path")
    assertEquals(404, code)
    assertEquals("not found", JSONObject(body).getString("error"))
  }

  private fun awaitTrue(condition: () -> Boolean) {
    // Every wait gets a 5-second budget; each pass runs pending main-looper work and then sleeps
    // 10 ms.
    val deadline = System.currentTimeMillis() + 5_000
    while (!condition()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline)
      ShadowLooper.idleMainLooper()
      Thread.sleep(10)
    }
  }
}
