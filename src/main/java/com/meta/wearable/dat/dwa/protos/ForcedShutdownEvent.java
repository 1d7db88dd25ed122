package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class ForcedShutdownEvent extends GeneratedMessageLite<ForcedShutdownEvent, ForcedShutdownEvent.Builder>
    implements ForcedShutdownEventOrBuilder {
  private int reason_;

  private ForcedShutdownEvent() {}

  /**
   * Protobuf type {@code ForcedShutdownEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ForcedShutdownEvent, Builder> implements
      // @@protoc_insertion_point(builder_implements:ForcedShutdownEvent)
      ForcedShutdownEventOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.SessionEndReason reason = 1;</code>
     * @return The enum numeric value on the wire for reason.
     */
    @java.lang.Override
    public int getReasonValue() {
      return instance.getReasonValue();
    }
    /**
     * <code>.SessionEndReason reason = 1;</code>
     * @param value The enum numeric value on the wire for reason to set.
     * @return This builder for chaining.
     */
    public Builder setReasonValue(int value) {
      copyOnWrite();
      instance.setReasonValue(value);
      return this;
    }
    /**
     * <code>.SessionEndReason reason = 1;</code>
     * @return The reason.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.protos.SessionEndReason getReason() {
      return instance.getReason();
    }
    /**
     * <code>.SessionEndReason reason = 1;</code>
     * @param value The reason to set.
     * @return This builder for chaining.
     */
    public Builder setReason(com.meta.wearable.dat.dwa.protos.SessionEndReason value) {
      copyOnWrite();
      instance.setReason(value);
      return this;
    }
    /**
     * <code>.SessionEndReason reason = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearReason() {
      copyOnWrite();
      instance.clearReason();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ForcedShutdownEvent)
  }
  public static final int REASON_FIELD_NUMBER = 1;
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "reason_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent>(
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
   * <code>.SessionEndReason reason = 1;</code>
   * @return The enum numeric value on the wire for reason.
   */
  @java.lang.Override
  public int getReasonValue() {
    return reason_;
  }
  /**
   * <code>.SessionEndReason reason = 1;</code>
   * @return The reason.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.protos.SessionEndReason getReason() {
    com.meta.wearable.dat.dwa.protos.SessionEndReason result = com.meta.wearable.dat.dwa.protos.SessionEndReason.forNumber(reason_);
    return result == null ? com.meta.wearable.dat.dwa.protos.SessionEndReason.UNRECOGNIZED : result;
  }
  /**
   * <code>.SessionEndReason reason = 1;</code>
   * @param value The enum numeric value on the wire for reason to set.
   */
  private void setReasonValue(int value) {
      reason_ = value;
  }
  /**
   * <code>.SessionEndReason reason = 1;</code>
   * @param value The reason to set.
   */
  private void setReason(com.meta.wearable.dat.dwa.protos.SessionEndReason value) {
    reason_ = value.getNumber();

  }
  /**
   * <code>.SessionEndReason reason = 1;</code>
   */
  private void clearReason() {

    reason_ = 0;
  }

  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // @@protoc_insertion_point(class_scope:ForcedShutdownEvent)
  private static final com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent DEFAULT_INSTANCE;
  static {
    ForcedShutdownEvent defaultInstance = new ForcedShutdownEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ForcedShutdownEvent.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent> PARSER;
}
