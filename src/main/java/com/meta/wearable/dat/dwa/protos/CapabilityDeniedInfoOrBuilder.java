package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by CapabilityDeniedInfo and its Builder. getReason maps numbers other than 0, 1
 * or 2 to UNRECOGNIZED; getReasonValue keeps the raw number.
 */
public interface CapabilityDeniedInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   * @return The reason.
   */
  CapabilityDeniedReason getReason();
  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   * @return The enum numeric value on the wire for reason.
   */
  int getReasonValue();
}
