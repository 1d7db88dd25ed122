package com.lorletix.atc;

/**
 * Shared read view of JoinWifiDirectGroupResult and its builder.
 */
public interface JoinWifiDirectGroupResultOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.lorletix.atc.JoinWifiDirectGroupResult.Status status = 1;</code>
   * @return The enum numeric value on the wire for status.
   */
  int getStatusValue();
  /**
   * <code>.lorletix.atc.JoinWifiDirectGroupResult.Status status = 1;</code>
   * @return The status.
   */
  com.lorletix.atc.JoinWifiDirectGroupResult.Status getStatus();

  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  java.util.List<com.lorletix.atc.NetworkAddress> 
      getAddressesList();
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  com.lorletix.atc.NetworkAddress getAddresses(int index);
  /**
   * <code>repeated NetworkAddress addresses = 2;</code>
   */
  int getAddressesCount();

  /**
   * <code>int32 port_number = 3;</code>
   * @return The portNumber.
   */
  int getPortNumber();
}
