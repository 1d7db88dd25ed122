package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * BTC lease response success
 */
public class BtcLeaseResponseSuccess extends org.a.a.a {
  /**
   * Creator for success payloads. btcMacAddress and leaseId stay null until they are set.
   */
  public static final Parcelable.Creator<BtcLeaseResponseSuccess> CREATOR = new org.a.a.a.a_2<>(BtcLeaseResponseSuccess.class);

  /**
   * byte representation of mac address
   */
  @d.a(a = 1)
  public byte[] btcMacAddress;

  /**
   * BTC lease ID
   */
  @d.a(a = 2)
  public String leaseId;
}
