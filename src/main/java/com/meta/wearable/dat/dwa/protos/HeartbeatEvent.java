package com.meta.wearable.dat.dwa.protos;

public final class HeartbeatEvent extends com.google.protobuf.GeneratedMessageLite<
                HeartbeatEvent, HeartbeatEvent.Builder>
        implements HeartbeatEventOrBuilder {
  private HeartbeatEvent() {}

  public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 1;
  private long sequenceNumber_;

  @Override
  public long getSequenceNumber() {
    return sequenceNumber_;
  }

  private void setSequenceNumber(long value) {

    sequenceNumber_ = value;
  }

  private void clearSequenceNumber() {

    sequenceNumber_ = 0L;
  }

  public static final int SIGNAL_QUALITY_FIELD_NUMBER = 2;
  private int signalQuality_;

  @Override
  public int getSignalQualityValue() {
    return signalQuality_;
  }

  @Override
  public SignalQuality getSignalQuality() {
    SignalQuality result = SignalQuality.forNumber(signalQuality_);
    return result == null ? SignalQuality.UNRECOGNIZED : result;
  }

  private void setSignalQualityValue(int value) {
    signalQuality_ = value;
  }

  private void setSignalQuality(SignalQuality value) {
    signalQuality_ = value.getNumber();
  }

  private void clearSignalQuality() {

    signalQuality_ = 0;
  }

  public static final int RAW_SIGNAL_STRENGTH_FIELD_NUMBER = 3;
  private int rawSignalStrength_;

  @Override
  public int getRawSignalStrength() {
    return rawSignalStrength_;
  }

  private void setRawSignalStrength(int value) {

    rawSignalStrength_ = value;
  }

  private void clearRawSignalStrength() {

    rawSignalStrength_ = 0;
  }

  public static final int DON_STATE_FIELD_NUMBER = 4;
  private int donState_;

  @Override
  public int getDonStateValue() {
    return donState_;
  }

  @Override
  public DonState getDonState() {
    DonState result = DonState.forNumber(donState_);
    return result == null ? DonState.UNRECOGNIZED : result;
  }

  private void setDonStateValue(int value) {
    donState_ = value;
  }

  private void setDonState(DonState value) {
    donState_ = value.getNumber();
  }

  private void clearDonState() {

    donState_ = 0;
  }

  public static final int HINGE_STATE_FIELD_NUMBER = 5;
  private int hingeState_;

  @Override
  public int getHingeStateValue() {
    return hingeState_;
  }

  @Override
  public HingeState getHingeState() {
    HingeState result = HingeState.forNumber(hingeState_);
    return result == null ? HingeState.UNRECOGNIZED : result;
  }

  private void setHingeStateValue(int value) {
    hingeState_ = value;
  }

  private void setHingeState(HingeState value) {
    hingeState_ = value.getNumber();
  }

  private void clearHingeState() {

    hingeState_ = 0;
  }

  public static final int BATTERY_LEVEL_FIELD_NUMBER = 6;
  private int batteryLevel_;

  @Override
  public int getBatteryLevel() {
    return batteryLevel_;
  }

  private void setBatteryLevel(int value) {

    batteryLevel_ = value;
  }

  private void clearBatteryLevel() {

    batteryLevel_ = 0;
  }

  public static HeartbeatEvent parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HeartbeatEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HeartbeatEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(
      java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HeartbeatEvent parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(com.google.protobuf.ByteString input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseFrom(
      com.google.protobuf.ByteString input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(HeartbeatEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<HeartbeatEvent, Builder>
      implements HeartbeatEventOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public long getSequenceNumber() {
      return instance.getSequenceNumber();
    }

    public Builder setSequenceNumber(long value) {
      copyOnWrite();
      instance.setSequenceNumber(value);
      return this;
    }

    public Builder clearSequenceNumber() {
      copyOnWrite();
      instance.clearSequenceNumber();
      return this;
    }

    @Override
    public int getSignalQualityValue() {
      return instance.getSignalQualityValue();
    }

    public Builder setSignalQualityValue(int value) {
      copyOnWrite();
      instance.setSignalQualityValue(value);
      return this;
    }

    @Override
    public SignalQuality getSignalQuality() {
      return instance.getSignalQuality();
    }

    public Builder setSignalQuality(SignalQuality value) {
      copyOnWrite();
      instance.setSignalQuality(value);
      return this;
    }

    public Builder clearSignalQuality() {
      copyOnWrite();
      instance.clearSignalQuality();
      return this;
    }

    @Override
    public int getRawSignalStrength() {
      return instance.getRawSignalStrength();
    }

    public Builder setRawSignalStrength(int value) {
      copyOnWrite();
      instance.setRawSignalStrength(value);
      return this;
    }

    public Builder clearRawSignalStrength() {
      copyOnWrite();
      instance.clearRawSignalStrength();
      return this;
    }

    @Override
    public int getDonStateValue() {
      return instance.getDonStateValue();
    }

    public Builder setDonStateValue(int value) {
      copyOnWrite();
      instance.setDonStateValue(value);
      return this;
    }

    @Override
    public DonState getDonState() {
      return instance.getDonState();
    }

    public Builder setDonState(DonState value) {
      copyOnWrite();
      instance.setDonState(value);
      return this;
    }

    public Builder clearDonState() {
      copyOnWrite();
      instance.clearDonState();
      return this;
    }

    @Override
    public int getHingeStateValue() {
      return instance.getHingeStateValue();
    }

    public Builder setHingeStateValue(int value) {
      copyOnWrite();
      instance.setHingeStateValue(value);
      return this;
    }

    @Override
    public HingeState getHingeState() {
      return instance.getHingeState();
    }

    public Builder setHingeState(HingeState value) {
      copyOnWrite();
      instance.setHingeState(value);
      return this;
    }

    public Builder clearHingeState() {
      copyOnWrite();
      instance.clearHingeState();
      return this;
    }

    @Override
    public int getBatteryLevel() {
      return instance.getBatteryLevel();
    }

    public Builder setBatteryLevel(int value) {
      copyOnWrite();
      instance.setBatteryLevel(value);
      return this;
    }

    public Builder clearBatteryLevel() {
      copyOnWrite();
      instance.clearBatteryLevel();
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HeartbeatEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "sequenceNumber_",
            "signalQuality_",
            "rawSignalStrength_",
            "donState_",
            "hingeState_",
            "batteryLevel_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\f" +
              "\u0003\u0004\u0004\f\u0005\f\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<HeartbeatEvent> parser = PARSER;
        if (parser == null) {
          synchronized (HeartbeatEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HeartbeatEvent>(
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


  private static final HeartbeatEvent DEFAULT_INSTANCE;
  static {
    HeartbeatEvent defaultInstance = new HeartbeatEvent();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HeartbeatEvent.class, defaultInstance);
  }

  public static HeartbeatEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<HeartbeatEvent> PARSER;

  public static com.google.protobuf.Parser<HeartbeatEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
