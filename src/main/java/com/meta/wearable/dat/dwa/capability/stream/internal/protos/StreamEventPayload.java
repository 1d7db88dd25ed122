package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StreamEventPayload extends
    GeneratedMessageLite<
        StreamEventPayload, StreamEventPayload.Builder> implements
    StreamEventPayloadOrBuilder {
  private StreamEventPayload() {
  }
  private int eventTypeCase_ = 0;
  private Object eventType_;
  public enum EventTypeCase {
    STREAM_STARTED(1),
    STREAM_STOPPED(2),
    STREAM_ERROR(3),
    EVENTTYPE_NOT_SET(0);
    private final int value;
    private EventTypeCase(int value) {
      this.value = value;
    }

    public static EventTypeCase forNumber(int value) {
      switch (value) {
        case 1: return STREAM_STARTED;
        case 2: return STREAM_STOPPED;
        case 3: return STREAM_ERROR;
        case 0: return EVENTTYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public EventTypeCase
      getEventTypeCase() {
    return EventTypeCase.forNumber(
        eventTypeCase_);
  }

  private void clearEventType() {
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  public static final int STREAM_STARTED_FIELD_NUMBER = 1;
  /**
   * <code>StreamStartedEvent stream_started = 1;</code>
   */
  public boolean hasStreamStarted() {
    return eventTypeCase_ == 1;
  }
  /**
   * <code>StreamStartedEvent stream_started = 1;</code>
   */
  public StreamStartedEvent getStreamStarted() {
    if (eventTypeCase_ == 1) {
       return (StreamStartedEvent) eventType_;
    }
    return StreamStartedEvent.getDefaultInstance();
  }
  /**
   * <code>StreamStartedEvent stream_started = 1;</code>
   */
  private void setStreamStarted(StreamStartedEvent value) {
    value.getClass();
  eventType_ = value;
    eventTypeCase_ = 1;
  }
  /**
   * <code>StreamStartedEvent stream_started = 1;</code>
   */
  private void mergeStreamStarted(StreamStartedEvent value) {
    value.getClass();
  if (eventTypeCase_ == 1
        && eventType_ != StreamStartedEvent.getDefaultInstance()) {
      eventType_ = StreamStartedEvent.newBuilder((StreamStartedEvent) eventType_)
          .mergeFrom(value).buildPartial();
    } else {
      eventType_ = value;
    }
    eventTypeCase_ = 1;
  }
  private void clearStreamStarted() {
    if (eventTypeCase_ == 1) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  public static final int STREAM_STOPPED_FIELD_NUMBER = 2;
  /**
   * <code>StreamStoppedEvent stream_stopped = 2;</code>
   */
  public boolean hasStreamStopped() {
    return eventTypeCase_ == 2;
  }
  /**
   * <code>StreamStoppedEvent stream_stopped = 2;</code>
   */
  public StreamStoppedEvent getStreamStopped() {
    if (eventTypeCase_ == 2) {
       return (StreamStoppedEvent) eventType_;
    }
    return StreamStoppedEvent.getDefaultInstance();
  }
  /**
   * <code>StreamStoppedEvent stream_stopped = 2;</code>
   */
  private void setStreamStopped(StreamStoppedEvent value) {
    value.getClass();
  eventType_ = value;
    eventTypeCase_ = 2;
  }
  /**
   * <code>StreamStoppedEvent stream_stopped = 2;</code>
   */
  private void mergeStreamStopped(StreamStoppedEvent value) {
    value.getClass();
  if (eventTypeCase_ == 2
        && eventType_ != StreamStoppedEvent.getDefaultInstance()) {
      eventType_ = StreamStoppedEvent.newBuilder((StreamStoppedEvent) eventType_)
          .mergeFrom(value).buildPartial();
    } else {
      eventType_ = value;
    }
    eventTypeCase_ = 2;
  }
  private void clearStreamStopped() {
    if (eventTypeCase_ == 2) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  public static final int STREAM_ERROR_FIELD_NUMBER = 3;
  /**
   * <code>StreamErrorEvent stream_error = 3;</code>
   */
  public boolean hasStreamError() {
    return eventTypeCase_ == 3;
  }
  /**
   * <code>StreamErrorEvent stream_error = 3;</code>
   */
  public StreamErrorEvent getStreamError() {
    if (eventTypeCase_ == 3) {
       return (StreamErrorEvent) eventType_;
    }
    return StreamErrorEvent.getDefaultInstance();
  }
  /**
   * <code>StreamErrorEvent stream_error = 3;</code>
   */
  private void setStreamError(StreamErrorEvent value) {
    value.getClass();
  eventType_ = value;
    eventTypeCase_ = 3;
  }
  /**
   * <code>StreamErrorEvent stream_error = 3;</code>
   */
  private void mergeStreamError(StreamErrorEvent value) {
    value.getClass();
  if (eventTypeCase_ == 3
        && eventType_ != StreamErrorEvent.getDefaultInstance()) {
      eventType_ = StreamErrorEvent.newBuilder((StreamErrorEvent) eventType_)
          .mergeFrom(value).buildPartial();
    } else {
      eventType_ = value;
    }
    eventTypeCase_ = 3;
  }
  private void clearStreamError() {
    if (eventTypeCase_ == 3) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  public static StreamEventPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamEventPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamEventPayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamEventPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamEventPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamEventPayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamEventPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamEventPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StreamEventPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StreamEventPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<StreamEventPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StreamEventPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "eventType_",
            "eventTypeCase_",
            StreamStartedEvent.class,
            StreamStoppedEvent.class,
            StreamErrorEvent.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002" +
              "<\u0000\u0003<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StreamEventPayload> parser = PARSER;
        if (parser == null) {
          synchronized (StreamEventPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StreamEventPayload>(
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


  private static volatile Parser<StreamEventPayload> PARSER;
  private static final StreamEventPayload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StreamEventPayload();
    GeneratedMessageLite.registerDefaultInstance(StreamEventPayload.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        StreamEventPayload, Builder> implements
      StreamEventPayloadOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public EventTypeCase
        getEventTypeCase() {
      return instance.getEventTypeCase();
    }

    public Builder clearEventType() {
      copyOnWrite();
      instance.clearEventType();
      return this;
    }


    /**
     * <code>StreamStartedEvent stream_started = 1;</code>
     */
    public boolean hasStreamStarted() {
      return instance.hasStreamStarted();
    }
    /**
     * <code>StreamStartedEvent stream_started = 1;</code>
     */
    public StreamStartedEvent getStreamStarted() {
      return instance.getStreamStarted();
    }
    /**
     * <code>StreamStartedEvent stream_started = 1;</code>
     */
    public Builder setStreamStarted(StreamStartedEvent value) {
      copyOnWrite();
      instance.setStreamStarted(value);
      return this;
    }
    /**
     * <code>StreamStartedEvent stream_started = 1;</code>
     */
    public Builder setStreamStarted(
        StreamStartedEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamStarted(builderForValue.build());
      return this;
    }
    /**
     * <code>StreamStartedEvent stream_started = 1;</code>
     */
    public Builder mergeStreamStarted(StreamStartedEvent value) {
      copyOnWrite();
      instance.mergeStreamStarted(value);
      return this;
    }
    /**
     * <code>StreamStartedEvent stream_started = 1;</code>
     */
    public Builder clearStreamStarted() {
      copyOnWrite();
      instance.clearStreamStarted();
      return this;
    }

    /**
     * <code>StreamStoppedEvent stream_stopped = 2;</code>
     */
    public boolean hasStreamStopped() {
      return instance.hasStreamStopped();
    }
    /**
     * <code>StreamStoppedEvent stream_stopped = 2;</code>
     */
    public StreamStoppedEvent getStreamStopped() {
      return instance.getStreamStopped();
    }
    /**
     * <code>StreamStoppedEvent stream_stopped = 2;</code>
     */
    public Builder setStreamStopped(StreamStoppedEvent value) {
      copyOnWrite();
      instance.setStreamStopped(value);
      return this;
    }
    /**
     * <code>StreamStoppedEvent stream_stopped = 2;</code>
     */
    public Builder setStreamStopped(
        StreamStoppedEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamStopped(builderForValue.build());
      return this;
    }
    /**
     * <code>StreamStoppedEvent stream_stopped = 2;</code>
     */
    public Builder mergeStreamStopped(StreamStoppedEvent value) {
      copyOnWrite();
      instance.mergeStreamStopped(value);
      return this;
    }
    /**
     * <code>StreamStoppedEvent stream_stopped = 2;</code>
     */
    public Builder clearStreamStopped() {
      copyOnWrite();
      instance.clearStreamStopped();
      return this;
    }

    /**
     * <code>StreamErrorEvent stream_error = 3;</code>
     */
    public boolean hasStreamError() {
      return instance.hasStreamError();
    }
    /**
     * <code>StreamErrorEvent stream_error = 3;</code>
     */
    public StreamErrorEvent getStreamError() {
      return instance.getStreamError();
    }
    /**
     * <code>StreamErrorEvent stream_error = 3;</code>
     */
    public Builder setStreamError(StreamErrorEvent value) {
      copyOnWrite();
      instance.setStreamError(value);
      return this;
    }
    /**
     * <code>StreamErrorEvent stream_error = 3;</code>
     */
    public Builder setStreamError(
        StreamErrorEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setStreamError(builderForValue.build());
      return this;
    }
    /**
     * <code>StreamErrorEvent stream_error = 3;</code>
     */
    public Builder mergeStreamError(StreamErrorEvent value) {
      copyOnWrite();
      instance.mergeStreamError(value);
      return this;
    }
    /**
     * <code>StreamErrorEvent stream_error = 3;</code>
     */
    public Builder clearStreamError() {
      copyOnWrite();
      instance.clearStreamError();
      return this;
    }
  }

}
