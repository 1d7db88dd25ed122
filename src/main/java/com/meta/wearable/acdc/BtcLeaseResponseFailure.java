package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * BTC lease response failure
 */
public class BtcLeaseResponseFailure extends org.a.a.a {
  /**
   * Creator used by BtcLeaseResponseCallback.Stub to rebuild failures from parcels.
   */
  public static final Parcelable.Creator<BtcLeaseResponseFailure> CREATOR = new org.a.a.a.a_2<>(BtcLeaseResponseFailure.class);

  /**
   * error code
   */
  @d.a(a = 2)
  public int error;

  /**
   * error message
   */
  @d.a(a = 3)
  public String message;
}
