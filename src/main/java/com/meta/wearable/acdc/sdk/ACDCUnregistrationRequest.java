/*
 * Request object for the V2 unregistration call, declaring no fields of its own. CREATOR lets the
 * service's Stub rebuild it from a parcel.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

public class ACDCUnregistrationRequest extends org.a.a.a {
    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCUnregistrationRequest> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCUnregistrationRequest.class);
}
