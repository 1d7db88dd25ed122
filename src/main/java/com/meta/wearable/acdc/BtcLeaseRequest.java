/*
 * Request data for a BTC lease: a device identifier, an attribution int, a lease ID and an SDK
 * version.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * BTC lease request
 */
public class BtcLeaseRequest extends org.a.a.a {
  public static final Parcelable.Creator<BtcLeaseRequest> CREATOR = new org.a.a.a.a_2<>(BtcLeaseRequest.class);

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
   * BTC lease ID
   */
  @d.a(a = 3)
  public String leaseId;

  /**
   * SDK version
   */
  @d.a(a = 4)
  public String sdkVersion;

  /**
   * Sets the three strings to empty rather than null, and attribution keeps the default 0.
   */
  public BtcLeaseRequest() {
    this.deviceIdentifier = "";
    this.leaseId = "";
    this.sdkVersion = "";
  }

  /**
   * Stores the arguments as given, so a null string stays null, unlike with the no-argument
   * constructor.
   */
  public BtcLeaseRequest(
      String deviceIdentifier,
      int attribution,
      String leaseId,
      String sdkVersion) {
    this.deviceIdentifier = deviceIdentifier;
    this.attribution = attribution;
    this.leaseId = leaseId;
    this.sdkVersion = sdkVersion;
  }
}
