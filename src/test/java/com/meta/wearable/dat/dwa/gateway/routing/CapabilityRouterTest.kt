/*
 * Walks CapabilityRouter through the ways it refuses or accepts requests for one stream capability
 * handler, and checks how StreamError maps the error codes it returns. The fake handler answers
 * every request with OK, records each payload it receives and keeps an active flag that activate
 * and deactivate flip. The fake permission bridge grants or denies according to a local flag. The
 * steps build on each other and must stay in order: a request before any add, an add with
 * permission denied, an add while health is critical, and then an add after recovery followed by a
 * plain request.
 */
package com.meta.wearable.dat.dwa.gateway.routing

import com.google.protobuf.ByteString
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.DwaRequestHeader
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapabilityRouterTest {

  /**
   * The handler accepts every request and records the payload it was given; whether it is active
   * is only the flag the router sets.
   */
  private class StreamHandler : CapabilityHandler {
    var active = false
    var payloads = mutableListOf<ByteArray?>()
    override val capability = Capability.CAPABILITY_STREAM
    override val minVersion = 1
    override val maxVersion = 1
    override val requiredPermissions = setOf("android.permission.CAMERA")

    override fun isAvailable() = true

    override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
      payloads += capabilityPayload
      return DwaApiResponse.newBuilder().setStatus(ResponseStatus.RESPONSE_STATUS_OK).build()
    }

    override fun activate() {
      active = true
    }

    override fun deactivate() {
      active = false
    }

    override fun isActive() = active
  }

  /**
   * Requests use protocol version 1, the handler's minVersion and maxVersion.
   */
  private fun request(body: DwaRequestBody.Builder) =
      DwaRequest.newBuilder()
          .setHeader(
              DwaRequestHeader.newBuilder()
                  .setProtocolVersion(1)
                  .setMessageId("m")
                  .setCapability(Capability.CAPABILITY_STREAM))
          .setBody(body)
          .build()

  /**
   * Adds the stream capability; the test sends this same request several times under different
   * conditions.
   */
  private val add =
      request(DwaRequestBody.newBuilder().setAddCapability(AddCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_STREAM)))

  @Test
  fun refusedCapabilitiesCarryTheCodeThatMapsToTheirStreamError() {
    var granted = false
    val handler = StreamHandler()
    val bridge =
        object : PermissionBridgeClient {
          override fun checkPermission(appPackage: String, permission: String) =
              if (granted) PermissionCheckOutcome.Granted else PermissionCheckOutcome.Denied
        }
    val router = CapabilityRouter(mapOf(Capability.CAPABILITY_STREAM to handler), permissionBridgeClient = bridge)
    // The package is the one the bridge would be asked about, though this bridge ignores it.
    router.setConnectedAppPackage("com.example.app")

    // Requests to a capability that was never added are refused before the handler.
    val early = router.route(request(DwaRequestBody.newBuilder().setCapabilityPayload(ByteString.copyFromUtf8("x"))))
    assertEquals(ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE, early.error.code)
    // StreamError maps the not-active code to CRITICAL_STREAM_ERROR.
    assertEquals(StreamError.CRITICAL_STREAM_ERROR, StreamError.fromDwaErrorCode(early.error.code))

    val denied = router.route(add)
    assertEquals(ResponseStatus.RESPONSE_STATUS_ERROR, denied.status)
    assertEquals(StreamError.PERMISSIONS_DENIED, StreamError.fromDwaErrorCode(denied.error.code))
    // A denied add does not activate the handler.
    assertFalse(handler.active)

    // While health is critical the add is refused even with permission granted, and its code maps
    // to PEAK_POWER_LIMIT.
    router.onHealthCritical()
    granted = true
    assertEquals(StreamError.PEAK_POWER_LIMIT, StreamError.fromDwaErrorCode(router.route(add).error.code))

    router.onHealthRecovered()
    // After recovery the same add succeeds and reports the capability as active.
    assertTrue(router.route(add).addCapability.active)
    // With no payload in the body the handler gets null, not an empty array.
    router.route(request(DwaRequestBody.newBuilder()))
    // Only this last request reached handle, because every earlier one was refused first, so the
    // list holds exactly one null.
    assertEquals(listOf<ByteArray?>(null), handler.payloads)
  }
}
