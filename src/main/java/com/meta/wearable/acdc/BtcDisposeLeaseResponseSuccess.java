/*
 * Success payload for BtcDisposeLeaseResponseCallback.success that declares no fields of its own.
 */
package com.meta.wearable.acdc;

import android.os.Parcelable;

/**
 * BTC dispose lease response success
 */
public class BtcDisposeLeaseResponseSuccess extends org.a.a.a {
  public static final Parcelable.Creator<BtcDisposeLeaseResponseSuccess> CREATOR = new org.a.a.a.a_2<>(BtcDisposeLeaseResponseSuccess.class);
}
