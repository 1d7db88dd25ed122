/*
 * Success payload for WiFiLeaseDisposeCallback.successV2 that declares no fields of its own.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

/**
 * Wifi dispose lease response success
 */
public class WiFiLeaseDisposeResponseSuccess extends org.a.a.a {
  public static final Parcelable.Creator<WiFiLeaseDisposeResponseSuccess> CREATOR = new org.a.a.a.a_2<>(WiFiLeaseDisposeResponseSuccess.class);
}
