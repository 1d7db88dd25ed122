package com.meta.link.core.transport.type

/**
 * Represents different types of transport mechanisms used in connectivity.
 *
 * Each transport type has an associated link name.
 */
public enum class TransportType(
  /** Short name identifying the link type */
  public val linkName: String
) {
  /** BLE (Bluetooth Low Energy) connection using L2CAP (Logical Link Control and Adaptation) */
  BleL2Cap("BLE"),

  /** Bluetooth Classic connection using RFCOMM protocol */
  BtcRfcomm("BTC"),

  /** WiFi connection using TCP/IP protocol */
  WifiTcpIp("WI-FI"),

  /** Wired connection using TCP */
  WiredTCP("WIRED"),
}
