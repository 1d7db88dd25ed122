package com.lorletix.atc;

public  final class JoinWifiDirectGroupResult extends
    com.google.protobuf.GeneratedMessageLite<
        JoinWifiDirectGroupResult, JoinWifiDirectGroupResult.Builder> implements
    JoinWifiDirectGroupResultOrBuilder {
  private JoinWifiDirectGroupResult() {
    addresses_ = emptyProtobufList();
  }
  public enum Status
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>STATUS_UNKNOWN = 0;</code>
     */
    STATUS_UNKNOWN(0),
    /**
     * <code>STATUS_SUCCESS = 1;</code>
     */
    STATUS_SUCCESS(1),
    /**
     * <code>STATUS_INTERNAL_ERROR = 2;</code>
     */
    STATUS_INTERNAL_ERROR(2),
    /**
     * <code>STATUS_JOIN_FAILED = 3;</code>
     */
    STATUS_JOIN_FAILED(3),
    /**
     * <code>STATUS_UNAVAILABLE = 4;</code>
     */
    STATUS_UNAVAILABLE(4),
    /**
     * <code>STATUS_BAD_INPUT = 5;</code>
     */
    STATUS_BAD_INPUT(5),
    /**
     * <code>STATUS_TIMED_OUT = 6;</code>
     */
    STATUS_TIMED_OUT(6),
    /**
     * <code>STATUS_CANCELLED = 7;</code>
     */
    STATUS_CANCELLED(7),
    /**
     * <code>STATUS_BUSY = 8;</code>
     */
    STATUS_BUSY(8),
    /**
     * <code>STATUS_WIFI_NOT_ENABLED = 9;</code>
     */
    STATUS_WIFI_NOT_ENABLED(9),
    /**
     * <code>STATUS_THROTTLED_THERMAL = 10;</code>
     */
    STATUS_THROTTLED_THERMAL(10),
    /**
     * <code>STATUS_THROTTLED_LOW_BATTERY = 11;</code>
     */
    STATUS_THROTTLED_LOW_BATTERY(11),
    /**
     * <code>STATUS_THROTTLED_THERMAL_BATTERY = 12;</code>
     */
    STATUS_THROTTLED_THERMAL_BATTERY(12),
    /**
     * <code>STATUS_ENABLING_WIFI_FAILED = 13;</code>
     */
    STATUS_ENABLING_WIFI_FAILED(13),
    /**
     * <code>STATUS_ENABLING_WIFI_TIMEOUT = 14;</code>
     */
    STATUS_ENABLING_WIFI_TIMEOUT(14),
    /**
     * <code>STATUS_UNSUPPORTED_BANDWIDTH = 15;</code>
     */
    STATUS_UNSUPPORTED_BANDWIDTH(15),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>STATUS_UNKNOWN = 0;</code>
     */
    public static final int STATUS_UNKNOWN_VALUE = 0;
    /**
     * <code>STATUS_SUCCESS = 1;</code>
     */
    public static final int STATUS_SUCCESS_VALUE = 1;
    /**
     * <code>STATUS_INTERNAL_ERROR = 2;</code>
     */
    public static final int STATUS_INTERNAL_ERROR_VALUE = 2;
    /**
     * <code>STATUS_JOIN_FAILED = 3;</code>
     */
    public static final int STATUS_JOIN_FAILED_VALUE = 3;
    /**
     * <code>STATUS_UNAVAILABLE = 4;</code>
     */
    public static final int STATUS_UNAVAILABLE_VALUE = 4;
    /**
     * <code>STATUS_BAD_INPUT = 5;</code>
     */
    public static final int STATUS_BAD_INPUT_VALUE = 5;
    /**
     * <code>STATUS_TIMED_OUT = 6;</code>
     */
    public static final int STATUS_TIMED_OUT_VALUE = 6;
    /**
     * <code>STATUS_CANCELLED = 7;</code>
     */
    public static final int STATUS_CANCELLED_VALUE = 7;
    /**
     * <code>STATUS_BUSY = 8;</code>
     */
    public static final int STATUS_BUSY_VALUE = 8;
    /**
     * <code>STATUS_WIFI_NOT_ENABLED = 9;</code>
     */
    public static final int STATUS_WIFI_NOT_ENABLED_VALUE = 9;
    /**
     * <code>STATUS_THROTTLED_THERMAL = 10;</code>
     */
    public static final int STATUS_THROTTLED_THERMAL_VALUE = 10;
    /**
     * <code>STATUS_THROTTLED_LOW_BATTERY = 11;</code>
     */
    public static final int STATUS_THROTTLED_LOW_BATTERY_VALUE = 11;
    /**
     * <code>STATUS_THROTTLED_THERMAL_BATTERY = 12;</code>
     */
    public static final int STATUS_THROTTLED_THERMAL_BATTERY_VALUE = 12;
    /**
     * <code>STATUS_ENABLING_WIFI_FAILED = 13;</code>
     */
    public static final int STATUS_ENABLING_WIFI_FAILED_VALUE = 13;
    /**
     * <code>STATUS_ENABLING_WIFI_TIMEOUT = 14;</code>
     */
    public static final int STATUS_ENABLING_WIFI_TIMEOUT_VALUE = 14;
    /**
     * <code>STATUS_UNSUPPORTED_BANDWIDTH = 15;</code>
     */
    public static final int STATUS_UNSUPPORTED_BANDWIDTH_VALUE = 15;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    public static Status forNumber(int value) {
      switch (value) {
        case 0: return STATUS_UNKNOWN;
        case 1: return STATUS_SUCCESS;
        case 2: return STATUS_INTERNAL_ERROR;
        case 3: return STATUS_JOIN_FAILED;
        case 4: return STATUS_UNAVAILABLE;
        case 5: return STATUS_BAD_INPUT;
        case 6: return STATUS_TIMED_OUT;
        case 7: return STATUS_CANCELLED;
        case 8: return STATUS_BUSY;
        case 9: return STATUS_WIFI_NOT_ENABLED;
        case 10: return STATUS_THROTTLED_THERMAL;
        case 11: return STATUS_THROTTLED_LOW_BATTERY;
        case 12: return STATUS_THROTTLED_THERMAL_BATTERY;
        case 13: return STATUS_ENABLING_WIFI_FAILED;
        case 14: return STATUS_ENABLING_WIFI_TIMEOUT;
        case 15: return STATUS_UNSUPPORTED_BANDWIDTH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Status>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Status> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Status>() {
            public Status findValueByNumber(int number) {
              return Status.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StatusVerifier.INSTANCE;
    }

    private static final class StatusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StatusVerifier();
            public boolean isInRange(int number) {
              return Status.forNumber(number) != null;
            }
          };

    private final int value;

    private Status(int value) {
      this.value = value;
    }
  }

  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;
  /**
   * <code>Status status = 1;</code>
   */
  @java.lang.Override
  public int getStatusValue() {
    return status_;
  }
  /**
   * <code>Status status = 1;</code>
   */
  @java.lang.Override
  public Status getStatus() {
    Status result = Status.forNumber(status_);
    return result == null ? Status.UNRECOGNIZED : result;
  }
  /**
   * <code>Status status = 1;</code>
   */
  private void setStatusValue(int value) {
      status_ = value;
  }
  /**
   * <code>Status status = 1;</code>
   */
  private void setStatus(Status value) {
    status_ = value.getNumber();
  }
  /**
   * <code>Status status = 1;</code>
   */
  private void clearStatus() {
    
    status_ = 0;
  }

  public static final int ADDRESSES_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<com.lorletix.atc.NetworkAddress> addresses_;
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  @java.lang.Override
  public java.util.List<com.lorletix.atc.NetworkAddress> getAddressesList() {
    return addresses_;
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  public java.util.List<? extends com.lorletix.atc.NetworkAddressOrBuilder> 
      getAddressesOrBuilderList() {
    return addresses_;
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  @java.lang.Override
  public int getAddressesCount() {
    return addresses_.size();
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  @java.lang.Override
  public com.lorletix.atc.NetworkAddress getAddresses(int index) {
    return addresses_.get(index);
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  public com.lorletix.atc.NetworkAddressOrBuilder getAddressesOrBuilder(
      int index) {
    return addresses_.get(index);
  }
  private void ensureAddressesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.lorletix.atc.NetworkAddress> tmp = addresses_;
    if (!tmp.isModifiable()) {
      addresses_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  private void setAddresses(
      int index, com.lorletix.atc.NetworkAddress value) {
    value.getClass();
  ensureAddressesIsMutable();
    addresses_.set(index, value);
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  private void addAddresses(com.lorletix.atc.NetworkAddress value) {
    value.getClass();
  ensureAddressesIsMutable();
    addresses_.add(value);
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  private void addAddresses(
      int index, com.lorletix.atc.NetworkAddress value) {
    value.getClass();
  ensureAddressesIsMutable();
    addresses_.add(index, value);
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  private void addAllAddresses(
      java.lang.Iterable<? extends com.lorletix.atc.NetworkAddress> values) {
    ensureAddressesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, addresses_);
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  private void clearAddresses() {
    addresses_ = emptyProtobufList();
  }
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  private void removeAddresses(int index) {
    ensureAddressesIsMutable();
    addresses_.remove(index);
  }

  public static final int PORT_NUMBER_FIELD_NUMBER = 3;
  private int portNumber_;
  /**
   * <code>uint32 port_number = 3;</code>
   */
  @java.lang.Override
  public int getPortNumber() {
    return portNumber_;
  }
  /**
   * <code>uint32 port_number = 3;</code>
   */
  private void setPortNumber(int value) {
    
    portNumber_ = value;
  }
  /**
   * <code>uint32 port_number = 3;</code>
   */
  private void clearPortNumber() {
    
    portNumber_ = 0;
  }

  public static JoinWifiDirectGroupResult parseFrom(
      java.nio.ByteBuffer data) {
    try {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public static JoinWifiDirectGroupResult parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinWifiDirectGroupResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JoinWifiDirectGroupResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinWifiDirectGroupResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JoinWifiDirectGroupResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinWifiDirectGroupResult parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static JoinWifiDirectGroupResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinWifiDirectGroupResult parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static JoinWifiDirectGroupResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinWifiDirectGroupResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static JoinWifiDirectGroupResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(JoinWifiDirectGroupResult prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        JoinWifiDirectGroupResult, Builder> implements
      JoinWifiDirectGroupResultOrBuilder {
    // Construct using com.lorletix.atc.JoinWifiDirectGroupResult.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Status status = 1;</code>
     */
    @java.lang.Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <code>Status status = 1;</code>
     */
    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <code>Status status = 1;</code>
     */
    @java.lang.Override
    public Status getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>Status status = 1;</code>
     */
    public Builder setStatus(Status value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>Status status = 1;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.lorletix.atc.NetworkAddress> getAddressesList() {
      return java.util.Collections.unmodifiableList(
          instance.getAddressesList());
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    @java.lang.Override
    public int getAddressesCount() {
      return instance.getAddressesCount();
    }/**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    @java.lang.Override
    public com.lorletix.atc.NetworkAddress getAddresses(int index) {
      return instance.getAddresses(index);
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder setAddresses(
        int index, com.lorletix.atc.NetworkAddress value) {
      copyOnWrite();
      instance.setAddresses(index, value);
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder setAddresses(
        int index, com.lorletix.atc.NetworkAddress.Builder builderForValue) {
      copyOnWrite();
      instance.setAddresses(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder addAddresses(com.lorletix.atc.NetworkAddress value) {
      copyOnWrite();
      instance.addAddresses(value);
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder addAddresses(
        int index, com.lorletix.atc.NetworkAddress value) {
      copyOnWrite();
      instance.addAddresses(index, value);
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder addAddresses(
        com.lorletix.atc.NetworkAddress.Builder builderForValue) {
      copyOnWrite();
      instance.addAddresses(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder addAddresses(
        int index, com.lorletix.atc.NetworkAddress.Builder builderForValue) {
      copyOnWrite();
      instance.addAddresses(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder addAllAddresses(
        java.lang.Iterable<? extends com.lorletix.atc.NetworkAddress> values) {
      copyOnWrite();
      instance.addAllAddresses(values);
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder clearAddresses() {
      copyOnWrite();
      instance.clearAddresses();
      return this;
    }
    /**
     * <code>repeated NetworkAddress addresses = 2;</code>
     */
    public Builder removeAddresses(int index) {
      copyOnWrite();
      instance.removeAddresses(index);
      return this;
    }

    /**
     * <code>uint32 port_number = 3;</code>
     */
    @java.lang.Override
    public int getPortNumber() {
      return instance.getPortNumber();
    }
    /**
     * <code>uint32 port_number = 3;</code>
     */
    public Builder setPortNumber(int value) {
      copyOnWrite();
      instance.setPortNumber(value);
      return this;
    }
    /**
     * <code>uint32 port_number = 3;</code>
     */
    public Builder clearPortNumber() {
      copyOnWrite();
      instance.clearPortNumber();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JoinWifiDirectGroupResult();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "status_",
            "addresses_",
            com.lorletix.atc.NetworkAddress.class,
            "portNumber_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u001b" +
              "\u0003\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<JoinWifiDirectGroupResult> parser = PARSER;
        if (parser == null) {
          synchronized (JoinWifiDirectGroupResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<JoinWifiDirectGroupResult>(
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


  private static final JoinWifiDirectGroupResult DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new JoinWifiDirectGroupResult();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        JoinWifiDirectGroupResult.class, DEFAULT_INSTANCE);
  }

  public static JoinWifiDirectGroupResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JoinWifiDirectGroupResult> PARSER;

  public static com.google.protobuf.Parser<JoinWifiDirectGroupResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
