/*
 * Failure payload for WiFiLeaseResponseCallback.failureV2, with an int error defaulting to 0 and a
 * message set to an empty string instead of null.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * Wifi lease response failure
 */
public class WiFiLeaseResponseFailure extends org.a.a.a {
  public static final Parcelable.Creator<WiFiLeaseResponseFailure> CREATOR = new org.a.a.a.a_2<>(WiFiLeaseResponseFailure.class);

  /**
   * error code
   */
  @d.a(a = 1)
  public int error;

  /**
   * error message
   */
  @d.a(a = 2)
  public String message = "";
}
