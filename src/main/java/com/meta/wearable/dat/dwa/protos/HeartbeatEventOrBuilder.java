package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by HeartbeatEvent and its Builder. Enum getters return UNRECOGNIZED for numbers
 * the enum doesn't list, while the *Value getters keep the raw number. uint64 and uint32 fields
 * sit in signed Java types, so large values read as negative.
 */
public interface HeartbeatEventOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>uint64 sequence_number = 1;</code>
   * @return The sequenceNumber.
   */
  long getSequenceNumber();

  /**
   * <code>SignalQuality signal_quality = 2;</code>
   * @return The enum numeric value on the wire for signalQuality.
   */
  int getSignalQualityValue();
  /**
   * <code>SignalQuality signal_quality = 2;</code>
   * @return The signalQuality.
   */
  SignalQuality getSignalQuality();

  /**
   * <code>int32 raw_signal_strength = 3;</code>
   * @return The rawSignalStrength.
   */
  int getRawSignalStrength();

  /**
   * <code>DonState don_state = 4;</code>
   * @return The enum numeric value on the wire for donState.
   */
  int getDonStateValue();
  /**
   * <code>DonState don_state = 4;</code>
   * @return The donState.
   */
  DonState getDonState();

  /**
   * <code>HingeState hinge_state = 5;</code>
   * @return The enum numeric value on the wire for hingeState.
   */
  int getHingeStateValue();
  /**
   * <code>HingeState hinge_state = 5;</code>
   * @return The hingeState.
   */
  HingeState getHingeState();

  /**
   * <code>uint32 battery_level = 6;</code>
   * @return The batteryLevel.
   */
  int getBatteryLevel();
}
