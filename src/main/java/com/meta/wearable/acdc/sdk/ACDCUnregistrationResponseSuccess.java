/*
 * Result object sent to the V2 unregistration success callback, carrying only an SDK version
 * string. The callback's Stub rebuilds it through CREATOR.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCUnregistrationResponseSuccess extends org.a.a.a {
    @d.a(a = 1)
    public String sdkVersion;

    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCUnregistrationResponseSuccess> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCUnregistrationResponseSuccess.class);

    /**
     * sdkVersion starts empty rather than null.
     */
    public ACDCUnregistrationResponseSuccess() {
        this.sdkVersion = "";
    }

    /**
     * The argument replaces the empty default, so a null argument leaves sdkVersion null.
     */
    public ACDCUnregistrationResponseSuccess(String sdkVersion) {
        this.sdkVersion = "";
        this.sdkVersion = sdkVersion;
    }
}
