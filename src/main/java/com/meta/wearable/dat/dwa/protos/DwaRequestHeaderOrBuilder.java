package com.meta.wearable.dat.dwa.protos;

/**
 * Shared read-only view of the message and its builder; getCapabilityValue keeps numbers that
 * getCapability reports as UNRECOGNIZED.
 */
public interface DwaRequestHeaderOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The protocolVersion.
   */
  int getProtocolVersion();

  /**
   * @return The messageId.
   */
  java.lang.String getMessageId();
  /**
   * @return The bytes for messageId.
   */
  com.google.protobuf.ByteString
      getMessageIdBytes();

  /**
   * @return The enum numeric value on the wire for capability.
   */
  int getCapabilityValue();
  /**
   * @return The capability.
   */
  com.meta.wearable.dat.dwa.protos.Capability getCapability();

  /**
   * @return The timestampMs.
   */
  long getTimestampMs();
}
