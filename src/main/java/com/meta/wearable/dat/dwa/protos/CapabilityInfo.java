package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code com.meta.wearable.dat.dwa.protos.CapabilityInfo}
 */
public final class CapabilityInfo extends
    GeneratedMessageLite<
        CapabilityInfo, CapabilityInfo.Builder> implements
    CapabilityInfoOrBuilder {
  private CapabilityInfo() {
  }
  public static final int CAPABILITY_FIELD_NUMBER = 1;
  private int capability_;
  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   * @return The capability.
   */
  @Override
  public Capability getCapability() {
    Capability result = Capability.forNumber(capability_);
    return result == null ? Capability.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   * @return The enum numeric value on the wire for capability.
   */
  @Override
  public int getCapabilityValue() {
    return capability_;
  }
  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   * @param value The capability to set.
   */
  private void setCapability(Capability value) {
    capability_ = value.getNumber();

  }
  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   * @param value The enum numeric value on the wire for capability to set.
   */
  private void setCapabilityValue(int value) {
    capability_ = value;
  }
  /**
   * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
   */
  private void clearCapability() {
    capability_ = 0;
  }

  public static final int AVAILABLE_FIELD_NUMBER = 2;
  private boolean available_;
  /**
   * <code>bool available = 2;</code>
   * @return The available.
   */
  @Override
  public boolean getAvailable() {
    return available_;
  }
  /**
   * <code>bool available = 2;</code>
   * @param value The available to set.
   */
  private void setAvailable(boolean value) {
    available_ = value;
  }
  /**
   * <code>bool available = 2;</code>
   */
  private void clearAvailable() {
    available_ = false;
  }

  public static final int MIN_VERSION_FIELD_NUMBER = 3;
  private int minVersion_;
  /**
   * <code>int32 min_version = 3;</code>
   * @return The minVersion.
   */
  @Override
  public int getMinVersion() {
    return minVersion_;
  }
  /**
   * <code>int32 min_version = 3;</code>
   * @param value The minVersion to set.
   */
  private void setMinVersion(int value) {
    minVersion_ = value;
  }
  /**
   * <code>int32 min_version = 3;</code>
   */
  private void clearMinVersion() {
    minVersion_ = 0;
  }

  public static final int MAX_VERSION_FIELD_NUMBER = 4;
  private int maxVersion_;
  /**
   * <code>int32 max_version = 4;</code>
   * @return The maxVersion.
   */
  @Override
  public int getMaxVersion() {
    return maxVersion_;
  }
  /**
   * <code>int32 max_version = 4;</code>
   * @param value The maxVersion to set.
   */
  private void setMaxVersion(int value) {
    maxVersion_ = value;
  }
  /**
   * <code>int32 max_version = 4;</code>
   */
  private void clearMaxVersion() {
    maxVersion_ = 0;
  }

  public static CapabilityInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityInfo parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapabilityInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CapabilityInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.meta.wearable.dat.dwa.protos.CapabilityInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CapabilityInfo, Builder> implements
      CapabilityInfoOrBuilder {
    // Construct using
    // com.meta.wearable.dat.dwa.protos.CapabilityInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
     * @return The capability.
     */
    @Override
    public Capability getCapability() {
      return instance.getCapability();
    }
    /**
     * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
     * @return The enum numeric value on the wire for capability.
     */
    @Override
    public int getCapabilityValue() {
      return instance.getCapabilityValue();
    }
    /**
     * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
     * @param value The enum numeric value on the wire for capability to set.
     * @return This builder for chaining.
     */
    public Builder setCapabilityValue(int value) {
      copyOnWrite();
      instance.setCapabilityValue(value);
      return this;
    }
    /**
     * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
     * @param value The capability to set.
     * @return This builder for chaining.
     */
    public Builder setCapability(Capability value) {
      copyOnWrite();
      instance.setCapability(value);
      return this;
    }
    /**
     * <code>.com.meta.wearable.dat.dwa.protos.Capability capability = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCapability() {
      copyOnWrite();
      instance.clearCapability();
      return this;
    }

    /**
     * <code>bool available = 2;</code>
     * @return The available.
     */
    @Override
    public boolean getAvailable() {
      return instance.getAvailable();
    }
    /**
     * <code>bool available = 2;</code>
     * @param value The available to set.
     * @return This builder for chaining.
     */
    public Builder setAvailable(boolean value) {
      copyOnWrite();
      instance.setAvailable(value);
      return this;
    }
    /**
     * <code>bool available = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvailable() {
      copyOnWrite();
      instance.clearAvailable();
      return this;
    }

    /**
     * <code>int32 min_version = 3;</code>
     * @return The minVersion.
     */
    @Override
    public int getMinVersion() {
      return instance.getMinVersion();
    }
    /**
     * <code>int32 min_version = 3;</code>
     * @param value The minVersion to set.
     * @return This builder for chaining.
     */
    public Builder setMinVersion(int value) {
      copyOnWrite();
      instance.setMinVersion(value);
      return this;
    }
    /**
     * <code>int32 min_version = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMinVersion() {
      copyOnWrite();
      instance.clearMinVersion();
      return this;
    }

    /**
     * <code>int32 max_version = 4;</code>
     * @return The maxVersion.
     */
    @Override
    public int getMaxVersion() {
      return instance.getMaxVersion();
    }
    /**
     * <code>int32 max_version = 4;</code>
     * @param value The maxVersion to set.
     * @return This builder for chaining.
     */
    public Builder setMaxVersion(int value) {
      copyOnWrite();
      instance.setMaxVersion(value);
      return this;
    }
    /**
     * <code>int32 max_version = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxVersion() {
      copyOnWrite();
      instance.clearMaxVersion();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapabilityInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "capability_",
            "available_",
            "minVersion_",
            "maxVersion_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0007" +
              "\u0003\u0004\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CapabilityInfo> parser = PARSER;
        if (parser == null) {
          synchronized (CapabilityInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CapabilityInfo>(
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


  private static final CapabilityInfo DEFAULT_INSTANCE;
  static {
    CapabilityInfo defaultInstance = new CapabilityInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CapabilityInfo.class, defaultInstance);
  }

  public static CapabilityInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CapabilityInfo> PARSER;

  public static com.google.protobuf.Parser<CapabilityInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
