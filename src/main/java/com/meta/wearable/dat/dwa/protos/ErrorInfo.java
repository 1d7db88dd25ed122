package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class ErrorInfo extends GeneratedMessageLite<ErrorInfo, ErrorInfo.Builder>
    implements com.meta.wearable.dat.dwa.protos.ErrorInfoOrBuilder {
  private int code_;
  private String message_ = "";
  private boolean recoverable_;

  private ErrorInfo() {}

  /**
   * Protobuf type {@code ErrorInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ErrorInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:ErrorInfo)
      com.meta.wearable.dat.dwa.protos.ErrorInfoOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.ErrorInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.ErrorCode code = 1;</code>
     * @return The enum numeric value on the wire for code.
     */
    @java.lang.Override
    public int getCodeValue() {
      return instance.getCodeValue();
    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @param value The enum numeric value on the wire for code to set.
     * @return This builder for chaining.
     */
    public Builder setCodeValue(int value) {
      copyOnWrite();
      instance.setCodeValue(value);
      return this;
    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.protos.ErrorCode getCode() {
      return instance.getCode();
    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(com.meta.wearable.dat.dwa.protos.ErrorCode value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }

    /**
     * <code>string message = 2;</code>
     * @return The message.
     */
    @java.lang.Override
    public String getMessage() {
      return instance.getMessage();
    }
    /**
     * <code>string message = 2;</code>
     * @return The bytes for message.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 2;</code>
     * @param value The message to set.
     * @return This builder for chaining.
     */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <code>string message = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <code>string message = 2;</code>
     * @param value The bytes for message to set.
     * @return This builder for chaining.
     */
    public Builder setMessageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    /**
     * <code>bool recoverable = 3;</code>
     * @return The recoverable.
     */
    @java.lang.Override
    public boolean getRecoverable() {
      return instance.getRecoverable();
    }
    /**
     * <code>bool recoverable = 3;</code>
     * @param value The recoverable to set.
     * @return This builder for chaining.
     */
    public Builder setRecoverable(boolean value) {
      copyOnWrite();
      instance.setRecoverable(value);
      return this;
    }
    /**
     * <code>bool recoverable = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecoverable() {
      copyOnWrite();
      instance.clearRecoverable();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ErrorInfo)
  }
  public static final int CODE_FIELD_NUMBER = 1;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  public static final int RECOVERABLE_FIELD_NUMBER = 3;
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.protos.ErrorInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "message_",
            "recoverable_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.ErrorInfo> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.protos.ErrorInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.protos.ErrorInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * <code>.ErrorCode code = 1;</code>
   * @return The enum numeric value on the wire for code.
   */
  @java.lang.Override
  public int getCodeValue() {
    return code_;
  }
  /**
   * <code>.ErrorCode code = 1;</code>
   * @return The code.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.protos.ErrorCode getCode() {
    com.meta.wearable.dat.dwa.protos.ErrorCode result = com.meta.wearable.dat.dwa.protos.ErrorCode.forNumber(code_);
    return result == null ? com.meta.wearable.dat.dwa.protos.ErrorCode.UNRECOGNIZED : result;
  }
  /**
   * <code>.ErrorCode code = 1;</code>
   * @param value The enum numeric value on the wire for code to set.
   */
  private void setCodeValue(int value) {
      code_ = value;
  }
  /**
   * <code>.ErrorCode code = 1;</code>
   * @param value The code to set.
   */
  private void setCode(com.meta.wearable.dat.dwa.protos.ErrorCode value) {
    code_ = value.getNumber();

  }
  /**
   * <code>.ErrorCode code = 1;</code>
   */
  private void clearCode() {

    code_ = 0;
  }

  /**
   * <code>string message = 2;</code>
   * @return The message.
   */
  @java.lang.Override
  public String getMessage() {
    return message_;
  }
  /**
   * <code>string message = 2;</code>
   * @return The bytes for message.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(message_);
  }
  /**
   * <code>string message = 2;</code>
   * @param value The message to set.
   */
  private void setMessage(
      String value) {
    value.getClass();

    message_ = value;
  }
  /**
   * <code>string message = 2;</code>
   */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <code>string message = 2;</code>
   * @param value The bytes for message to set.
   */
  private void setMessageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();

  }

  /**
   * <code>bool recoverable = 3;</code>
   * @return The recoverable.
   */
  @java.lang.Override
  public boolean getRecoverable() {
    return recoverable_;
  }
  /**
   * <code>bool recoverable = 3;</code>
   * @param value The recoverable to set.
   */
  private void setRecoverable(boolean value) {

    recoverable_ = value;
  }
  /**
   * <code>bool recoverable = 3;</code>
   */
  private void clearRecoverable() {

    recoverable_ = false;
  }

  public static com.meta.wearable.dat.dwa.protos.ErrorInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.protos.ErrorInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.ErrorInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // @@protoc_insertion_point(class_scope:ErrorInfo)
  private static final com.meta.wearable.dat.dwa.protos.ErrorInfo DEFAULT_INSTANCE;
  static {
    ErrorInfo defaultInstance = new ErrorInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ErrorInfo.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.ErrorInfo> PARSER;
}
