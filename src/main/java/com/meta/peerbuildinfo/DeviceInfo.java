package com.meta.peerbuildinfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.meta.coreux.session.experimental.proto.SessionInputOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Device build and identity information.
 */
public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements SessionInputOrBuilder {
  public final int getBootCount() {
    return this.bootCount_;
  }

  public final String getBtcAddress() {
    return this.btcAddress_;
  }

  public final ByteString getBtcAddressBytes() {
    return ByteString.copyFromUtf8(this.btcAddress_);
  }

  public final DeviceBuildFlavor getBuildFlavor() {
    DeviceBuildFlavor result = DeviceBuildFlavor.forNumber(this.buildFlavor_);
    return result == null ? DeviceBuildFlavor.UNRECOGNIZED : result;
  }

  public final int getBuildFlavorValue() {
    return this.buildFlavor_;
  }

  public final String getBundleSerial() {
    return this.bundleSerial_;
  }

  public final ByteString getBundleSerialBytes() {
    return ByteString.copyFromUtf8(this.bundleSerial_);
  }

  public final String getDeviceSerial() {
    return this.deviceSerial_;
  }

  public final ByteString getDeviceSerialBytes() {
    return ByteString.copyFromUtf8(this.deviceSerial_);
  }

  public final DeviceType getDeviceType() {
    DeviceType result = DeviceType.forNumber(this.deviceType_);
    return result == null ? DeviceType.UNRECOGNIZED : result;
  }

  public final int getDeviceTypeValue() {
    return this.deviceType_;
  }

  public final String getDeviceUuid() {
    return this.deviceUuid_;
  }

  public final ByteString getDeviceUuidBytes() {
    return ByteString.copyFromUtf8(this.deviceUuid_);
  }

  public final String getExternalCodeName() {
    return this.externalCodeName_;
  }

  public final ByteString getExternalCodeNameBytes() {
    return ByteString.copyFromUtf8(this.externalCodeName_);
  }

  public final String getHardwareType() {
    return this.hardwareType_;
  }

  public final ByteString getHardwareTypeBytes() {
    return ByteString.copyFromUtf8(this.hardwareType_);
  }

  public final int getPreferredTtsPlaybackOpusCeltCbrBitrateBps() {
    return this.preferredTtsPlaybackOpusCeltCbrBitrateBps_;
  }

  public final String getSocBuildNumber() {
    return this.socBuildNumber_;
  }

  public final ByteString getSocBuildNumberBytes() {
    return ByteString.copyFromUtf8(this.socBuildNumber_);
  }

  public final String getWearablesReleaseVersion() {
    return this.wearablesReleaseVersion_;
  }

  public final ByteString getWearablesReleaseVersionBytes() {
    return ByteString.copyFromUtf8(this.wearablesReleaseVersion_);
  }

  private void clearBootCount() {
    this.bootCount_ = 0;
  }

  private void clearBtcAddress() {
    this.btcAddress_ = getDefaultInstance().getBtcAddress();
  }

  private void clearBuildFlavor() {
    this.buildFlavor_ = 0;
  }

  private void clearBundleSerial() {
    this.bundleSerial_ = getDefaultInstance().getBundleSerial();
  }

  private void clearDeviceSerial() {
    this.deviceSerial_ = getDefaultInstance().getDeviceSerial();
  }

  private void clearDeviceType() {
    this.deviceType_ = 0;
  }

  private void clearDeviceUuid() {
    this.deviceUuid_ = getDefaultInstance().getDeviceUuid();
  }

  private void clearExternalCodeName() {
    this.externalCodeName_ = getDefaultInstance().getExternalCodeName();
  }

  private void clearHardwareType() {
    this.hardwareType_ = getDefaultInstance().getHardwareType();
  }

  private void clearPreferredTtsPlaybackOpusCeltCbrBitrateBps() {
    this.preferredTtsPlaybackOpusCeltCbrBitrateBps_ = 0;
  }

  private void clearSocBuildNumber() {
    this.socBuildNumber_ = getDefaultInstance().getSocBuildNumber();
  }

  private void clearWearablesReleaseVersion() {
    this.wearablesReleaseVersion_ = getDefaultInstance().getWearablesReleaseVersion();
  }

  private void setBootCount(int value) {
    this.bootCount_ = value;
  }

  private void setBtcAddress(String value) {
    value.getClass();
    this.btcAddress_ = value;
  }

  private void setBtcAddressBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.btcAddress_ = value.toStringUtf8();
  }

  private void setBuildFlavor(DeviceBuildFlavor value) {
    this.buildFlavor_ = value.getNumber();
  }

  private void setBuildFlavorValue(int value) {
    this.buildFlavor_ = value;
  }

  private void setBundleSerial(String value) {
    value.getClass();
    this.bundleSerial_ = value;
  }

  private void setBundleSerialBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.bundleSerial_ = value.toStringUtf8();
  }

  private void setDeviceSerial(String value) {
    value.getClass();
    this.deviceSerial_ = value;
  }

  private void setDeviceSerialBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.deviceSerial_ = value.toStringUtf8();
  }

  private void setDeviceType(DeviceType value) {
    this.deviceType_ = value.getNumber();
  }

  private void setDeviceTypeValue(int value) {
    this.deviceType_ = value;
  }

  private void setDeviceUuid(String value) {
    value.getClass();
    this.deviceUuid_ = value;
  }

  private void setDeviceUuidBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.deviceUuid_ = value.toStringUtf8();
  }

  private void setExternalCodeName(String value) {
    value.getClass();
    this.externalCodeName_ = value;
  }

  private void setExternalCodeNameBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.externalCodeName_ = value.toStringUtf8();
  }

  private void setHardwareType(String value) {
    value.getClass();
    this.hardwareType_ = value;
  }

  private void setHardwareTypeBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.hardwareType_ = value.toStringUtf8();
  }

  private void setPreferredTtsPlaybackOpusCeltCbrBitrateBps(int value) {
    this.preferredTtsPlaybackOpusCeltCbrBitrateBps_ = value;
  }

  private void setSocBuildNumber(String value) {
    value.getClass();
    this.socBuildNumber_ = value;
  }

  private void setSocBuildNumberBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.socBuildNumber_ = value.toStringUtf8();
  }

  private void setWearablesReleaseVersion(String value) {
    value.getClass();
    this.wearablesReleaseVersion_ = value;
  }

  private void setWearablesReleaseVersionBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.wearablesReleaseVersion_ = value.toStringUtf8();
  }

  public enum DeviceType
      implements Internal.EnumLite {
    MISSING(0),
    HAMMERHEAD(1),
    GREATWHITE(2),
    DEMO_HAMMERHEAD(3),
    COLADA(4),
    FLORIAN(5),
    DEMO_NOVA_HAMMERHEAD(6),
    UNRECOGNIZED(-1),
    ;

    public static final int COLADA_VALUE = 4;

    public static final int DEMO_HAMMERHEAD_VALUE = 3;

    public static final int DEMO_NOVA_HAMMERHEAD_VALUE = 6;

    public static final int FLORIAN_VALUE = 5;

    public static final int GREATWHITE_VALUE = 2;

    public static final int HAMMERHEAD_VALUE = 1;

    public static final int MISSING_VALUE = 0;

    private static final Internal.EnumLiteMap<DeviceType> internalValueMap =
      new Internal.EnumLiteMap<DeviceType>() {
        @Override
        public DeviceType findValueByNumber(int number) {
          return DeviceType.forNumber(number);
        }
      };

    private final int value;

    private DeviceType(int value) {
      this.value = value;
    }

    @Deprecated
    public static DeviceType valueOf(int value) {
      return forNumber(value);
    }

    public static DeviceType forNumber(int value) {
      switch (value) {
        case 0: return MISSING;
        case 1: return HAMMERHEAD;
        case 2: return GREATWHITE;
        case 3: return DEMO_HAMMERHEAD;
        case 4: return COLADA;
        case 5: return FLORIAN;
        case 6: return DEMO_NOVA_HAMMERHEAD;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      return internalValueMap;
    }

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return DeviceTypeVerifier.INSTANCE;
    }

    static final class DeviceTypeVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier INSTANCE = new DeviceTypeVerifier();

            private DeviceTypeVerifier() {}
            
            @Override
            public boolean isInRange(int number) {
              return DeviceType.forNumber(number) != null;
            }
          };

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public enum DeviceBuildFlavor
      implements Internal.EnumLite {
    UNKNOWN(0),
    USER(1),
    USERDEBUG(2),
    ENG(3),
    UNRECOGNIZED(-1),
    ;

    public static final int ENG_VALUE = 3;

    public static final int UNKNOWN_VALUE = 0;

    public static final int USERDEBUG_VALUE = 2;

    public static final int USER_VALUE = 1;

    private static final Internal.EnumLiteMap<DeviceBuildFlavor> internalValueMap =
      new Internal.EnumLiteMap<DeviceBuildFlavor>() {
        @Override
        public DeviceBuildFlavor findValueByNumber(int number) {
          return DeviceBuildFlavor.forNumber(number);
        }
      };

    private final int value;

    private DeviceBuildFlavor(int value) {
      this.value = value;
    }

    @Deprecated
    public static DeviceBuildFlavor valueOf(int value) {
      return forNumber(value);
    }

    public static DeviceBuildFlavor forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return USER;
        case 2: return USERDEBUG;
        case 3: return ENG;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DeviceBuildFlavor>
        internalGetValueMap() {
      return internalValueMap;
    }

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return DeviceBuildFlavorVerifier.INSTANCE;
    }

    static final class DeviceBuildFlavorVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier INSTANCE = new DeviceBuildFlavorVerifier();

            private DeviceBuildFlavorVerifier() {}
            
            @Override
            public boolean isInRange(int number) {
              return DeviceBuildFlavor.forNumber(number) != null;
            }
          };

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfo.Builder> implements SessionInputOrBuilder {
    private Builder() {
      super(DeviceInfo.DEFAULT_INSTANCE);
    }

    public final Builder clearBootCount() {
      copyOnWrite();
      ((DeviceInfo) instance).clearBootCount();
      return this;
    }

    public final Builder clearBtcAddress() {
      copyOnWrite();
      ((DeviceInfo) instance).clearBtcAddress();
      return this;
    }

    public final Builder clearBuildFlavor() {
      copyOnWrite();
      ((DeviceInfo) instance).clearBuildFlavor();
      return this;
    }

    public final Builder clearBundleSerial() {
      copyOnWrite();
      ((DeviceInfo) instance).clearBundleSerial();
      return this;
    }

    public final Builder clearDeviceSerial() {
      copyOnWrite();
      ((DeviceInfo) instance).clearDeviceSerial();
      return this;
    }

    public final Builder clearDeviceType() {
      copyOnWrite();
      ((DeviceInfo) instance).clearDeviceType();
      return this;
    }

    public final Builder clearDeviceUuid() {
      copyOnWrite();
      ((DeviceInfo) instance).clearDeviceUuid();
      return this;
    }

    public final Builder clearExternalCodeName() {
      copyOnWrite();
      ((DeviceInfo) instance).clearExternalCodeName();
      return this;
    }

    public final Builder clearHardwareType() {
      copyOnWrite();
      ((DeviceInfo) instance).clearHardwareType();
      return this;
    }

    public final Builder clearPreferredTtsPlaybackOpusCeltCbrBitrateBps() {
      copyOnWrite();
      ((DeviceInfo) instance).clearPreferredTtsPlaybackOpusCeltCbrBitrateBps();
      return this;
    }

    public final Builder clearSocBuildNumber() {
      copyOnWrite();
      ((DeviceInfo) instance).clearSocBuildNumber();
      return this;
    }

    public final Builder clearWearablesReleaseVersion() {
      copyOnWrite();
      ((DeviceInfo) instance).clearWearablesReleaseVersion();
      return this;
    }

    public final int getBootCount() {
      return ((DeviceInfo) instance).getBootCount();
    }

    public final String getBtcAddress() {
      return ((DeviceInfo) instance).getBtcAddress();
    }

    public final ByteString getBtcAddressBytes() {
      return ((DeviceInfo) instance).getBtcAddressBytes();
    }

    public final DeviceBuildFlavor getBuildFlavor() {
      return ((DeviceInfo) instance).getBuildFlavor();
    }

    public final int getBuildFlavorValue() {
      return ((DeviceInfo) instance).getBuildFlavorValue();
    }

    public final String getBundleSerial() {
      return ((DeviceInfo) instance).getBundleSerial();
    }

    public final ByteString getBundleSerialBytes() {
      return ((DeviceInfo) instance).getBundleSerialBytes();
    }

    public final String getDeviceSerial() {
      return ((DeviceInfo) instance).getDeviceSerial();
    }

    public final ByteString getDeviceSerialBytes() {
      return ((DeviceInfo) instance).getDeviceSerialBytes();
    }

    public final DeviceType getDeviceType() {
      return ((DeviceInfo) instance).getDeviceType();
    }

    public final int getDeviceTypeValue() {
      return ((DeviceInfo) instance).getDeviceTypeValue();
    }

    public final String getDeviceUuid() {
      return ((DeviceInfo) instance).getDeviceUuid();
    }

    public final ByteString getDeviceUuidBytes() {
      return ((DeviceInfo) instance).getDeviceUuidBytes();
    }

    public final String getExternalCodeName() {
      return ((DeviceInfo) instance).getExternalCodeName();
    }

    public final ByteString getExternalCodeNameBytes() {
      return ((DeviceInfo) instance).getExternalCodeNameBytes();
    }

    public final String getHardwareType() {
      return ((DeviceInfo) instance).getHardwareType();
    }

    public final ByteString getHardwareTypeBytes() {
      return ((DeviceInfo) instance).getHardwareTypeBytes();
    }

    public final int getPreferredTtsPlaybackOpusCeltCbrBitrateBps() {
      return ((DeviceInfo) instance).getPreferredTtsPlaybackOpusCeltCbrBitrateBps();
    }

    public final String getSocBuildNumber() {
      return ((DeviceInfo) instance).getSocBuildNumber();
    }

    public final ByteString getSocBuildNumberBytes() {
      return ((DeviceInfo) instance).getSocBuildNumberBytes();
    }

    public final String getWearablesReleaseVersion() {
      return ((DeviceInfo) instance).getWearablesReleaseVersion();
    }

    public final ByteString getWearablesReleaseVersionBytes() {
      return ((DeviceInfo) instance).getWearablesReleaseVersionBytes();
    }

    public final Builder setBootCount(int value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBootCount(value);
      return this;
    }

    public final Builder setBtcAddress(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBtcAddress(value);
      return this;
    }

    public final Builder setBtcAddressBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBtcAddressBytes(value);
      return this;
    }

    public final Builder setBuildFlavor(DeviceBuildFlavor value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBuildFlavor(value);
      return this;
    }

    public final Builder setBuildFlavorValue(int value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBuildFlavorValue(value);
      return this;
    }

    public final Builder setBundleSerial(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBundleSerial(value);
      return this;
    }

    public final Builder setBundleSerialBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setBundleSerialBytes(value);
      return this;
    }

    public final Builder setDeviceSerial(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setDeviceSerial(value);
      return this;
    }

    public final Builder setDeviceSerialBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setDeviceSerialBytes(value);
      return this;
    }

    public final Builder setDeviceType(DeviceType value) {
      copyOnWrite();
      ((DeviceInfo) instance).setDeviceType(value);
      return this;
    }

    public final Builder setDeviceTypeValue(int value) {
      copyOnWrite();
      ((DeviceInfo) instance).setDeviceTypeValue(value);
      return this;
    }

    public final Builder setDeviceUuid(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setDeviceUuid(value);
      return this;
    }

    public final Builder setDeviceUuidBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setDeviceUuidBytes(value);
      return this;
    }

    public final Builder setExternalCodeName(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setExternalCodeName(value);
      return this;
    }

    public final Builder setExternalCodeNameBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setExternalCodeNameBytes(value);
      return this;
    }

    public final Builder setHardwareType(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setHardwareType(value);
      return this;
    }

    public final Builder setHardwareTypeBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setHardwareTypeBytes(value);
      return this;
    }

    public final Builder setPreferredTtsPlaybackOpusCeltCbrBitrateBps(int value) {
      copyOnWrite();
      ((DeviceInfo) instance).setPreferredTtsPlaybackOpusCeltCbrBitrateBps(value);
      return this;
    }

    public final Builder setSocBuildNumber(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setSocBuildNumber(value);
      return this;
    }

    public final Builder setSocBuildNumberBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setSocBuildNumberBytes(value);
      return this;
    }

    public final Builder setWearablesReleaseVersion(String value) {
      copyOnWrite();
      ((DeviceInfo) instance).setWearablesReleaseVersion(value);
      return this;
    }

    public final Builder setWearablesReleaseVersionBytes(ByteString value) {
      copyOnWrite();
      ((DeviceInfo) instance).setWearablesReleaseVersionBytes(value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "socBuildNumber_",
            "deviceSerial_",
            "deviceType_",
            "deviceUuid_",
            "buildFlavor_",
            "btcAddress_",
            "hardwareType_",
            "externalCodeName_",
            "wearablesReleaseVersion_",
            "bootCount_",
            "bundleSerial_",
            "preferredTtsPlaybackOpusCeltCbrBitrateBps_",
          };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f"
              + "\u0004\u0208\u0005\f\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u000b"
              + "\u000b\u0208\f\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DeviceInfo> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  public static DeviceInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (DeviceInfo.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DeviceInfo prototype) {
    return (DeviceInfo.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DeviceInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeviceInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private int bootCount_;

  private int buildFlavor_;

  private int deviceType_;

  private int preferredTtsPlaybackOpusCeltCbrBitrateBps_;

  public static Parser<DeviceInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final DeviceInfo DEFAULT_INSTANCE;
  static {
    DeviceInfo defaultInstance = new DeviceInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, defaultInstance);
  }

  private DeviceInfo() {}

  private String socBuildNumber_ = "";

  private String deviceSerial_ = "";

  private String deviceUuid_ = "";

  private String btcAddress_ = "";

  private String hardwareType_ = "";

  private String externalCodeName_ = "";

  private String wearablesReleaseVersion_ = "";

  private String bundleSerial_ = "";

  private static volatile Parser<DeviceInfo> PARSER;

  public static final int BOOTCOUNT_FIELD_NUMBER = 10;

  public static final int BTCADDRESS_FIELD_NUMBER = 6;

  public static final int BUILDFLAVOR_FIELD_NUMBER = 5;

  public static final int BUNDLESERIAL_FIELD_NUMBER = 11;

  public static final int DEVICESERIAL_FIELD_NUMBER = 2;

  public static final int DEVICETYPE_FIELD_NUMBER = 3;

  public static final int DEVICEUUID_FIELD_NUMBER = 4;

  public static final int EXTERNALCODENAME_FIELD_NUMBER = 8;

  public static final int HARDWARETYPE_FIELD_NUMBER = 7;

  public static final int PREFERREDTTSPLAYBACKOPUSCELTCBRBITRATEBPS_FIELD_NUMBER = 12;

  public static final int SOCBUILDNUMBER_FIELD_NUMBER = 1;

  public static final int WEARABLESRELEASEVERSION_FIELD_NUMBER = 9;

  public static final class DeviceBuildNumber extends GeneratedMessageLite<DeviceBuildNumber, DeviceBuildNumber.Builder> implements SessionInputOrBuilder {
    public final String getId() {
      return this.id_;
    }

    public final ByteString getIdBytes() {
      return ByteString.copyFromUtf8(this.id_);
    }

    private void clearId() {
      this.id_ = getDefaultInstance().getId();
    }

    private void setId(String value) {
      value.getClass();
      this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.id_ = value.toStringUtf8();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceBuildNumber, DeviceBuildNumber.Builder> implements SessionInputOrBuilder {
      private Builder() {
        super(DeviceBuildNumber.DEFAULT_INSTANCE);
      }

      public final Builder clearId() {
        copyOnWrite();
        ((DeviceBuildNumber) instance).clearId();
        return this;
      }

      public final String getId() {
        return ((DeviceBuildNumber) instance).getId();
      }

      public final ByteString getIdBytes() {
        return ((DeviceBuildNumber) instance).getIdBytes();
      }

      public final Builder setId(String value) {
        copyOnWrite();
        ((DeviceBuildNumber) instance).setId(value);
        return this;
      }

      public final Builder setIdBytes(ByteString value) {
        copyOnWrite();
        ((DeviceBuildNumber) instance).setIdBytes(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceBuildNumber();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeviceBuildNumber> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceBuildNumber.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static DeviceBuildNumber getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return (DeviceBuildNumber.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceBuildNumber prototype) {
      return (DeviceBuildNumber.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeviceBuildNumber parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceBuildNumber parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceBuildNumber parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceBuildNumber parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceBuildNumber parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceBuildNumber parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceBuildNumber parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceBuildNumber parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceBuildNumber parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceBuildNumber parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceBuildNumber parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceBuildNumber parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<DeviceBuildNumber> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static final DeviceBuildNumber DEFAULT_INSTANCE;
    static {
      DeviceBuildNumber defaultInstance = new DeviceBuildNumber();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(DeviceBuildNumber.class, defaultInstance);
    }

    private DeviceBuildNumber() {}

    private String id_ = "";

    private static volatile Parser<DeviceBuildNumber> PARSER;

    public static final int ID_FIELD_NUMBER = 1;
  }
}
