/*
 * Carries the maxLines value of a logs request. The service's Stub rebuilds it through CREATOR
 * when a requestLogs call arrives.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ACDCLogsRequest extends org.a.a.a {

    @d.a(a = 1)
    public int maxLines;

    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCLogsRequest> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCLogsRequest.class);
}
