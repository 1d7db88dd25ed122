/*
 * Carries the SDK version, error code and message of a failed registration, with CREATOR for
 * rebuilding it from a Parcel.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCRegistrationResponseFailure extends org.a.a.a {
    @d.a(a = 1)
    public String sdkVersion;

    @d.a(a = 2)
    public int error;

    @d.a(a = 3)
    public String message;

    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCRegistrationResponseFailure> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCRegistrationResponseFailure.class);

    /**
     * Both strings start non-null and error starts at 0.
     */
    public ACDCRegistrationResponseFailure() {
        this.sdkVersion = "";
        this.message = "";
    }

    /**
     * Each argument is stored as given, so nulls pass through.
     */
    public ACDCRegistrationResponseFailure(String sdkVersion, int error, String message) {
        this.sdkVersion = sdkVersion;
        this.error = error;
        this.message = message;
    }
}
