package com.meta.coreux.session.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.meta.constellationauth.ConstellationAuthMarker;

public final class DeviceState extends GeneratedMessageLite<DeviceState, DeviceState.Builder>
    implements ConstellationAuthMarker {
  private DeviceState() {}

  public enum ChargingState implements Internal.EnumLite {
    /**
     * <code>CHARGING_STATE_UNKNOWN = 0;</code>
     */
    CHARGING_STATE_UNKNOWN(0),
    /**
     * <code>CHARGING_STATE_CHARGING = 1;</code>
     */
    CHARGING_STATE_CHARGING(1),
    /**
     * <code>CHARGING_STATE_NOT_CHARGING = 2;</code>
     */
    CHARGING_STATE_NOT_CHARGING(2),
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>CHARGING_STATE_UNKNOWN = 0;</code>
     */
    public static final int CHARGING_STATE_UNKNOWN_VALUE = 0;
    /**
     * <code>CHARGING_STATE_CHARGING = 1;</code>
     */
    public static final int CHARGING_STATE_CHARGING_VALUE = 1;
    /**
     * <code>CHARGING_STATE_NOT_CHARGING = 2;</code>
     */
    public static final int CHARGING_STATE_NOT_CHARGING_VALUE = 2;

    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ChargingState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ChargingState forNumber(int value) {
      switch (value) {
        case 0: return CHARGING_STATE_UNKNOWN;
        case 1: return CHARGING_STATE_CHARGING;
        case 2: return CHARGING_STATE_NOT_CHARGING;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ChargingState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ChargingState> internalValueMap =
          new Internal.EnumLiteMap<ChargingState>() {
            public ChargingState findValueByNumber(int number) {
              return ChargingState.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return ChargingStateVerifier.INSTANCE;
    }

    static final class ChargingStateVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ChargingStateVerifier();
      private ChargingStateVerifier() {}
      @Override
      public boolean isInRange(int number) {
        return ChargingState.forNumber(number) != null;
      }
    };

    private final int value;

    private ChargingState(int value) {
      this.value = value;
    }
  }

  public enum DonState implements Internal.EnumLite {
    /**
     * <code>DON_STATE_UNKNOWN = 0;</code>
     */
    DON_STATE_UNKNOWN(0),
    /**
     * <code>DON_STATE_DOFFED = 1;</code>
     */
    DON_STATE_DOFFED(1),
    /**
     * <code>DON_STATE_DONNED = 2;</code>
     */
    DON_STATE_DONNED(2),
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>DON_STATE_UNKNOWN = 0;</code>
     */
    public static final int DON_STATE_UNKNOWN_VALUE = 0;
    /**
     * <code>DON_STATE_DOFFED = 1;</code>
     */
    public static final int DON_STATE_DOFFED_VALUE = 1;
    /**
     * <code>DON_STATE_DONNED = 2;</code>
     */
    public static final int DON_STATE_DONNED_VALUE = 2;

    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DonState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DonState forNumber(int value) {
      switch (value) {
        case 0: return DON_STATE_UNKNOWN;
        case 1: return DON_STATE_DOFFED;
        case 2: return DON_STATE_DONNED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DonState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DonState> internalValueMap =
          new Internal.EnumLiteMap<DonState>() {
            public DonState findValueByNumber(int number) {
              return DonState.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return DonStateVerifier.INSTANCE;
    }

    static final class DonStateVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new DonStateVerifier();
      private DonStateVerifier() {}
      @Override
      public boolean isInRange(int number) {
        return DonState.forNumber(number) != null;
      }
    };

    private final int value;

    private DonState(int value) {
      this.value = value;
    }
  }

  public enum HingeState implements Internal.EnumLite {
    /**
     * <code>HINGE_STATE_UNKNOWN = 0;</code>
     */
    HINGE_STATE_UNKNOWN(0),
    /**
     * <code>HINGE_STATE_CLOSED = 1;</code>
     */
    HINGE_STATE_CLOSED(1),
    /**
     * <code>HINGE_STATE_OPEN = 2;</code>
     */
    HINGE_STATE_OPEN(2),
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>HINGE_STATE_UNKNOWN = 0;</code>
     */
    public static final int HINGE_STATE_UNKNOWN_VALUE = 0;
    /**
     * <code>HINGE_STATE_CLOSED = 1;</code>
     */
    public static final int HINGE_STATE_CLOSED_VALUE = 1;
    /**
     * <code>HINGE_STATE_OPEN = 2;</code>
     */
    public static final int HINGE_STATE_OPEN_VALUE = 2;

    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static HingeState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static HingeState forNumber(int value) {
      switch (value) {
        case 0: return HINGE_STATE_UNKNOWN;
        case 1: return HINGE_STATE_CLOSED;
        case 2: return HINGE_STATE_OPEN;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<HingeState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        HingeState> internalValueMap =
          new Internal.EnumLiteMap<HingeState>() {
            public HingeState findValueByNumber(int number) {
              return HingeState.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return HingeStateVerifier.INSTANCE;
    }

    static final class HingeStateVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new HingeStateVerifier();
      private HingeStateVerifier() {}
      @Override
      public boolean isInRange(int number) {
        return HingeState.forNumber(number) != null;
      }
    };

    private final int value;

    private HingeState(int value) {
      this.value = value;
    }
  }

  public enum ThermalLevel implements Internal.EnumLite {
    /**
     * <code>THERMAL_LEVEL_UNKNOWN = 0;</code>
     */
    THERMAL_LEVEL_UNKNOWN(0),
    /**
     * <code>THERMAL_LEVEL_NONE = 1;</code>
     */
    THERMAL_LEVEL_NONE(1),
    /**
     * <code>THERMAL_LEVEL_LIGHT = 2;</code>
     */
    THERMAL_LEVEL_LIGHT(2),
    /**
     * <code>THERMAL_LEVEL_MODERATE = 3;</code>
     */
    THERMAL_LEVEL_MODERATE(3),
    /**
     * <code>THERMAL_LEVEL_SEVERE = 4;</code>
     */
    THERMAL_LEVEL_SEVERE(4),
    /**
     * <code>THERMAL_LEVEL_CRITICAL = 5;</code>
     */
    THERMAL_LEVEL_CRITICAL(5),
    /**
     * <code>THERMAL_LEVEL_EMERGENCY = 6;</code>
     */
    THERMAL_LEVEL_EMERGENCY(6),
    /**
     * <code>THERMAL_LEVEL_SHUTDOWN = 7;</code>
     */
    THERMAL_LEVEL_SHUTDOWN(7),
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>THERMAL_LEVEL_UNKNOWN = 0;</code>
     */
    public static final int THERMAL_LEVEL_UNKNOWN_VALUE = 0;
    /**
     * <code>THERMAL_LEVEL_NONE = 1;</code>
     */
    public static final int THERMAL_LEVEL_NONE_VALUE = 1;
    /**
     * <code>THERMAL_LEVEL_LIGHT = 2;</code>
     */
    public static final int THERMAL_LEVEL_LIGHT_VALUE = 2;
    /**
     * <code>THERMAL_LEVEL_MODERATE = 3;</code>
     */
    public static final int THERMAL_LEVEL_MODERATE_VALUE = 3;
    /**
     * <code>THERMAL_LEVEL_SEVERE = 4;</code>
     */
    public static final int THERMAL_LEVEL_SEVERE_VALUE = 4;
    /**
     * <code>THERMAL_LEVEL_CRITICAL = 5;</code>
     */
    public static final int THERMAL_LEVEL_CRITICAL_VALUE = 5;
    /**
     * <code>THERMAL_LEVEL_EMERGENCY = 6;</code>
     */
    public static final int THERMAL_LEVEL_EMERGENCY_VALUE = 6;
    /**
     * <code>THERMAL_LEVEL_SHUTDOWN = 7;</code>
     */
    public static final int THERMAL_LEVEL_SHUTDOWN_VALUE = 7;

    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ThermalLevel valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ThermalLevel forNumber(int value) {
      switch (value) {
        case 0: return THERMAL_LEVEL_UNKNOWN;
        case 1: return THERMAL_LEVEL_NONE;
        case 2: return THERMAL_LEVEL_LIGHT;
        case 3: return THERMAL_LEVEL_MODERATE;
        case 4: return THERMAL_LEVEL_SEVERE;
        case 5: return THERMAL_LEVEL_CRITICAL;
        case 6: return THERMAL_LEVEL_EMERGENCY;
        case 7: return THERMAL_LEVEL_SHUTDOWN;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ThermalLevel>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ThermalLevel> internalValueMap =
          new Internal.EnumLiteMap<ThermalLevel>() {
            public ThermalLevel findValueByNumber(int number) {
              return ThermalLevel.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return ThermalLevelVerifier.INSTANCE;
    }

    static final class ThermalLevelVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ThermalLevelVerifier();
      private ThermalLevelVerifier() {}
      @Override
      public boolean isInRange(int number) {
        return ThermalLevel.forNumber(number) != null;
      }
    };

    private final int value;

    private ThermalLevel(int value) {
      this.value = value;
    }
  }

  public static final int BATTERY_LEVEL_FIELD_NUMBER = 1;
  private int batteryLevel_;
  public final int getBatteryLevel() {
    return batteryLevel_;
  }
  private void setBatteryLevel(int value) {

    batteryLevel_ = value;
  }
  private void clearBatteryLevel() {

    batteryLevel_ = 0;
  }

  public static final int DON_STATE_FIELD_NUMBER = 2;
  private int donState_;
  public final int getDonStateValue() {
    return donState_;
  }
  public final DonState getDonState() {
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

  public static final int HINGE_STATE_FIELD_NUMBER = 3;
  private int hingeState_;
  public final int getHingeStateValue() {
    return hingeState_;
  }
  public final HingeState getHingeState() {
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

  public static final int CHARGING_STATE_FIELD_NUMBER = 4;
  private int chargingState_;
  public final int getChargingStateValue() {
    return chargingState_;
  }
  public final ChargingState getChargingState() {
    ChargingState result = ChargingState.forNumber(chargingState_);
    return result == null ? ChargingState.UNRECOGNIZED : result;
  }
  private void setChargingStateValue(int value) {
      chargingState_ = value;
  }
  private void setChargingState(ChargingState value) {
    chargingState_ = value.getNumber();

  }
  private void clearChargingState() {

    chargingState_ = 0;
  }

  public static final int THERMAL_LEVEL_FIELD_NUMBER = 5;
  private int thermalLevel_;
  public final int getThermalLevelValue() {
    return thermalLevel_;
  }
  public final ThermalLevel getThermalLevel() {
    ThermalLevel result = ThermalLevel.forNumber(thermalLevel_);
    return result == null ? ThermalLevel.UNRECOGNIZED : result;
  }
  private void setThermalLevelValue(int value) {
      thermalLevel_ = value;
  }
  private void setThermalLevel(ThermalLevel value) {
    thermalLevel_ = value.getNumber();

  }
  private void clearThermalLevel() {

    thermalLevel_ = 0;
  }

  public static DeviceState parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceState parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceState parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceState parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceState parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceState parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceState parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DeviceState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.coreux.session.proto.DeviceState, Builder> implements
      ConstellationAuthMarker {
    // Construct using com.meta.coreux.session.proto.DeviceState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public final int getBatteryLevel() {
      return instance.getBatteryLevel();
    }
    public final Builder setBatteryLevel(int value) {
      copyOnWrite();
      instance.setBatteryLevel(value);
      return this;
    }
    public final Builder clearBatteryLevel() {
      copyOnWrite();
      instance.clearBatteryLevel();
      return this;
    }

    public final int getDonStateValue() {
      return instance.getDonStateValue();
    }
    public final Builder setDonStateValue(int value) {
      copyOnWrite();
      instance.setDonStateValue(value);
      return this;
    }
    public final DonState getDonState() {
      return instance.getDonState();
    }
    public final Builder setDonState(DonState value) {
      copyOnWrite();
      instance.setDonState(value);
      return this;
    }
    public final Builder clearDonState() {
      copyOnWrite();
      instance.clearDonState();
      return this;
    }

    public final int getHingeStateValue() {
      return instance.getHingeStateValue();
    }
    public final Builder setHingeStateValue(int value) {
      copyOnWrite();
      instance.setHingeStateValue(value);
      return this;
    }
    public final HingeState getHingeState() {
      return instance.getHingeState();
    }
    public final Builder setHingeState(HingeState value) {
      copyOnWrite();
      instance.setHingeState(value);
      return this;
    }
    public final Builder clearHingeState() {
      copyOnWrite();
      instance.clearHingeState();
      return this;
    }

    public final int getChargingStateValue() {
      return instance.getChargingStateValue();
    }
    public final Builder setChargingStateValue(int value) {
      copyOnWrite();
      instance.setChargingStateValue(value);
      return this;
    }
    public final ChargingState getChargingState() {
      return instance.getChargingState();
    }
    public final Builder setChargingState(ChargingState value) {
      copyOnWrite();
      instance.setChargingState(value);
      return this;
    }
    public final Builder clearChargingState() {
      copyOnWrite();
      instance.clearChargingState();
      return this;
    }

    public final int getThermalLevelValue() {
      return instance.getThermalLevelValue();
    }
    public final Builder setThermalLevelValue(int value) {
      copyOnWrite();
      instance.setThermalLevelValue(value);
      return this;
    }
    public final ThermalLevel getThermalLevel() {
      return instance.getThermalLevel();
    }
    public final Builder setThermalLevel(ThermalLevel value) {
      copyOnWrite();
      instance.setThermalLevel(value);
      return this;
    }
    public final Builder clearThermalLevel() {
      copyOnWrite();
      instance.clearThermalLevel();
      return this;
    }
  }
  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "batteryLevel_",
            "donState_",
            "hingeState_",
            "chargingState_",
            "thermalLevel_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000" +
              "\u0001\u000b\u0002\f\u0003\f\u0004\f\u0005\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.coreux.session.proto.DeviceState> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.coreux.session.proto.DeviceState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.coreux.session.proto.DeviceState>(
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


  private static final DeviceState DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceState();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DeviceState.class, DEFAULT_INSTANCE);
  }

  public static DeviceState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DeviceState> PARSER;

  public static com.google.protobuf.Parser<DeviceState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
