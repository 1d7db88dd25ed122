package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by CapabilityInfo and its Builder. Unset fields read as 0 or false.
 * getCapabilityValue keeps numbers that getCapability shows as UNRECOGNIZED.
 */
public interface CapabilityInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   * @return The capability.
   */
  Capability getCapability();
  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   * @return The enum numeric value on the wire for capability.
   */
  int getCapabilityValue();

  /**
   * <code>bool available = 2;</code>
   * @return The available.
   */
  boolean getAvailable();

  /**
   * <code>int32 min_version = 3;</code>
   * @return The minVersion.
   */
  int getMinVersion();

  /**
   * <code>int32 max_version = 4;</code>
   * @return The maxVersion.
   */
  int getMaxVersion();
}
