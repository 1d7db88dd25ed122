/*
 * Carries the error code and message of a failed unregistration; AppUnregistrationCallback.Stub
 * rebuilds it through CREATOR for failureV2.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * App unregistration response failure
 */
public class AppUnregistrationResponseFailure extends org.a.a.a {
  public static final Parcelable.Creator<AppUnregistrationResponseFailure> CREATOR = new org.a.a.a.a_2<>(AppUnregistrationResponseFailure.class);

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

  /**
   * Leaves error at 0 and message non-null.
   */
  public AppUnregistrationResponseFailure() {
  }

  /**
   * Stores message as given, even when it is null.
   */
  public AppUnregistrationResponseFailure(int error, String message) {
    this.error = error;
    this.message = message;
  }
}
