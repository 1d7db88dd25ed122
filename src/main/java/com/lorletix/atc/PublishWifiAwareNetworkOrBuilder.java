/*
 * Read accessors shared by PublishWifiAwareNetwork and its builder, covering naming, service,
 * port, protocol, session ids, password, frequency and a key flag.
 */
package com.lorletix.atc;

/**
 * Shared read view of PublishWifiAwareNetwork and its builder.
 */
public interface PublishWifiAwareNetworkOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Each string field has a Bytes twin that returns the same text as UTF-8 encoded bytes.
   */
  java.lang.String getPairingName();
  com.google.protobuf.ByteString
      getPairingNameBytes();

  java.lang.String getModelName();
  com.google.protobuf.ByteString
      getModelNameBytes();

  java.lang.String getVendorName();
  com.google.protobuf.ByteString
      getVendorNameBytes();

  java.lang.String getServiceName();
  com.google.protobuf.ByteString
      getServiceNameBytes();

  int getPortNumber();

  int getProtocol();

  java.lang.String getConnectionSessionId();
  com.google.protobuf.ByteString
      getConnectionSessionIdBytes();

  java.lang.String getTransportSessionId();
  com.google.protobuf.ByteString
      getTransportSessionIdBytes();

  java.lang.String getServiceSpecificInfo();
  com.google.protobuf.ByteString
      getServiceSpecificInfoBytes();

  java.lang.String getPassword();
  com.google.protobuf.ByteString
      getPasswordBytes();

  int getFrequency();

  boolean getCleanKey();

  /**
   * The two session UUIDs come only as raw bytes, with no string form.
   */
  com.google.protobuf.ByteString getConnectionSessionUuid();

  com.google.protobuf.ByteString getTransportSessionUuid();
}
