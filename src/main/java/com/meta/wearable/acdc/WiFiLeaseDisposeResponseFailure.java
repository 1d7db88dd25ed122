/*
 * Failure payload for WiFiLeaseDisposeCallback.failureV2, holding an int error and a message.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * Wifi dispose lease response failure
 */
public class WiFiLeaseDisposeResponseFailure extends org.a.a.a {
  public static final Parcelable.Creator<WiFiLeaseDisposeResponseFailure> CREATOR = new org.a.a.a.a_2<>(WiFiLeaseDisposeResponseFailure.class);

  /**
   * error code
   */
  @d.a(a = 1)
  public int error;

  /**
   * error message
   */
  @d.a(a = 2)
  public String message;

  /**
   * message starts as an empty string rather than null, and error keeps the default 0.
   */
  public WiFiLeaseDisposeResponseFailure() {
    this.message = "";
  }
}
