package com.meta.wearable.dat.dwa.protos;

/**
 * Shared by ForcedShutdownEvent and its Builder; getReason maps unknown numbers to UNRECOGNIZED,
 * getReasonValue keeps them.
 */
public interface ForcedShutdownEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ForcedShutdownEvent)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.SessionEndReason reason = 1;</code>
   * @return The enum numeric value on the wire for reason.
   */
  int getReasonValue();
  /**
   * <code>.SessionEndReason reason = 1;</code>
   * @return The reason.
   */
  com.meta.wearable.dat.dwa.protos.SessionEndReason getReason();
}
