package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class StreamResponsePayload extends GeneratedMessageLite<
    StreamResponsePayload, StreamResponsePayload.Builder> implements
    StreamResponsePayloadOrBuilder {
  private StreamResponsePayload() {
  }
  private int responseTypeCase_ = 0;
  private java.lang.Object responseType_;
  public enum ResponseTypeCase {
    STREAM_START(1),
    STREAM_STOP(2),
    RESPONSETYPE_NOT_SET(0);
    private final int value;
    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
        case 1: return STREAM_START;
        case 2: return STREAM_STOP;
        case 0: return RESPONSETYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public ResponseTypeCase
  getResponseTypeCase() {
    return ResponseTypeCase.forNumber(
        responseTypeCase_);
  }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }

  public static final int STREAM_START_FIELD_NUMBER = 1;
  /**
   * @return Whether the streamStart field is set.
   */
  public boolean hasStreamStart() {
    return responseTypeCase_ == 1;
  }
  /**
   * @return The streamStart.
   */
  public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse getStreamStart() {
    if (responseTypeCase_ == 1) {
       return (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.getDefaultInstance();
  }
  private void setStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 1;
  }
  private void mergeStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse value) {
    value.getClass();
  if (responseTypeCase_ == 1
        && responseType_ != com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.newBuilder((com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 1;
  }
  private void clearStreamStart() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static final int STREAM_STOP_FIELD_NUMBER = 2;
  /**
   * @return Whether the streamStop field is set.
   */
  public boolean hasStreamStop() {
    return responseTypeCase_ == 2;
  }
  /**
   * @return The streamStop.
   */
  public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse getStreamStop() {
    if (responseTypeCase_ == 2) {
       return (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse.getDefaultInstance();
  }
  private void setStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 2;
  }
  private void mergeStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse value) {
    value.getClass();
  if (responseTypeCase_ == 2
        && responseType_ != com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse.newBuilder((com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 2;
  }
  private void clearStreamStop() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload, Builder> implements
      com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public ResponseTypeCase
        getResponseTypeCase() {
      return instance.getResponseTypeCase();
    }

    public Builder clearResponseType() {
      copyOnWrite();
      instance.clearResponseType();
      return this;
    }

    /**
     * @return Whether the streamStart field is set.
     */
    public boolean hasStreamStart() {
      return instance.hasStreamStart();
    }
    /**
     * @return The streamStart.
     */
    public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse getStreamStart() {
      return instance.getStreamStart();
    }
    public Builder setStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse value) {
      copyOnWrite();
      instance.setStreamStart(value);
      return this;
      }
    public Builder setStreamStart(
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamStart(builderForValue.build());
      return this;
    }
    public Builder mergeStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse value) {
      copyOnWrite();
      instance.mergeStreamStart(value);
      return this;
    }
    public Builder clearStreamStart() {
      copyOnWrite();
      instance.clearStreamStart();
      return this;
    }

    /**
     * @return Whether the streamStop field is set.
     */
    public boolean hasStreamStop() {
      return instance.hasStreamStop();
    }
    /**
     * @return The streamStop.
     */
    public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse getStreamStop() {
      return instance.getStreamStop();
    }
    public Builder setStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse value) {
      copyOnWrite();
      instance.setStreamStop(value);
      return this;
      }
    public Builder setStreamStop(
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamStop(builderForValue.build());
      return this;
    }
    public Builder mergeStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse value) {
      copyOnWrite();
      instance.mergeStreamStop(value);
      return this;
    }
    public Builder clearStreamStop() {
      copyOnWrite();
      instance.clearStreamStop();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and oneof message classes, in the order the info string refers to them.
          java.lang.Object[] objects = new java.lang.Object[] {
            "responseType_",
            "responseTypeCase_",
            com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.class,
            com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload>(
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


  private static final com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload DEFAULT_INSTANCE;
  static {
    StreamResponsePayload defaultInstance = new StreamResponsePayload();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      StreamResponsePayload.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StreamResponsePayload> PARSER;

  public static com.google.protobuf.Parser<StreamResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
