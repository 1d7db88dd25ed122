/*
 * Holds the SDK version an app sends to unregister, with CREATOR for rebuilding the object from a
 * Parcel.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * App unregistration request
 */
public class AppUnregisterRequest extends org.a.a.a {
  public static final Parcelable.Creator<AppUnregisterRequest> CREATOR = new org.a.a.a.a_2<>(AppUnregisterRequest.class);

  /**
   * SDK version
   */
  @d.a(a = 1)
  public String sdkVersion;

  /**
   * sdkVersion starts non-null.
   */
  public AppUnregisterRequest() {
    this.sdkVersion = "";
  }

  public AppUnregisterRequest(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }
}
