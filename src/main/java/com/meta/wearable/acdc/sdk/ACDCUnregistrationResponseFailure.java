/*
 * Result object sent to the V2 unregistration failure callback, carrying an SDK version string, an
 * error int and a message. The callback's Stub rebuilds it through CREATOR.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCUnregistrationResponseFailure extends org.a.a.a {
    @d.a(a = 1)
    public String sdkVersion;

    @d.a(a = 3)
    public String message;
    @d.a(a = 2)
    public int error;

    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCUnregistrationResponseFailure> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCUnregistrationResponseFailure.class);

    /**
     * The strings start empty rather than null, and error keeps the int default 0.
     */
    public ACDCUnregistrationResponseFailure() {
        this.sdkVersion = "";
        this.message = "";
    }

    /**
     * The empty defaults are overwritten by the arguments, so passing null leaves that field null.
     */
    public ACDCUnregistrationResponseFailure(String sdkVersion, int error, String message) {
        this.sdkVersion = "";
        this.message = "";
        this.sdkVersion = sdkVersion;
        this.error = error;
        this.message = message;
    }
}
