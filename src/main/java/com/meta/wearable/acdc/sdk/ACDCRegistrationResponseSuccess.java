/*
 * Carries only the SDK version of a registration success response, with CREATOR for rebuilding it
 * from a Parcel.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCRegistrationResponseSuccess extends org.a.a.a {
    @d.a(a = 1)
    public String sdkVersion;

    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCRegistrationResponseSuccess> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCRegistrationResponseSuccess.class);

    /**
     * Starts sdkVersion non-null; the other constructor stores any value, null included.
     */
    public ACDCRegistrationResponseSuccess() {
        this.sdkVersion = "";
    }

    public ACDCRegistrationResponseSuccess(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
