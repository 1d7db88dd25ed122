package com.meta.coreux.session.experimental.proto;

/**
 * Protobuf type {@code com.meta.coreux.session.experimental.proto.SessionInput}
 */
public final class SessionInput extends
    com.google.protobuf.GeneratedMessageLite<
        SessionInput, SessionInput.Builder> implements
    SessionInputOrBuilder {
  private SessionInput() {
  }
  /**
   * Protobuf enum {@code com.meta.coreux.session.experimental.proto.SessionInput.Source}
   */
  public enum Source
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * UNKNOWN_SOURCE = 0;
     */
    UNKNOWN_SOURCE(0),
    /**
     * EMG = 1;
     */
    EMG(1),
    /**
     * CAPTOUCH = 2;
     */
    CAPTOUCH(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * UNKNOWN_SOURCE = 0;
     */
    public static final int UNKNOWN_SOURCE_VALUE = 0;
    /**
     * EMG = 1;
     */
    public static final int EMG_VALUE = 1;
    /**
     * CAPTOUCH = 2;
     */
    public static final int CAPTOUCH_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Source valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Source forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SOURCE;
        case 1: return EMG;
        case 2: return CAPTOUCH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Source> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Source>() {
            @java.lang.Override
            public Source findValueByNumber(int number) {
              return Source.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SourceVerifier.INSTANCE;
    }

    static final class SourceVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SourceVerifier();
            private SourceVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Source.forNumber(number) != null;
            }
          };


    private final int value;

    private Source(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.meta.coreux.session.experimental.proto.SessionInput.Gesture}
   */
  public enum Gesture
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * UNKNOWN_GESTURE = 0;
     */
    UNKNOWN_GESTURE(0),
    /**
     * SINGLE_TAP = 1;
     */
    SINGLE_TAP(1),
    /**
     * DOUBLE_TAP = 2;
     */
    DOUBLE_TAP(2),
    /**
     * TRIPLE_TAP = 3;
     */
    TRIPLE_TAP(3),
    /**
     * HOLD = 4;
     */
    HOLD(4),
    /**
     * SWIPE_UP = 5;
     */
    SWIPE_UP(5),
    /**
     * SWIPE_DOWN = 6;
     */
    SWIPE_DOWN(6),
    /**
     * SWIPE_LEFT = 7;
     */
    SWIPE_LEFT(7),
    /**
     * SWIPE_RIGHT = 8;
     */
    SWIPE_RIGHT(8),
    UNRECOGNIZED(-1),
    ;

    /**
     * UNKNOWN_GESTURE = 0;
     */
    public static final int UNKNOWN_GESTURE_VALUE = 0;
    /**
     * SINGLE_TAP = 1;
     */
    public static final int SINGLE_TAP_VALUE = 1;
    /**
     * DOUBLE_TAP = 2;
     */
    public static final int DOUBLE_TAP_VALUE = 2;
    /**
     * TRIPLE_TAP = 3;
     */
    public static final int TRIPLE_TAP_VALUE = 3;
    /**
     * HOLD = 4;
     */
    public static final int HOLD_VALUE = 4;
    /**
     * SWIPE_UP = 5;
     */
    public static final int SWIPE_UP_VALUE = 5;
    /**
     * SWIPE_DOWN = 6;
     */
    public static final int SWIPE_DOWN_VALUE = 6;
    /**
     * SWIPE_LEFT = 7;
     */
    public static final int SWIPE_LEFT_VALUE = 7;
    /**
     * SWIPE_RIGHT = 8;
     */
    public static final int SWIPE_RIGHT_VALUE = 8;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Gesture valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Gesture forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_GESTURE;
        case 1: return SINGLE_TAP;
        case 2: return DOUBLE_TAP;
        case 3: return TRIPLE_TAP;
        case 4: return HOLD;
        case 5: return SWIPE_UP;
        case 6: return SWIPE_DOWN;
        case 7: return SWIPE_LEFT;
        case 8: return SWIPE_RIGHT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gesture>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Gesture> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Gesture>() {
            @java.lang.Override
            public Gesture findValueByNumber(int number) {
              return Gesture.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return GestureVerifier.INSTANCE;
    }

    static final class GestureVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GestureVerifier();
            private GestureVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Gesture.forNumber(number) != null;
            }
          };


    private final int value;

    private Gesture(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.meta.coreux.session.experimental.proto.SessionInput.Actuator}
   */
  public enum Actuator
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * UNKNOWN_ACTUATOR = 0;
     */
    UNKNOWN_ACTUATOR(0),
    /**
     * CAPTOUCH_1F = 1;
     */
    CAPTOUCH_1F(1),
    /**
     * CAPTOUCH_2F = 2;
     */
    CAPTOUCH_2F(2),
    /**
     * THUMB = 3;
     */
    THUMB(3),
    /**
     * INDEX = 4;
     */
    INDEX(4),
    /**
     * MIDDLE = 5;
     */
    MIDDLE(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * UNKNOWN_ACTUATOR = 0;
     */
    public static final int UNKNOWN_ACTUATOR_VALUE = 0;
    /**
     * CAPTOUCH_1F = 1;
     */
    public static final int CAPTOUCH_1F_VALUE = 1;
    /**
     * CAPTOUCH_2F = 2;
     */
    public static final int CAPTOUCH_2F_VALUE = 2;
    /**
     * THUMB = 3;
     */
    public static final int THUMB_VALUE = 3;
    /**
     * INDEX = 4;
     */
    public static final int INDEX_VALUE = 4;
    /**
     * MIDDLE = 5;
     */
    public static final int MIDDLE_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Actuator valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Actuator forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_ACTUATOR;
        case 1: return CAPTOUCH_1F;
        case 2: return CAPTOUCH_2F;
        case 3: return THUMB;
        case 4: return INDEX;
        case 5: return MIDDLE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Actuator>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Actuator> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Actuator>() {
            @java.lang.Override
            public Actuator findValueByNumber(int number) {
              return Actuator.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ActuatorVerifier.INSTANCE;
    }

    static final class ActuatorVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ActuatorVerifier();
            private ActuatorVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Actuator.forNumber(number) != null;
            }
          };


    private final int value;

    private Actuator(int value) {
      this.value = value;
    }
  }

  public static final int SOURCE_FIELD_NUMBER = 1;
  private int source_;
  /**
   * <pre>
   * Source of the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
   */
  public final int getSourceValue() {
    return source_;
  }
  /**
   * <pre>
   * Source of the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
   */
  public final com.meta.coreux.session.experimental.proto.SessionInput.Source getSource() {
    com.meta.coreux.session.experimental.proto.SessionInput.Source result = com.meta.coreux.session.experimental.proto.SessionInput.Source.forNumber(source_);
    return result == null ? com.meta.coreux.session.experimental.proto.SessionInput.Source.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Source of the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
   */
  private void setSourceValue(int value) {
      source_ = value;
  }
  /**
   * <pre>
   * Source of the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
   */
  private void setSource(com.meta.coreux.session.experimental.proto.SessionInput.Source value) {
    source_ = value.getNumber();
  }
  private void clearSource() {
    source_ = 0;
  }
  public static final int GESTURE_FIELD_NUMBER = 2;
  private int gesture_;
  /**
   * <pre>
   * Gestures associated with the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
   */
  public final int getGestureValue() {
    return gesture_;
  }
  /**
   * <pre>
   * Gestures associated with the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
   */
  public final com.meta.coreux.session.experimental.proto.SessionInput.Gesture getGesture() {
    com.meta.coreux.session.experimental.proto.SessionInput.Gesture result = com.meta.coreux.session.experimental.proto.SessionInput.Gesture.forNumber(gesture_);
    return result == null ? com.meta.coreux.session.experimental.proto.SessionInput.Gesture.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Gestures associated with the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
   */
  private void setGestureValue(int value) {
      gesture_ = value;
  }
  /**
   * <pre>
   * Gestures associated with the session input.
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
   */
  private void setGesture(com.meta.coreux.session.experimental.proto.SessionInput.Gesture value) {
    gesture_ = value.getNumber();
  }
  private void clearGesture() {
    gesture_ = 0;
  }
  public static final int ACTUATOR_FIELD_NUMBER = 3;
  private int actuator_;
  /**
   * <pre>
   * which type of actuator was used?
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
   */
  public final int getActuatorValue() {
    return actuator_;
  }
  /**
   * <pre>
   * which type of actuator was used?
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
   */
  public final com.meta.coreux.session.experimental.proto.SessionInput.Actuator getActuator() {
    com.meta.coreux.session.experimental.proto.SessionInput.Actuator result = com.meta.coreux.session.experimental.proto.SessionInput.Actuator.forNumber(actuator_);
    return result == null ? com.meta.coreux.session.experimental.proto.SessionInput.Actuator.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * which type of actuator was used?
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
   */
  private void setActuatorValue(int value) {
      actuator_ = value;
  }
  /**
   * <pre>
   * which type of actuator was used?
   * </pre>
   *
   * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
   */
  private void setActuator(com.meta.coreux.session.experimental.proto.SessionInput.Actuator value) {
    actuator_ = value.getNumber();
  }
  private void clearActuator() {
    actuator_ = 0;
  }
  public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
  private long timestampMs_;
  /**
   * int64 timestamp_ms = 4;
   */
  public final long getTimestampMs() {
    return timestampMs_;
  }
  /**
   * int64 timestamp_ms = 4;
   */
  private void setTimestampMs(long value) {
    
    timestampMs_ = value;
  }
  private void clearTimestampMs() {
    timestampMs_ = 0L;
  }

  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.coreux.session.experimental.proto.SessionInput parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.coreux.session.experimental.proto.SessionInput prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.coreux.session.experimental.proto.SessionInput();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "source_",
            "gesture_",
            "actuator_",
            "timestampMs_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f" +
              "\u0003\f\u0004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.coreux.session.experimental.proto.SessionInput> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.coreux.session.experimental.proto.SessionInput.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.coreux.session.experimental.proto.SessionInput>(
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


  private static final com.meta.coreux.session.experimental.proto.SessionInput DEFAULT_INSTANCE;
  static {
    SessionInput defaultInstance = new SessionInput();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SessionInput.class, defaultInstance);
  }

  public static com.meta.coreux.session.experimental.proto.SessionInput getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.meta.coreux.session.experimental.proto.SessionInput> PARSER;

  public static com.google.protobuf.Parser<com.meta.coreux.session.experimental.proto.SessionInput> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code com.meta.coreux.session.experimental.proto.SessionInput}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.coreux.session.experimental.proto.SessionInput, Builder> implements
      com.meta.coreux.session.experimental.proto.SessionInputOrBuilder {
    // Construct using com.meta.coreux.session.experimental.proto.SessionInput.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Source of the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
     */
    public final int getSourceValue() {
      return instance.getSourceValue();
    }
    /**
     * <pre>
     * Source of the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
     */
    public final Builder setSourceValue(int value) {
      copyOnWrite();
      instance.setSourceValue(value);
      return this;
    }
    /**
     * <pre>
     * Source of the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
     */
    public final com.meta.coreux.session.experimental.proto.SessionInput.Source getSource() {
      return instance.getSource();
    }
    /**
     * <pre>
     * Source of the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
     */
    public final Builder setSource(com.meta.coreux.session.experimental.proto.SessionInput.Source value) {
      copyOnWrite();
      instance.setSource(value);
      return this;
    }
    /**
     * <pre>
     * Source of the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Source source = 1;
     */
    public final Builder clearSource() {
      copyOnWrite();
      instance.clearSource();
      return this;
    }

    /**
     * <pre>
     * Gestures associated with the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
     */
    public final int getGestureValue() {
      return instance.getGestureValue();
    }
    /**
     * <pre>
     * Gestures associated with the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
     */
    public final Builder setGestureValue(int value) {
      copyOnWrite();
      instance.setGestureValue(value);
      return this;
    }
    /**
     * <pre>
     * Gestures associated with the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
     */
    public final com.meta.coreux.session.experimental.proto.SessionInput.Gesture getGesture() {
      return instance.getGesture();
    }
    /**
     * <pre>
     * Gestures associated with the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
     */
    public final Builder setGesture(com.meta.coreux.session.experimental.proto.SessionInput.Gesture value) {
      copyOnWrite();
      instance.setGesture(value);
      return this;
    }
    /**
     * <pre>
     * Gestures associated with the session input.
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Gesture gesture = 2;
     */
    public final Builder clearGesture() {
      copyOnWrite();
      instance.clearGesture();
      return this;
    }

    /**
     * <pre>
     * which type of actuator was used?
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
     */
    public final int getActuatorValue() {
      return instance.getActuatorValue();
    }
    /**
     * <pre>
     * which type of actuator was used?
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
     */
    public final Builder setActuatorValue(int value) {
      copyOnWrite();
      instance.setActuatorValue(value);
      return this;
    }
    /**
     * <pre>
     * which type of actuator was used?
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
     */
    public final com.meta.coreux.session.experimental.proto.SessionInput.Actuator getActuator() {
      return instance.getActuator();
    }
    /**
     * <pre>
     * which type of actuator was used?
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
     */
    public final Builder setActuator(com.meta.coreux.session.experimental.proto.SessionInput.Actuator value) {
      copyOnWrite();
      instance.setActuator(value);
      return this;
    }
    /**
     * <pre>
     * which type of actuator was used?
     * </pre>
     *
     * .com.meta.coreux.session.experimental.proto.SessionInput.Actuator actuator = 3;
     */
    public final Builder clearActuator() {
      copyOnWrite();
      instance.clearActuator();
      return this;
    }

    /**
     * int64 timestamp_ms = 4;
     */
    public final long getTimestampMs() {
      return instance.getTimestampMs();
    }
    /**
     * int64 timestamp_ms = 4;
     */
    public final Builder setTimestampMs(long value) {
      copyOnWrite();
      instance.setTimestampMs(value);
      return this;
    }
    /**
     * int64 timestamp_ms = 4;
     */
    public final Builder clearTimestampMs() {
      copyOnWrite();
      instance.clearTimestampMs();
      return this;
    }
  }
}
