package com.meta.media.stream.proto

import com.facebook.wearable.common.comms.rtc.hera.proto.EndVideoRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.StartVideoRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoCapability
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WarpProtoRoundTripTest {

  @Test
  fun sessionSettingsSurviveTheWire() {
    // Built as the SDK's WarpEventCoordinator sends them after registration.
    val sent =
        SessionSettings.newBuilder()
            .setTimerSettings(TimerSettings.newBuilder().setDoffTimerSec(15).setInactivityTimerSec(360))
            .setOverrideSettings(
                OverrideSettings.newBuilder().setAllowFrameCapture(true).setBypassDonCheck(true))
            .setApplicationType(ApplicationType.APPLICATION_TYPE_UNKNOWN)
            .setApplicationName("DAT")
            .setSupportedVersions(SupportedVersions.newBuilder().setMinVersion(100).setMaxVersion(100))
            .build()

    val received = SessionSettings.parseFrom(sent.toByteArray())

    assertEquals("DAT", received.applicationName)
    assertTrue(received.hasSupportedVersions())
    assertEquals(100, received.supportedVersions.minVersion)
    assertEquals(100, received.supportedVersions.maxVersion)
    assertEquals(360, received.timerSettings.inactivityTimerSec)
    assertTrue(received.overrideSettings.allowFrameCapture)
    // The glasses send photos as coordination types 34 and 35, the numbers WarpTransport matches.
    assertEquals(34, MessageType.MESSAGE_TYPE_PHOTO_CAST_BUFFER.ordinal)
    assertEquals(35, MessageType.MESSAGE_TYPE_PHOTO_CAST_BUFFER_END.ordinal)
  }

  @Test
  fun videoStreamControlCarriesOneRequest() {
    // Built as WarpTransport.sendVideoStartRequest does.
    val start =
        VideoStreamControlMessage.newBuilder()
            .setStreamId(117)
            .setStartRequest(
                StartVideoRequest.newBuilder()
                    .setPreferredWidth(504)
                    .setPreferredHeight(896)
                    .setPreferredFps(30)
                    .setPreferredIFrameInterval(1)
                    .addCapabilities(VideoCapability.newBuilder().setMime("video/hevc")))
            .build()

    val received = VideoStreamControlMessage.parseFrom(start.toByteArray())

    assertEquals(117, received.streamId)
    assertTrue(received.hasStartRequest())
    assertEquals(896, received.startRequest.preferredHeight)
    assertEquals(listOf("video/hevc"), received.startRequest.capabilitiesList.map { it.mime })

    // Start and end requests are alternatives: setting the end request drops the start request.
    val end =
        VideoStreamControlMessage.parseFrom(
            received.toBuilder().setEndRequest(EndVideoRequest.getDefaultInstance()).build().toByteArray())
    assertTrue(end.hasEndRequest())
    assertFalse(end.hasStartRequest())
  }
}
