/*
 * Carries an error code and message for a logs request that failed, defaulting to 0 and a non-null
 * message, with CREATOR for rebuilding it from a Parcel.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCLogsResponseFailure extends org.a.a.a {
    public static final Parcelable.Creator<ACDCLogsResponseFailure> CREATOR = new org.a.a.a.a_2<>(ACDCLogsResponseFailure.class);

    @d.a(a = 1)
    public int errorCode = 0;

    @d.a(a = 2)
    public String errorMessage = "";

    public ACDCLogsResponseFailure() {
    }

    public ACDCLogsResponseFailure(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
