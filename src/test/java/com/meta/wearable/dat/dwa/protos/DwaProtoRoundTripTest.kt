/*
 * Serializes protobuf messages to bytes and parses them back, checking that fields, body cases and
 * unset defaults survive the encoding. The tests cover DWA capability requests and query
 * responses, stream start and stop payloads, session stop requests and responses, and the display,
 * input, motion and speech capability payloads. Each check builds a message, calls toByteArray,
 * parses the bytes with the matching parseFrom and reads the decoded fields. No channel or device
 * is involved, so a failure here points at the message definitions rather than the transport.
 * Unset fields read back as their default, which the presence checks and the SUCCESS default for
 * the session stop status rely on.
 */
package com.meta.wearable.dat.dwa.protos

import com.google.protobuf.ByteString
import com.meta.coreux.session.proto.SessionStopRequest
import com.meta.coreux.session.proto.SessionStopResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayContentRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.BackEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputDataEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionEventPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechTranscriptionEvent
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DwaProtoRoundTripTest {

  /**
   * Covers one request the phone sends and one response the glasses return.
   */
  @Test
  fun capabilityRequestAndQueryResponseSurviveTheWire() {
    // Built as DwaCapabilityChannel.sendAddCapability and sendRequest send it.
    val sent =
        DwaRequest.newBuilder()
            .setHeader(
                DwaRequestHeader.newBuilder()
                    .setProtocolVersion(2)
                    .setMessageId("m-1")
                    .setCapability(Capability.CAPABILITY_CAPTURE))
            .setBody(
                DwaRequestBody.newBuilder()
                    .setAddCapability(
                        AddCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_CAPTURE)))
            .build()

    // The assertions read from a message parsed from the bytes, not from the builder, so they test
    // what actually went over the wire.
    val received = DwaRequest.parseFrom(sent.toByteArray())

    assertEquals("m-1", received.header.messageId)
    assertEquals(Capability.CAPABILITY_CAPTURE, received.header.capability)
    // Only the body case that was set reads as present after parsing; removeCapability stays
    // absent.
    assertTrue(received.body.hasAddCapability())
    assertFalse(received.body.hasRemoveCapability())
    // The capability appears both in the header and in the add body, and both copies come through.
    assertEquals(Capability.CAPABILITY_CAPTURE, received.body.addCapability.capability)

    // The glasses' answer to a capability query, as CapabilityRouter builds it.
    val response =
        DwaApiResponse.parseFrom(
            DwaApiResponse.newBuilder()
                .setRequestMessageId("m-2")
                .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
                .setCapabilityQuery(
                    CapabilityQueryResponse.newBuilder()
                        .addCapabilities(
                            CapabilityInfo.newBuilder()
                                .setCapability(Capability.CAPABILITY_STREAM)
                                .setAvailable(true)
                                .setMaxVersion(2)))
                .build()
                .toByteArray())
    assertEquals(ResponseStatus.RESPONSE_STATUS_OK, response.status)
    assertTrue(response.hasCapabilityQuery())
    // single fails unless exactly one CapabilityInfo survived.
    val info = response.capabilityQuery.capabilitiesList.single()
    assertEquals(Capability.CAPABILITY_STREAM, info.capability)
    assertTrue(info.available)
    // An available flag of true and a maxVersion of 2 come back unchanged.
    assertEquals(2, info.maxVersion)
  }

  @Test
  fun streamStartAndStopPayloadsSurviveTheWire() {
    // Built as StreamEventCoordinator sends them and the glasses' StreamCapabilityHandler answers.
    val start =
        StreamRequestPayload.parseFrom(
            StreamRequestPayload.newBuilder()
                .setStreamStart(StreamStartRequest.getDefaultInstance())
                .build()
                .toByteArray())
    // An empty default instance still marks its field as present, because setting it writes the
    // field even with no content; the other case stays absent.
    assertTrue(start.hasStreamStart())
    assertFalse(start.hasStreamStop())

    val stop =
        StreamRequestPayload.parseFrom(
            StreamRequestPayload.newBuilder()
                .setStreamStop(StreamStopRequest.getDefaultInstance())
                .build()
                .toByteArray())
    // The stop case is likewise present when set to an empty instance.
    assertTrue(stop.hasStreamStop())

    val started =
        StreamResponsePayload.parseFrom(
            StreamResponsePayload.newBuilder()
                .setStreamStart(StreamStartResponse.newBuilder().setStarted(true))
                .build()
                .toByteArray())
    // The started flag inside the start response comes back true.
    assertTrue(started.streamStart.started)
  }

  @Test
  fun sessionStopResponseCarriesIdAndStatus() {
    // The stop request carries only the session id.
    val request = SessionStopRequest.parseFrom(
        SessionStopRequest.newBuilder().setSessionId("s-7").build().toByteArray())
    assertEquals("s-7", request.sessionId)

    val response =
        SessionStopResponse.parseFrom(
            SessionStopResponse.newBuilder()
                .setSessionId("s-7")
                .setStatus(SessionStopResponse.Status.ERROR_REQUESTED_SESSION_NOT_AVAILABLE)
                .build()
                .toByteArray())
    assertEquals("s-7", response.sessionId)
    // A non-default status survives alongside the id.
    assertEquals(SessionStopResponse.Status.ERROR_REQUESTED_SESSION_NOT_AVAILABLE, response.status)
    // The simulated glasses leave the status unset on success.
    assertEquals(
        SessionStopResponse.Status.SUCCESS,
        SessionStopResponse.parseFrom(
                SessionStopResponse.newBuilder().setSessionId("s-7").build().toByteArray())
            .status)
  }

  @Test
  fun glassesCapabilityPayloadsSurviveTheWire() {
    val display =
        DisplayRequestPayload.parseFrom(
            DisplayRequestPayload.newBuilder()
                .setDisplayContent(
                    DisplayContentRequest.newBuilder().setPayload(ByteString.copyFromUtf8("<p/>")))
                .build()
                .toByteArray())
    assertTrue(display.hasDisplayContent())
    // toStringUtf8 decodes the bytes that copyFromUtf8 wrote, so the markup text comes back
    // unchanged.
    assertEquals("<p/>", display.displayContent.payload.toStringUtf8())

    val input =
        InputEventPayload.parseFrom(
            InputEventPayload.newBuilder()
                .setInputData(
                    InputDataEvent.newBuilder()
                        .addEvents(
                            InputEvent.newBuilder()
                                .setSource(InputSource.INPUT_SOURCE_CAPTOUCH)
                                .setTimestampMs(42L)
                                .setBack(BackEvent.getDefaultInstance())))
                .build()
                .toByteArray())
    // single fails unless exactly one input event came through.
    val event = input.inputData.eventsList.single()
    assertEquals(InputSource.INPUT_SOURCE_CAPTOUCH, event.source)
    assertEquals(42L, event.timestampMs)
    // Only back was set on the event, so back reads as present and select as absent, while source
    // and timestamp come through as well.
    assertTrue(event.hasBack())
    assertFalse(event.hasSelect())

    val motion =
        MotionEventPayload.parseFrom(
            MotionEventPayload.newBuilder()
                .setImuData(
                    ImuDataEvent.newBuilder()
                        .addSamples(
                            MotionSample.newBuilder()
                                .setTimestampNs(7L)
                                .setAccelerometer(Vector3.newBuilder().setZ(9.81f))))
                .build()
                .toByteArray())
    val sample = motion.imuData.samplesList.single()
    // The comparison uses a delta of 0, exact float equality, because a float field is stored as
    // 32 bits and read back bit for bit.
    assertEquals(9.81f, sample.accelerometer.z, 0f)
    // The gyroscope was never set, so it reads as absent even though the accelerometer on the same
    // sample is present.
    assertFalse(sample.hasGyroscope())

    val speech =
        SpeechEventPayload.parseFrom(
            SpeechEventPayload.newBuilder()
                .setSpeechEvent(
                    SpeechEvent.newBuilder()
                        .setTranscription(
                            SpeechTranscriptionEvent.newBuilder()
                                .setText("hello")
                                .setIsFinal(true)
                                .setConfidence(0.5f)))
                .build()
                .toByteArray())
    // The text and isFinal of the transcription survive, and no completion case appears because
    // none was set.
    assertEquals("hello", speech.speechEvent.transcription.text)
    assertTrue(speech.speechEvent.transcription.isFinal)
    assertFalse(speech.speechEvent.hasCompletion())
  }
}
