/*
 * Holds a success result, a single transportType int that defaults to 0. ForceDropLinkCallback
 * sends it under code 2 and rebuilds it with CREATOR.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ForceDropLinkResponseSuccess extends org.a.a.a {
    public static final Parcelable.Creator<ForceDropLinkResponseSuccess> CREATOR = new org.a.a.a.a_2<>(ForceDropLinkResponseSuccess.class);

    @d.a(a = 1)
    public int transportType = 0;

    public ForceDropLinkResponseSuccess() {
    }

    public ForceDropLinkResponseSuccess(int transportType) {
        this.transportType = transportType;
    }
}
