/*
 * Carries the logs text, non-null unless a caller passes null, with CREATOR for rebuilding it from
 * a Parcel.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCLogsResponseSuccess extends org.a.a.a {
    public static final Parcelable.Creator<ACDCLogsResponseSuccess> CREATOR = new org.a.a.a.a_2<>(ACDCLogsResponseSuccess.class);

    /**
     * The dumped ACDC state, one line per log line.
     */
    @d.a(a = 1)
    public String logs = "";

    public ACDCLogsResponseSuccess() {
    }

    public ACDCLogsResponseSuccess(String logs) {
        this.logs = logs;
    }
}
