/*
 * Holds what an app sends to register, its serialized public key and SDK version, and exposes
 * CREATOR so the object can be rebuilt from a Parcel.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

import org.a.a.d;

/**
 * App registration request
 */
public class AppRegisterRequest extends org.a.a.a {
  public static final Parcelable.Creator<AppRegisterRequest> CREATOR = new org.a.a.a.a_2<>(AppRegisterRequest.class);

  /**
   * serialized public key of the app
   */
  @d.a(a = 1)
  public byte[] publicKey;

  /**
   * SDK version
   */
  @d.a(a = 2)
  public String sdkVersion;

  /**
   * publicKey stays null here, while sdkVersion starts non-null.
   */
  public AppRegisterRequest() {
    this.sdkVersion = "";
  }

  public AppRegisterRequest(byte[] publicKey, String sdkVersion) {
    this.publicKey = publicKey;
    this.sdkVersion = sdkVersion;
  }
}
