package com.lorletix.atc;

import com.google.protobuf.GeneratedMessageLite;

public final class PublishWifiAwareNetwork extends
    GeneratedMessageLite<PublishWifiAwareNetwork, PublishWifiAwareNetwork.Builder> implements
    PublishWifiAwareNetworkOrBuilder {
  private PublishWifiAwareNetwork() {
    pairingName_ = "";
    modelName_ = "";
    vendorName_ = "";
    serviceName_ = "";
    connectionSessionId_ = "";
    transportSessionId_ = "";
    serviceSpecificInfo_ = "";
    password_ = "";
    connectionSessionUuid_ = com.google.protobuf.ByteString.EMPTY;
    transportSessionUuid_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int PAIRING_NAME_FIELD_NUMBER = 1;
  private java.lang.String pairingName_;
  /**
   * <code>string pairing_name = 1;</code>
   * @return The pairingName.
   */
  @java.lang.Override
  public java.lang.String getPairingName() {
    return pairingName_;
  }
  /**
   * <code>string pairing_name = 1;</code>
   * @return The bytes for pairingName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPairingNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pairingName_);
  }
  /**
   * <code>string pairing_name = 1;</code>
   * @param value The pairingName to set.
   */
  private void setPairingName(
      java.lang.String value) {
    value.getClass();

    pairingName_ = value;
  }
  /**
   * <code>string pairing_name = 1;</code>
   */
  private void clearPairingName() {

    pairingName_ = getDefaultInstance().getPairingName();
  }
  /**
   * <code>string pairing_name = 1;</code>
   * @param value The bytes for pairingName to set.
   */
  private void setPairingNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pairingName_ = value.toStringUtf8();

  }

  public static final int MODEL_NAME_FIELD_NUMBER = 2;
  private java.lang.String modelName_;
  /**
   * <code>string model_name = 2;</code>
   * @return The modelName.
   */
  @java.lang.Override
  public java.lang.String getModelName() {
    return modelName_;
  }
  /**
   * <code>string model_name = 2;</code>
   * @return The bytes for modelName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getModelNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(modelName_);
  }
  /**
   * <code>string model_name = 2;</code>
   * @param value The modelName to set.
   */
  private void setModelName(
      java.lang.String value) {
    value.getClass();

    modelName_ = value;
  }
  /**
   * <code>string model_name = 2;</code>
   */
  private void clearModelName() {

    modelName_ = getDefaultInstance().getModelName();
  }
  /**
   * <code>string model_name = 2;</code>
   * @param value The bytes for modelName to set.
   */
  private void setModelNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    modelName_ = value.toStringUtf8();

  }

  public static final int VENDOR_NAME_FIELD_NUMBER = 3;
  private java.lang.String vendorName_;
  /**
   * <code>string vendor_name = 3;</code>
   * @return The vendorName.
   */
  @java.lang.Override
  public java.lang.String getVendorName() {
    return vendorName_;
  }
  /**
   * <code>string vendor_name = 3;</code>
   * @return The bytes for vendorName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getVendorNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(vendorName_);
  }
  /**
   * <code>string vendor_name = 3;</code>
   * @param value The vendorName to set.
   */
  private void setVendorName(
      java.lang.String value) {
    value.getClass();

    vendorName_ = value;
  }
  /**
   * <code>string vendor_name = 3;</code>
   */
  private void clearVendorName() {

    vendorName_ = getDefaultInstance().getVendorName();
  }
  /**
   * <code>string vendor_name = 3;</code>
   * @param value The bytes for vendorName to set.
   */
  private void setVendorNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    vendorName_ = value.toStringUtf8();

  }

  public static final int SERVICE_NAME_FIELD_NUMBER = 4;
  private java.lang.String serviceName_;
  /**
   * <code>string service_name = 4;</code>
   * @return The serviceName.
   */
  @java.lang.Override
  public java.lang.String getServiceName() {
    return serviceName_;
  }
  /**
   * <code>string service_name = 4;</code>
   * @return The bytes for serviceName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getServiceNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(serviceName_);
  }
  /**
   * <code>string service_name = 4;</code>
   * @param value The serviceName to set.
   */
  private void setServiceName(
      java.lang.String value) {
    value.getClass();

    serviceName_ = value;
  }
  /**
   * <code>string service_name = 4;</code>
   */
  private void clearServiceName() {

    serviceName_ = getDefaultInstance().getServiceName();
  }
  /**
   * <code>string service_name = 4;</code>
   * @param value The bytes for serviceName to set.
   */
  private void setServiceNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    serviceName_ = value.toStringUtf8();

  }

  public static final int PORT_NUMBER_FIELD_NUMBER = 5;
  private int portNumber_;
  /**
   * <code>uint32 port_number = 5;</code>
   * @return The portNumber.
   */
  @java.lang.Override
  public int getPortNumber() {
    return portNumber_;
  }
  /**
   * <code>uint32 port_number = 5;</code>
   * @param value The portNumber to set.
   */
  private void setPortNumber(int value) {

    portNumber_ = value;
  }
  /**
   * <code>uint32 port_number = 5;</code>
   */
  private void clearPortNumber() {

    portNumber_ = 0;
  }

  public static final int PROTOCOL_FIELD_NUMBER = 6;
  private int protocol_;
  /**
   * <code>uint32 protocol = 6;</code>
   * @return The protocol.
   */
  @java.lang.Override
  public int getProtocol() {
    return protocol_;
  }
  /**
   * <code>uint32 protocol = 6;</code>
   * @param value The protocol to set.
   */
  private void setProtocol(int value) {

    protocol_ = value;
  }
  /**
   * <code>uint32 protocol = 6;</code>
   */
  private void clearProtocol() {

    protocol_ = 0;
  }

  public static final int CONNECTION_SESSION_ID_FIELD_NUMBER = 7;
  private java.lang.String connectionSessionId_;
  /**
   * <code>string connection_session_id = 7;</code>
   * @return The connectionSessionId.
   */
  @java.lang.Override
  public java.lang.String getConnectionSessionId() {
    return connectionSessionId_;
  }
  /**
   * <code>string connection_session_id = 7;</code>
   * @return The bytes for connectionSessionId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getConnectionSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(connectionSessionId_);
  }
  /**
   * <code>string connection_session_id = 7;</code>
   * @param value The connectionSessionId to set.
   */
  private void setConnectionSessionId(
      java.lang.String value) {
    value.getClass();

    connectionSessionId_ = value;
  }
  /**
   * <code>string connection_session_id = 7;</code>
   */
  private void clearConnectionSessionId() {

    connectionSessionId_ = getDefaultInstance().getConnectionSessionId();
  }
  /**
   * <code>string connection_session_id = 7;</code>
   * @param value The bytes for connectionSessionId to set.
   */
  private void setConnectionSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    connectionSessionId_ = value.toStringUtf8();

  }

  public static final int TRANSPORT_SESSION_ID_FIELD_NUMBER = 8;
  private java.lang.String transportSessionId_;
  /**
   * <code>string transport_session_id = 8;</code>
   * @return The transportSessionId.
   */
  @java.lang.Override
  public java.lang.String getTransportSessionId() {
    return transportSessionId_;
  }
  /**
   * <code>string transport_session_id = 8;</code>
   * @return The bytes for transportSessionId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTransportSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(transportSessionId_);
  }
  /**
   * <code>string transport_session_id = 8;</code>
   * @param value The transportSessionId to set.
   */
  private void setTransportSessionId(
      java.lang.String value) {
    value.getClass();

    transportSessionId_ = value;
  }
  /**
   * <code>string transport_session_id = 8;</code>
   */
  private void clearTransportSessionId() {

    transportSessionId_ = getDefaultInstance().getTransportSessionId();
  }
  /**
   * <code>string transport_session_id = 8;</code>
   * @param value The bytes for transportSessionId to set.
   */
  private void setTransportSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    transportSessionId_ = value.toStringUtf8();

  }

  public static final int SERVICE_SPECIFIC_INFO_FIELD_NUMBER = 9;
  private java.lang.String serviceSpecificInfo_;
  /**
   * <code>string service_specific_info = 9;</code>
   * @return The serviceSpecificInfo.
   */
  @java.lang.Override
  public java.lang.String getServiceSpecificInfo() {
    return serviceSpecificInfo_;
  }
  /**
   * <code>string service_specific_info = 9;</code>
   * @return The bytes for serviceSpecificInfo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getServiceSpecificInfoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(serviceSpecificInfo_);
  }
  /**
   * <code>string service_specific_info = 9;</code>
   * @param value The serviceSpecificInfo to set.
   */
  private void setServiceSpecificInfo(
      java.lang.String value) {
    value.getClass();

    serviceSpecificInfo_ = value;
  }
  /**
   * <code>string service_specific_info = 9;</code>
   */
  private void clearServiceSpecificInfo() {

    serviceSpecificInfo_ = getDefaultInstance().getServiceSpecificInfo();
  }
  /**
   * <code>string service_specific_info = 9;</code>
   * @param value The bytes for serviceSpecificInfo to set.
   */
  private void setServiceSpecificInfoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    serviceSpecificInfo_ = value.toStringUtf8();

  }

  public static final int PASSWORD_FIELD_NUMBER = 10;
  private java.lang.String password_;
  /**
   * <code>string password = 10;</code>
   * @return The password.
   */
  @java.lang.Override
  public java.lang.String getPassword() {
    return password_;
  }
  /**
   * <code>string password = 10;</code>
   * @return The bytes for password.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPasswordBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(password_);
  }
  /**
   * <code>string password = 10;</code>
   * @param value The password to set.
   */
  private void setPassword(
      java.lang.String value) {
    value.getClass();

    password_ = value;
  }
  /**
   * <code>string password = 10;</code>
   */
  private void clearPassword() {

    password_ = getDefaultInstance().getPassword();
  }
  /**
   * <code>string password = 10;</code>
   * @param value The bytes for password to set.
   */
  private void setPasswordBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    password_ = value.toStringUtf8();

  }

  public static final int FREQUENCY_FIELD_NUMBER = 11;
  private int frequency_;
  /**
   * <code>int32 frequency = 11;</code>
   * @return The frequency.
   */
  @java.lang.Override
  public int getFrequency() {
    return frequency_;
  }
  /**
   * <code>int32 frequency = 11;</code>
   * @param value The frequency to set.
   */
  private void setFrequency(int value) {

    frequency_ = value;
  }
  /**
   * <code>int32 frequency = 11;</code>
   */
  private void clearFrequency() {

    frequency_ = 0;
  }

  public static final int CLEAN_KEY_FIELD_NUMBER = 12;
  private boolean cleanKey_;
  /**
   * <code>bool clean_key = 12;</code>
   * @return The cleanKey.
   */
  @java.lang.Override
  public boolean getCleanKey() {
    return cleanKey_;
  }
  /**
   * <code>bool clean_key = 12;</code>
   * @param value The cleanKey to set.
   */
  private void setCleanKey(boolean value) {

    cleanKey_ = value;
  }
  /**
   * <code>bool clean_key = 12;</code>
   */
  private void clearCleanKey() {

    cleanKey_ = false;
  }

  public static final int CONNECTION_SESSION_UUID_FIELD_NUMBER = 13;
  private com.google.protobuf.ByteString connectionSessionUuid_;
  /**
   * <code>bytes connection_session_uuid = 13;</code>
   * @return The connectionSessionUuid.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getConnectionSessionUuid() {
    return connectionSessionUuid_;
  }
  /**
   * <code>bytes connection_session_uuid = 13;</code>
   * @param value The connectionSessionUuid to set.
   */
  private void setConnectionSessionUuid(com.google.protobuf.ByteString value) {
    value.getClass();

    connectionSessionUuid_ = value;
  }
  /**
   * <code>bytes connection_session_uuid = 13;</code>
   */
  private void clearConnectionSessionUuid() {

    connectionSessionUuid_ = getDefaultInstance().getConnectionSessionUuid();
  }

  public static final int TRANSPORT_SESSION_UUID_FIELD_NUMBER = 14;
  private com.google.protobuf.ByteString transportSessionUuid_;
  /**
   * <code>bytes transport_session_uuid = 14;</code>
   * @return The transportSessionUuid.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getTransportSessionUuid() {
    return transportSessionUuid_;
  }
  /**
   * <code>bytes transport_session_uuid = 14;</code>
   * @param value The transportSessionUuid to set.
   */
  private void setTransportSessionUuid(com.google.protobuf.ByteString value) {
    value.getClass();

    transportSessionUuid_ = value;
  }
  /**
   * <code>bytes transport_session_uuid = 14;</code>
   */
  private void clearTransportSessionUuid() {

    transportSessionUuid_ = getDefaultInstance().getTransportSessionUuid();
  }

  public static PublishWifiAwareNetwork parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublishWifiAwareNetwork parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublishWifiAwareNetwork parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublishWifiAwareNetwork parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublishWifiAwareNetwork parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublishWifiAwareNetwork parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublishWifiAwareNetwork parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublishWifiAwareNetwork parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PublishWifiAwareNetwork parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PublishWifiAwareNetwork parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PublishWifiAwareNetwork parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublishWifiAwareNetwork parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PublishWifiAwareNetwork prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PublishWifiAwareNetwork, Builder> implements
      PublishWifiAwareNetworkOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string pairing_name = 1;</code>
     * @return The pairingName.
     */
    @java.lang.Override
    public java.lang.String getPairingName() {
      return instance.getPairingName();
    }
    /**
     * <code>string pairing_name = 1;</code>
     * @return The bytes for pairingName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPairingNameBytes() {
      return instance.getPairingNameBytes();
    }
    /**
     * <code>string pairing_name = 1;</code>
     * @param value The pairingName to set.
     * @return This builder for chaining.
     */
    public Builder setPairingName(
        java.lang.String value) {
      copyOnWrite();
      instance.setPairingName(value);
      return this;
    }
    /**
     * <code>string pairing_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPairingName() {
      copyOnWrite();
      instance.clearPairingName();
      return this;
    }
    /**
     * <code>string pairing_name = 1;</code>
     * @param value The bytes for pairingName to set.
     * @return This builder for chaining.
     */
    public Builder setPairingNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPairingNameBytes(value);
      return this;
    }

    /**
     * <code>string model_name = 2;</code>
     * @return The modelName.
     */
    @java.lang.Override
    public java.lang.String getModelName() {
      return instance.getModelName();
    }
    /**
     * <code>string model_name = 2;</code>
     * @return The bytes for modelName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getModelNameBytes() {
      return instance.getModelNameBytes();
    }
    /**
     * <code>string model_name = 2;</code>
     * @param value The modelName to set.
     * @return This builder for chaining.
     */
    public Builder setModelName(
        java.lang.String value) {
      copyOnWrite();
      instance.setModelName(value);
      return this;
    }
    /**
     * <code>string model_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearModelName() {
      copyOnWrite();
      instance.clearModelName();
      return this;
    }
    /**
     * <code>string model_name = 2;</code>
     * @param value The bytes for modelName to set.
     * @return This builder for chaining.
     */
    public Builder setModelNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setModelNameBytes(value);
      return this;
    }

    /**
     * <code>string vendor_name = 3;</code>
     * @return The vendorName.
     */
    @java.lang.Override
    public java.lang.String getVendorName() {
      return instance.getVendorName();
    }
    /**
     * <code>string vendor_name = 3;</code>
     * @return The bytes for vendorName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVendorNameBytes() {
      return instance.getVendorNameBytes();
    }
    /**
     * <code>string vendor_name = 3;</code>
     * @param value The vendorName to set.
     * @return This builder for chaining.
     */
    public Builder setVendorName(
        java.lang.String value) {
      copyOnWrite();
      instance.setVendorName(value);
      return this;
    }
    /**
     * <code>string vendor_name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearVendorName() {
      copyOnWrite();
      instance.clearVendorName();
      return this;
    }
    /**
     * <code>string vendor_name = 3;</code>
     * @param value The bytes for vendorName to set.
     * @return This builder for chaining.
     */
    public Builder setVendorNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setVendorNameBytes(value);
      return this;
    }

    /**
     * <code>string service_name = 4;</code>
     * @return The serviceName.
     */
    @java.lang.Override
    public java.lang.String getServiceName() {
      return instance.getServiceName();
    }
    /**
     * <code>string service_name = 4;</code>
     * @return The bytes for serviceName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getServiceNameBytes() {
      return instance.getServiceNameBytes();
    }
    /**
     * <code>string service_name = 4;</code>
     * @param value The serviceName to set.
     * @return This builder for chaining.
     */
    public Builder setServiceName(
        java.lang.String value) {
      copyOnWrite();
      instance.setServiceName(value);
      return this;
    }
    /**
     * <code>string service_name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearServiceName() {
      copyOnWrite();
      instance.clearServiceName();
      return this;
    }
    /**
     * <code>string service_name = 4;</code>
     * @param value The bytes for serviceName to set.
     * @return This builder for chaining.
     */
    public Builder setServiceNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setServiceNameBytes(value);
      return this;
    }

    /**
     * <code>uint32 port_number = 5;</code>
     * @return The portNumber.
     */
    @java.lang.Override
    public int getPortNumber() {
      return instance.getPortNumber();
    }
    /**
     * <code>uint32 port_number = 5;</code>
     * @param value The portNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPortNumber(int value) {
      copyOnWrite();
      instance.setPortNumber(value);
      return this;
    }
    /**
     * <code>uint32 port_number = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearPortNumber() {
      copyOnWrite();
      instance.clearPortNumber();
      return this;
    }

    /**
     * <code>uint32 protocol = 6;</code>
     * @return The protocol.
     */
    @java.lang.Override
    public int getProtocol() {
      return instance.getProtocol();
    }
    /**
     * <code>uint32 protocol = 6;</code>
     * @param value The protocol to set.
     * @return This builder for chaining.
     */
    public Builder setProtocol(int value) {
      copyOnWrite();
      instance.setProtocol(value);
      return this;
    }
    /**
     * <code>uint32 protocol = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearProtocol() {
      copyOnWrite();
      instance.clearProtocol();
      return this;
    }

    /**
     * <code>string connection_session_id = 7;</code>
     * @return The connectionSessionId.
     */
    @java.lang.Override
    public java.lang.String getConnectionSessionId() {
      return instance.getConnectionSessionId();
    }
    /**
     * <code>string connection_session_id = 7;</code>
     * @return The bytes for connectionSessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getConnectionSessionIdBytes() {
      return instance.getConnectionSessionIdBytes();
    }
    /**
     * <code>string connection_session_id = 7;</code>
     * @param value The connectionSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setConnectionSessionId(
        java.lang.String value) {
      copyOnWrite();
      instance.setConnectionSessionId(value);
      return this;
    }
    /**
     * <code>string connection_session_id = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearConnectionSessionId() {
      copyOnWrite();
      instance.clearConnectionSessionId();
      return this;
    }
    /**
     * <code>string connection_session_id = 7;</code>
     * @param value The bytes for connectionSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setConnectionSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setConnectionSessionIdBytes(value);
      return this;
    }

    /**
     * <code>string transport_session_id = 8;</code>
     * @return The transportSessionId.
     */
    @java.lang.Override
    public java.lang.String getTransportSessionId() {
      return instance.getTransportSessionId();
    }
    /**
     * <code>string transport_session_id = 8;</code>
     * @return The bytes for transportSessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTransportSessionIdBytes() {
      return instance.getTransportSessionIdBytes();
    }
    /**
     * <code>string transport_session_id = 8;</code>
     * @param value The transportSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setTransportSessionId(
        java.lang.String value) {
      copyOnWrite();
      instance.setTransportSessionId(value);
      return this;
    }
    /**
     * <code>string transport_session_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearTransportSessionId() {
      copyOnWrite();
      instance.clearTransportSessionId();
      return this;
    }
    /**
     * <code>string transport_session_id = 8;</code>
     * @param value The bytes for transportSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setTransportSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTransportSessionIdBytes(value);
      return this;
    }

    /**
     * <code>string service_specific_info = 9;</code>
     * @return The serviceSpecificInfo.
     */
    @java.lang.Override
    public java.lang.String getServiceSpecificInfo() {
      return instance.getServiceSpecificInfo();
    }
    /**
     * <code>string service_specific_info = 9;</code>
     * @return The bytes for serviceSpecificInfo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getServiceSpecificInfoBytes() {
      return instance.getServiceSpecificInfoBytes();
    }
    /**
     * <code>string service_specific_info = 9;</code>
     * @param value The serviceSpecificInfo to set.
     * @return This builder for chaining.
     */
    public Builder setServiceSpecificInfo(
        java.lang.String value) {
      copyOnWrite();
      instance.setServiceSpecificInfo(value);
      return this;
    }
    /**
     * <code>string service_specific_info = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearServiceSpecificInfo() {
      copyOnWrite();
      instance.clearServiceSpecificInfo();
      return this;
    }
    /**
     * <code>string service_specific_info = 9;</code>
     * @param value The bytes for serviceSpecificInfo to set.
     * @return This builder for chaining.
     */
    public Builder setServiceSpecificInfoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setServiceSpecificInfoBytes(value);
      return this;
    }

    /**
     * <code>string password = 10;</code>
     * @return The password.
     */
    @java.lang.Override
    public java.lang.String getPassword() {
      return instance.getPassword();
    }
    /**
     * <code>string password = 10;</code>
     * @return The bytes for password.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPasswordBytes() {
      return instance.getPasswordBytes();
    }
    /**
     * <code>string password = 10;</code>
     * @param value The password to set.
     * @return This builder for chaining.
     */
    public Builder setPassword(
        java.lang.String value) {
      copyOnWrite();
      instance.setPassword(value);
      return this;
    }
    /**
     * <code>string password = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearPassword() {
      copyOnWrite();
      instance.clearPassword();
      return this;
    }
    /**
     * <code>string password = 10;</code>
     * @param value The bytes for password to set.
     * @return This builder for chaining.
     */
    public Builder setPasswordBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPasswordBytes(value);
      return this;
    }

    /**
     * <code>int32 frequency = 11;</code>
     * @return The frequency.
     */
    @java.lang.Override
    public int getFrequency() {
      return instance.getFrequency();
    }
    /**
     * <code>int32 frequency = 11;</code>
     * @param value The frequency to set.
     * @return This builder for chaining.
     */
    public Builder setFrequency(int value) {
      copyOnWrite();
      instance.setFrequency(value);
      return this;
    }
    /**
     * <code>int32 frequency = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearFrequency() {
      copyOnWrite();
      instance.clearFrequency();
      return this;
    }

    /**
     * <code>bool clean_key = 12;</code>
     * @return The cleanKey.
     */
    @java.lang.Override
    public boolean getCleanKey() {
      return instance.getCleanKey();
    }
    /**
     * <code>bool clean_key = 12;</code>
     * @param value The cleanKey to set.
     * @return This builder for chaining.
     */
    public Builder setCleanKey(boolean value) {
      copyOnWrite();
      instance.setCleanKey(value);
      return this;
    }
    /**
     * <code>bool clean_key = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearCleanKey() {
      copyOnWrite();
      instance.clearCleanKey();
      return this;
    }

    /**
     * <code>bytes connection_session_uuid = 13;</code>
     * @return The connectionSessionUuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getConnectionSessionUuid() {
      return instance.getConnectionSessionUuid();
    }
    /**
     * <code>bytes connection_session_uuid = 13;</code>
     * @param value The connectionSessionUuid to set.
     * @return This builder for chaining.
     */
    public Builder setConnectionSessionUuid(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setConnectionSessionUuid(value);
      return this;
    }
    /**
     * <code>bytes connection_session_uuid = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearConnectionSessionUuid() {
      copyOnWrite();
      instance.clearConnectionSessionUuid();
      return this;
    }

    /**
     * <code>bytes transport_session_uuid = 14;</code>
     * @return The transportSessionUuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTransportSessionUuid() {
      return instance.getTransportSessionUuid();
    }
    /**
     * <code>bytes transport_session_uuid = 14;</code>
     * @param value The transportSessionUuid to set.
     * @return This builder for chaining.
     */
    public Builder setTransportSessionUuid(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTransportSessionUuid(value);
      return this;
    }
    /**
     * <code>bytes transport_session_uuid = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearTransportSessionUuid() {
      copyOnWrite();
      instance.clearTransportSessionUuid();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PublishWifiAwareNetwork();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
          "pairingName_",
          "modelName_",
          "vendorName_",
          "serviceName_",
          "portNumber_",
          "protocol_",
          "connectionSessionId_",
          "transportSessionId_",
          "serviceSpecificInfo_",
          "password_",
          "frequency_",
          "cleanKey_",
          "connectionSessionUuid_",
          "transportSessionUuid_",
        };
        java.lang.String info =
            "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
            "\u0003\u0208\u0004\u0208\u0005\u000b\u0006\u000b\u0007\u0208\b\u0208\t\u0208\n\u0208" +
            "\u000b\u0004\f\u0007\r\n\u000e\n";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PublishWifiAwareNetwork> parser = PARSER;
        if (parser == null) {
          synchronized (PublishWifiAwareNetwork.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PublishWifiAwareNetwork>(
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


  private static final PublishWifiAwareNetwork DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new PublishWifiAwareNetwork();
    GeneratedMessageLite.registerDefaultInstance(
      PublishWifiAwareNetwork.class, DEFAULT_INSTANCE);
  }

  public static PublishWifiAwareNetwork getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PublishWifiAwareNetwork> PARSER;

  public static com.google.protobuf.Parser<PublishWifiAwareNetwork> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
