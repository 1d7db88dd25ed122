package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class StreamRequestPayload extends GeneratedMessageLite<
    StreamRequestPayload, StreamRequestPayload.Builder> implements
    StreamRequestPayloadOrBuilder {
  private StreamRequestPayload() {
  }
  private int requestTypeCase_ = 0;
  private java.lang.Object requestType_;
  public enum RequestTypeCase {
    STREAM_START(1),
    STREAM_STOP(2),
    REQUESTTYPE_NOT_SET(0);
    private final int value;
    private RequestTypeCase(int value) {
      this.value = value;
    }

    public static RequestTypeCase forNumber(int value) {
      switch (value) {
        case 1: return STREAM_START;
        case 2: return STREAM_STOP;
        case 0: return REQUESTTYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public RequestTypeCase
  getRequestTypeCase() {
    return RequestTypeCase.forNumber(
        requestTypeCase_);
  }

  private void clearRequestType() {
    requestTypeCase_ = 0;
    requestType_ = null;
  }

  public static final int STREAM_START_FIELD_NUMBER = 1;
  /**
   * @return Whether the streamStart field is set.
   */
  public boolean hasStreamStart() {
    return requestTypeCase_ == 1;
  }
  /**
   * @return The streamStart.
   */
  public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest getStreamStart() {
    if (requestTypeCase_ == 1) {
       return (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest) requestType_;
    }
    return com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest.getDefaultInstance();
  }
  private void setStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 1;
  }
  private void mergeStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest value) {
    value.getClass();
  if (requestTypeCase_ == 1
        && requestType_ != com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest.getDefaultInstance()) {
      requestType_ = com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest.newBuilder((com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 1;
  }
  private void clearStreamStart() {
    if (requestTypeCase_ == 1) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int STREAM_STOP_FIELD_NUMBER = 2;
  /**
   * @return Whether the streamStop field is set.
   */
  public boolean hasStreamStop() {
    return requestTypeCase_ == 2;
  }
  /**
   * @return The streamStop.
   */
  public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest getStreamStop() {
    if (requestTypeCase_ == 2) {
       return (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest) requestType_;
    }
    return com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest.getDefaultInstance();
  }
  private void setStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 2;
  }
  private void mergeStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest value) {
    value.getClass();
  if (requestTypeCase_ == 2
        && requestType_ != com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest.getDefaultInstance()) {
      requestType_ = com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest.newBuilder((com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 2;
  }
  private void clearStreamStop() {
    if (requestTypeCase_ == 2) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload, Builder> implements
      com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public RequestTypeCase
        getRequestTypeCase() {
      return instance.getRequestTypeCase();
    }

    public Builder clearRequestType() {
      copyOnWrite();
      instance.clearRequestType();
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
    public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest getStreamStart() {
      return instance.getStreamStart();
    }
    public Builder setStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest value) {
      copyOnWrite();
      instance.setStreamStart(value);
      return this;
      }
    public Builder setStreamStart(
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamStart(builderForValue.build());
      return this;
    }
    public Builder mergeStreamStart(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest value) {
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
    public com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest getStreamStop() {
      return instance.getStreamStop();
    }
    public Builder setStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest value) {
      copyOnWrite();
      instance.setStreamStop(value);
      return this;
      }
    public Builder setStreamStop(
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamStop(builderForValue.build());
      return this;
    }
    public Builder mergeStreamStop(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest value) {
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
        return new com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and oneof message classes, in the order the info string refers to them.
          java.lang.Object[] objects = new java.lang.Object[] {
            "requestType_",
            "requestTypeCase_",
            com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest.class,
            com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest.class,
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
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload>(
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


  private static final com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload DEFAULT_INSTANCE;
  static {
    StreamRequestPayload defaultInstance = new StreamRequestPayload();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      StreamRequestPayload.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StreamRequestPayload> PARSER;

  public static com.google.protobuf.Parser<StreamRequestPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
