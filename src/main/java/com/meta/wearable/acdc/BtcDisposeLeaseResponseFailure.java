/*
 * Failure payload for BtcDisposeLeaseResponseCallback.failure, holding an int error and a message
 * that stays null until assigned.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * BTC dispose lease response failure
 */
public class BtcDisposeLeaseResponseFailure extends org.a.a.a {
  public static final Parcelable.Creator<BtcDisposeLeaseResponseFailure> CREATOR = new org.a.a.a.a_2<>(BtcDisposeLeaseResponseFailure.class);

  @d.a(a = 1)
  public int error;

  /**
   * error message
   */
  @d.a(a = 2)
  public String message;
}
