/*
 * Opens a typed channel to a linked device, sends one subscribe request, and turns each incoming
 * state update into telemetry plus a callback with the raw proto. The channel field is the only
 * shared state: subscribe() sets it and close() clears it, after which subscribe() can run again.
 * A missing connection, channel errors and bad updates are logged and recorded to telemetry
 * instead of being thrown.
 */
package com.meta.wearable.dat.core.internal.device

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.proto.DeviceState
import com.meta.coreux.session.proto.DeviceStateSubscribeRequest
import com.meta.coreux.session.proto.DeviceStateUpdate
import com.meta.coreux.session.proto.MessageType
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.health.ChargingStateMapper
import com.meta.wearable.dat.core.internal.health.DonStateMapper
import com.meta.wearable.dat.core.internal.health.HingeStateMapper
import com.meta.wearable.dat.core.internal.health.ThermalLevelMapper
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * Manages the device-state channel of a linked device.
 *
 * Subscribes to push updates carrying thermal level, battery, charging, don, and hinge state from
 * the device.
 */
internal class DeviceStateChannel(
    private val linkedDevice: LinkedDevice,
    private val deviceIdentifier: DeviceIdentifier,
    private val telemetry: DeviceStateTelemetry = DeviceStateTelemetry(deviceIdentifier),
    private val onDeviceState: (DeviceState) -> Unit,
) {
  /**
   * Non-null while subscribed; it also keeps subscribe() from opening a second channel.
   */
  private var channel: LocalChannel? = null

  fun subscribe() {
    if (channel != null) return

    // Without a connection nothing is opened and channel stays null, so a later subscribe() can
    // retry.
    val connection =
        linkedDevice.connection
            ?: run {
              BLog.w(TAG, "No connection available for device $deviceIdentifier")
              telemetry.recordError("device_state_no_connection")
              return
            }

    val localChannel = connection.openChannel(DEVICE_STATE_BRIDGE_CHANNEL_TYPE)
    channel = localChannel

    // Handlers are attached before the request below is sent, so a reply to it has a receiver.
    localChannel.setOnReceived { buffer -> handleReceived(buffer) }
    localChannel.setOnError { error ->
      BLog.e(TAG, "Device-state channel error for $deviceIdentifier", error)
      // The error code's value is appended to the event name, giving one telemetry key per code.
      telemetry.recordError("device_state_channel_error_${error.error.value}")
    }
    // Closing is only logged and does not clear channel, so subscribe() will not reopen until
    // close() is called.
    localChannel.setOnClosed { BLog.d(TAG, "Device-state channel closed for $deviceIdentifier") }

    // The request is the empty default message, tagged with the enum ordinal as buffer type, the
    // same convention handleReceived() matches.
    val subscribeBytes = DeviceStateSubscribeRequest.getDefaultInstance().toByteArray()
    localChannel.send(
        TypedBuffer(MessageType.DEVICE_STATE_SUBSCRIBE_REQUEST.ordinal, subscribeBytes)
    )
    BLog.d(TAG, "Sent DEVICE_STATE_SUBSCRIBE_REQUEST for $deviceIdentifier")
  }

  fun close() {
    channel?.close()
    channel = null
  }

  private fun handleReceived(buffer: TypedBuffer) {
    // Any other message type is dropped without logging.
    if (buffer.type != MessageType.DEVICE_STATE_UPDATE.ordinal) return

    try {
      val update = DeviceStateUpdate.parseFrom(buffer.bytes)
      val proto = update.deviceState

      val thermalLevel = ThermalLevelMapper.fromProto(proto.thermalLevel)
      telemetry.recordThermalChange(thermalLevel)

      // A battery level of 0 becomes null, while a value such as 57 passes through unchanged.
      val batteryLevel = proto.batteryLevel.takeIf { it != 0 }

      telemetry.recordSnapshot(
          batteryLevel = batteryLevel,
          chargingState = ChargingStateMapper.fromProto(proto.chargingState),
          donState = DonStateMapper.fromProto(proto.donState),
          hingeState = HingeStateMapper.fromProto(proto.hingeState),
          thermalLevel = thermalLevel,
      )

      // The callback receives the raw proto only after telemetry is recorded; an exception it
      // throws is also caught below and counted as a parse failure.
      onDeviceState(proto)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse DEVICE_STATE_UPDATE for $deviceIdentifier", e)
      telemetry.recordError("device_state_update_parse_failed")
    }
  }

  private companion object {
    private const val TAG = "DAT:CORE:DeviceStateChannel"
    private const val DEVICE_STATE_BRIDGE_CHANNEL_TYPE = 7009
  }
}
