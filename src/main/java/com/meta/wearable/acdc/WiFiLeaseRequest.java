/*
 * Request data for a WiFi lease: an SDK version, a device identifier, an attribution int and a
 * lease ID.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * WiFi lease request
 */
public class WiFiLeaseRequest extends org.a.a.a {
  public static final Parcelable.Creator<WiFiLeaseRequest> CREATOR = new org.a.a.a.a_2<>(WiFiLeaseRequest.class);

  /**
   * SDK version
   */
  @d.a(a = 4)
  public String sdkVersion;

  /**
   * device identifier
   */
  @d.a(a = 1)
  public String deviceIdentifier;

  /**
   * attribution
   */
  @d.a(a = 2)
  public int attribution;

  /**
   * WiFi lease ID
   */
  @d.a(a = 3)
  public String leaseId;

  /**
   * Only sdkVersion starts as empty; deviceIdentifier and leaseId stay null and attribution stays
   * 0 until set.
   */
  public WiFiLeaseRequest() {
    this.sdkVersion = "";
  }

  /**
   * sdkVersion comes first here, unlike in BtcLeaseRequest, so argument lists from one constructor
   * do not fit the other.
   */
  public WiFiLeaseRequest(
      String sdkVersion,
      String deviceIdentifier,
      int attribution,
      String leaseId) {
    this.sdkVersion = sdkVersion;
    this.deviceIdentifier = deviceIdentifier;
    this.attribution = attribution;
    this.leaseId = leaseId;
  }
}
