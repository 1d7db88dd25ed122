package com.meta.wearable.acdc;

import android.os.Parcelable;

/**
 * App unregistration response success. It has no fields; receiving it is the whole signal.
 */
public class AppUnregistrationResponseSuccess extends org.a.a.a {
  public static final Parcelable.Creator<AppUnregistrationResponseSuccess> CREATOR = new org.a.a.a.a_2<>(AppUnregistrationResponseSuccess.class);
}
