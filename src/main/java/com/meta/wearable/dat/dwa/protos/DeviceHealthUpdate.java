package com.meta.wearable.dat.dwa.protos;

/**
 * Health status of the device: its thermal level and its peak power level.
 */
public final class DeviceHealthUpdate extends
    com.google.protobuf.GeneratedMessageLite<
        DeviceHealthUpdate, DeviceHealthUpdate.Builder> implements
    DeviceHealthUpdateOrBuilder {
  private DeviceHealthUpdate() {
  }
  public static final int THERMAL_LEVEL_FIELD_NUMBER = 1;
  private int thermalLevel_ = 0;
  /**
   * @return The enum numeric value on the wire for thermalLevel.
   */
  @java.lang.Override
  public int getThermalLevelValue() {
    return thermalLevel_;
  }
  /**
   * @return The thermalLevel.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.protos.ThermalLevel getThermalLevel() {
    com.meta.wearable.dat.dwa.protos.ThermalLevel result = com.meta.wearable.dat.dwa.protos.ThermalLevel.forNumber(thermalLevel_);
    return result == null ? com.meta.wearable.dat.dwa.protos.ThermalLevel.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for thermalLevel to set.
   */
  private void setThermalLevelValue(int value) {
      thermalLevel_ = value;
  }
  /**
   * @param value The thermalLevel to set.
   */
  private void setThermalLevel(com.meta.wearable.dat.dwa.protos.ThermalLevel value) {
    thermalLevel_ = value.getNumber();
  }
  private void clearThermalLevel() {
    thermalLevel_ = 0;
  }

  public static final int PEAK_POWER_LEVEL_FIELD_NUMBER = 2;
  private int peakPowerLevel_ = 0;
  /**
   * @return The enum numeric value on the wire for peakPowerLevel.
   */
  @java.lang.Override
  public int getPeakPowerLevelValue() {
    return peakPowerLevel_;
  }
  /**
   * @return The peakPowerLevel.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.protos.PeakPowerLevel getPeakPowerLevel() {
    com.meta.wearable.dat.dwa.protos.PeakPowerLevel result = com.meta.wearable.dat.dwa.protos.PeakPowerLevel.forNumber(peakPowerLevel_);
    return result == null ? com.meta.wearable.dat.dwa.protos.PeakPowerLevel.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for peakPowerLevel to set.
   */
  private void setPeakPowerLevelValue(int value) {
      peakPowerLevel_ = value;
  }
  /**
   * @param value The peakPowerLevel to set.
   */
  private void setPeakPowerLevel(com.meta.wearable.dat.dwa.protos.PeakPowerLevel value) {
    peakPowerLevel_ = value.getNumber();
  }
  private void clearPeakPowerLevel() {
    peakPowerLevel_ = 0;
  }

  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link DeviceHealthUpdate}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate, Builder> implements
      com.meta.wearable.dat.dwa.protos.DeviceHealthUpdateOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The enum numeric value on the wire for thermalLevel.
     */
    @java.lang.Override
    public int getThermalLevelValue() {
      return instance.getThermalLevelValue();
    }
    /**
     * @param value The enum numeric value on the wire for thermalLevel to set.
     * @return This builder for chaining.
     */
    public Builder setThermalLevelValue(int value) {
      copyOnWrite();
      instance.setThermalLevelValue(value);
      return this;
    }
    /**
     * @return The thermalLevel.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.protos.ThermalLevel getThermalLevel() {
      return instance.getThermalLevel();
    }
    /**
     * @param value The thermalLevel to set.
     * @return This builder for chaining.
     */
    public Builder setThermalLevel(com.meta.wearable.dat.dwa.protos.ThermalLevel value) {
      copyOnWrite();
      instance.setThermalLevel(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearThermalLevel() {
      copyOnWrite();
      instance.clearThermalLevel();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for peakPowerLevel.
     */
    @java.lang.Override
    public int getPeakPowerLevelValue() {
      return instance.getPeakPowerLevelValue();
    }
    /**
     * @param value The enum numeric value on the wire for peakPowerLevel to set.
     * @return This builder for chaining.
     */
    public Builder setPeakPowerLevelValue(int value) {
      copyOnWrite();
      instance.setPeakPowerLevelValue(value);
      return this;
    }
    /**
     * @return The peakPowerLevel.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.protos.PeakPowerLevel getPeakPowerLevel() {
      return instance.getPeakPowerLevel();
    }
    /**
     * @param value The peakPowerLevel to set.
     * @return This builder for chaining.
     */
    public Builder setPeakPowerLevel(com.meta.wearable.dat.dwa.protos.PeakPowerLevel value) {
      copyOnWrite();
      instance.setPeakPowerLevel(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPeakPowerLevel() {
      copyOnWrite();
      instance.clearPeakPowerLevel();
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
        return new com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "thermalLevel_",
            "peakPowerLevel_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate>(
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


  private static final com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate DEFAULT_INSTANCE;
  static {
    DeviceHealthUpdate defaultInstance = new DeviceHealthUpdate();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DeviceHealthUpdate.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DeviceHealthUpdate> PARSER;

  public static com.google.protobuf.Parser<DeviceHealthUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
