package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code com.meta.wearable.dat.dwa.protos.CapabilityDeniedInfo}
 */
public final class CapabilityDeniedInfo extends
    GeneratedMessageLite<
        CapabilityDeniedInfo, CapabilityDeniedInfo.Builder> implements
    CapabilityDeniedInfoOrBuilder {
  private CapabilityDeniedInfo() {
  }
  public static final int REASON_FIELD_NUMBER = 1;
  private int reason_;
  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   * @return The reason.
   */
  @Override
  public CapabilityDeniedReason getReason() {
    CapabilityDeniedReason result = CapabilityDeniedReason.forNumber(reason_);
    return result == null ? CapabilityDeniedReason.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   * @return The enum numeric value on the wire for reason.
   */
  @Override
  public int getReasonValue() {
    return reason_;
  }
  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   * @param value The reason to set.
   */
  private void setReason(CapabilityDeniedReason value) {
    reason_ = value.getNumber();

  }
  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   * @param value The enum numeric value on the wire for reason to set.
   */
  private void setReasonValue(int value) {
    reason_ = value;
  }
  /**
   * <pre>
   * Reason the capability was denied
   * </pre>
   *
   * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
   */
  private void clearReason() {
    reason_ = 0;
  }

  public static CapabilityDeniedInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityDeniedInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityDeniedInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityDeniedInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapabilityDeniedInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CapabilityDeniedInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.meta.wearable.dat.dwa.protos.CapabilityDeniedInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CapabilityDeniedInfo, Builder> implements
      CapabilityDeniedInfoOrBuilder {
    // Construct using
    // com.meta.wearable.dat.dwa.protos.CapabilityDeniedInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * Reason the capability was denied
     * </pre>
     *
     * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
     * @return The reason.
     */
    @Override
    public CapabilityDeniedReason getReason() {
      return instance.getReason();
    }
    /**
     * <pre>
     * Reason the capability was denied
     * </pre>
     *
     * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
     * @return The enum numeric value on the wire for reason.
     */
    @Override
    public int getReasonValue() {
      return instance.getReasonValue();
    }
    /**
     * <pre>
     * Reason the capability was denied
     * </pre>
     *
     * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
     * @param value The enum numeric value on the wire for reason to set.
     * @return This builder for chaining.
     */
    public Builder setReasonValue(int value) {
      copyOnWrite();
      instance.setReasonValue(value);
      return this;
    }
    /**
     * <pre>
     * Reason the capability was denied
     * </pre>
     *
     * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
     * @param value The reason to set.
     * @return This builder for chaining.
     */
    public Builder setReason(CapabilityDeniedReason value) {
      copyOnWrite();
      instance.setReason(value);
      return this;
    }
    /**
     * <pre>
     * Reason the capability was denied
     * </pre>
     *
     * <code>.com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason reason = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearReason() {
      copyOnWrite();
      instance.clearReason();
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
        return new CapabilityDeniedInfo();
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
        com.google.protobuf.Parser<CapabilityDeniedInfo> parser = PARSER;
        if (parser == null) {
          synchronized (CapabilityDeniedInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CapabilityDeniedInfo>(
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


  private static final CapabilityDeniedInfo DEFAULT_INSTANCE;
  static {
    CapabilityDeniedInfo defaultInstance = new CapabilityDeniedInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CapabilityDeniedInfo.class, defaultInstance);
  }

  public static CapabilityDeniedInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CapabilityDeniedInfo> PARSER;

  public static com.google.protobuf.Parser<CapabilityDeniedInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
