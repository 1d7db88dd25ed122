package com.meta.wearable.dat.dwa.protos;

public final class DwaRequestHeader extends com.google.protobuf.GeneratedMessageLite<DwaRequestHeader, DwaRequestHeader.Builder>
    implements DwaRequestHeaderOrBuilder {
  private DwaRequestHeader() {
    messageId_ = "";
  }
  public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
  private int protocolVersion_ = 0;
  /**
   * @return The protocolVersion.
   */
  @java.lang.Override
  public final int getProtocolVersion() {
    return protocolVersion_;
  }
  /**
   * @param value The protocolVersion to set.
   */
  private void setProtocolVersion(int value) {

    protocolVersion_ = value;
  }
  private void clearProtocolVersion() {

    protocolVersion_ = 0;
  }

  public static final int MESSAGE_ID_FIELD_NUMBER = 2;
  private java.lang.String messageId_;
  /**
   * @return The messageId.
   */
  @java.lang.Override
  public final java.lang.String getMessageId() {
    return messageId_;
  }
  /**
   * @return The bytes for messageId.
   */
  @java.lang.Override
  public final com.google.protobuf.ByteString
      getMessageIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
  }
  /**
   * @param value The messageId to set.
   */
  private void setMessageId(
      java.lang.String value) {
    value.getClass();
  
    messageId_ = value;
  }
  private void clearMessageId() {
    
    messageId_ = getDefaultInstance().getMessageId();
  }
  /**
   * @param value The bytes for messageId to set.
   */
  private void setMessageIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    messageId_ = value.toStringUtf8();
    
  }

  public static final int CAPABILITY_FIELD_NUMBER = 3;
  private int capability_ = 0;
  /**
   * @return The enum numeric value on the wire for capability.
   */
  @java.lang.Override
  public final int getCapabilityValue() {
    return capability_;
  }
  /**
   * @return The capability.
   */
  @java.lang.Override
  public final com.meta.wearable.dat.dwa.protos.Capability getCapability() {
    com.meta.wearable.dat.dwa.protos.Capability result = com.meta.wearable.dat.dwa.protos.Capability.forNumber(capability_);
    return result == null ? com.meta.wearable.dat.dwa.protos.Capability.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for capability to set.
   */
  private void setCapabilityValue(int value) {
      capability_ = value;
  }
  /**
   * @param value The capability to set.
   */
  private void setCapability(com.meta.wearable.dat.dwa.protos.Capability value) {
    capability_ = value.getNumber();
  }
  private void clearCapability() {
    capability_ = 0;
  }

  public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
  private long timestampMs_ = 0L;
  /**
   * @return The timestampMs.
   */
  @java.lang.Override
  public final long getTimestampMs() {
    return timestampMs_;
  }
  /**
   * @param value The timestampMs to set.
   */
  private void setTimestampMs(long value) {

    timestampMs_ = value;
  }
  private void clearTimestampMs() {

    timestampMs_ = 0L;
  }


  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.protos.DwaRequestHeader prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.protos.DwaRequestHeader, Builder> implements
      com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.DwaRequestHeader.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The protocolVersion.
     */
    @java.lang.Override
    public final int getProtocolVersion() {
      return instance.getProtocolVersion();
    }
    /**
     * @param value The protocolVersion to set.
     * @return This builder for chaining.
     */
    public final Builder setProtocolVersion(int value) {
      copyOnWrite();
      instance.setProtocolVersion(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearProtocolVersion() {
      copyOnWrite();
      instance.clearProtocolVersion();
      return this;
    }

    /**
     * @return The messageId.
     */
    @java.lang.Override
    public final java.lang.String getMessageId() {
      return instance.getMessageId();
    }
    /**
     * @return The bytes for messageId.
     */
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getMessageIdBytes() {
      return instance.getMessageIdBytes();
    }
    /**
     * @param value The messageId to set.
     * @return This builder for chaining.
     */
    public final Builder setMessageId(
        java.lang.String value) {
      copyOnWrite();
      instance.setMessageId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearMessageId() {
      copyOnWrite();
      instance.clearMessageId();
      return this;
    }
    /**
     * @param value The bytes for messageId to set.
     * @return This builder for chaining.
     */
    public final Builder setMessageIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageIdBytes(value);
      return this;
    }

    /**
     * @return The enum numeric value on the wire for capability.
     */
    @java.lang.Override
    public final int getCapabilityValue() {
      return instance.getCapabilityValue();
    }
    /**
     * @param value The enum numeric value on the wire for capability to set.
     * @return This builder for chaining.
     */
    public final Builder setCapabilityValue(int value) {
      copyOnWrite();
      instance.setCapabilityValue(value);
      return this;
    }
    /**
     * @return The capability.
     */
    @java.lang.Override
    public final com.meta.wearable.dat.dwa.protos.Capability getCapability() {
      return instance.getCapability();
    }
    /**
     * @param value The capability to set.
     * @return This builder for chaining.
     */
    public final Builder setCapability(com.meta.wearable.dat.dwa.protos.Capability value) {
      copyOnWrite();
      instance.setCapability(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearCapability() {
      copyOnWrite();
      instance.clearCapability();
      return this;
    }

    /**
     * @return The timestampMs.
     */
    @java.lang.Override
    public final long getTimestampMs() {
      return instance.getTimestampMs();
    }
    /**
     * @param value The timestampMs to set.
     * @return This builder for chaining.
     */
    public final Builder setTimestampMs(long value) {
      copyOnWrite();
      instance.setTimestampMs(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearTimestampMs() {
      copyOnWrite();
      instance.clearTimestampMs();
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
        return new com.meta.wearable.dat.dwa.protos.DwaRequestHeader();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "protocolVersion_",
            "messageId_",
            "capability_",
            "timestampMs_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\f" +
              "\u0004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.DwaRequestHeader> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.protos.DwaRequestHeader.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.protos.DwaRequestHeader>(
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


  private static final com.meta.wearable.dat.dwa.protos.DwaRequestHeader DEFAULT_INSTANCE;
  static {
    DwaRequestHeader defaultInstance = new DwaRequestHeader();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DwaRequestHeader.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.protos.DwaRequestHeader getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DwaRequestHeader> PARSER;

  public static com.google.protobuf.Parser<DwaRequestHeader> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
