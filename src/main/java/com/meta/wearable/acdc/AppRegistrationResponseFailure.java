/*
 * Carries the error code and message of a failed registration; AppRegistrationCallback.Stub
 * rebuilds it through CREATOR before calling failureV2.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * App registration response failure
 */
public class AppRegistrationResponseFailure extends org.a.a.a {
  public static final Parcelable.Creator<AppRegistrationResponseFailure> CREATOR = new org.a.a.a.a_2<>(AppRegistrationResponseFailure.class);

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
   * error starts at 0 and message starts non-null.
   */
  public AppRegistrationResponseFailure() {
  }

  /**
   * message is stored as given, null included.
   */
  public AppRegistrationResponseFailure(int error, String message) {
    this.error = error;
    this.message = message;
  }
}
