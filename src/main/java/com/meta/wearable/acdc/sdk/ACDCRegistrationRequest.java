package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

/**
 * Has no fields of its own. It is sent as the request of startRegistrationV2.
 */
public class ACDCRegistrationRequest extends org.a.a.a {
    public static final Parcelable.Creator<com.meta.wearable.acdc.sdk.ACDCRegistrationRequest> CREATOR = new org.a.a.a.a_2<>(com.meta.wearable.acdc.sdk.ACDCRegistrationRequest.class);
}
