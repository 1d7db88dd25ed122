package com.meta.wearable.dat.dwa.protos;

/**
 * Read access shared by DeviceHealthUpdate and its builder; the *Value getters keep wire numbers
 * the enums lack.
 */
public interface DeviceHealthUpdateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The enum numeric value on the wire for thermalLevel.
   */
  int getThermalLevelValue();
  /**
   * @return The thermalLevel.
   */
  com.meta.wearable.dat.dwa.protos.ThermalLevel getThermalLevel();

  /**
   * @return The enum numeric value on the wire for peakPowerLevel.
   */
  int getPeakPowerLevelValue();
  /**
   * @return The peakPowerLevel.
   */
  com.meta.wearable.dat.dwa.protos.PeakPowerLevel getPeakPowerLevel();
}
