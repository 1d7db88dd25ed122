package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * WiFi lease response success
 */
public class WiFiLeaseResponse extends org.a.a.a {
  /**
   * Creator for success payloads. peerIPAddress stays null and peerPort 0 until they are set.
   */
  public static final Parcelable.Creator<WiFiLeaseResponse> CREATOR = new org.a.a.a.a_2<>(WiFiLeaseResponse.class);

  /**
   * byte representation of the IP address
   */
  @d.a(a = 1)
  public byte[] peerIPAddress;

  /**
   * port of the peer
   */
  @d.a(a = 3)
  public int peerPort;
}
