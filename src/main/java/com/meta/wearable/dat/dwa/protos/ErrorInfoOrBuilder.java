package com.meta.wearable.dat.dwa.protos;

/**
 * Read-only view shared by ErrorInfo and its Builder. getCode gives UNRECOGNIZED for a wire number
 * with no matching constant, while getCodeValue keeps the raw number.
 */
public interface ErrorInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ErrorInfo)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.ErrorCode code = 1;</code>
   * @return The enum numeric value on the wire for code.
   */
  int getCodeValue();
  /**
   * <code>.ErrorCode code = 1;</code>
   * @return The code.
   */
  com.meta.wearable.dat.dwa.protos.ErrorCode getCode();

  /**
   * <code>string message = 2;</code>
   * @return The message.
   */
  String getMessage();
  /**
   * <code>string message = 2;</code>
   * @return The bytes for message.
   */
  com.google.protobuf.ByteString
      getMessageBytes();

  /**
   * <code>bool recoverable = 3;</code>
   * @return The recoverable.
   */
  boolean getRecoverable();
}
