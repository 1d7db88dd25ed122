/*
 * Carries a single transportType int, which defaults to 0, along with a Parcelable.Creator for
 * rebuilding it from a Parcel.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ForceDropLinkRequest extends org.a.a.a {
    public static final Parcelable.Creator<ForceDropLinkRequest> CREATOR = new org.a.a.a.a_2<>(ForceDropLinkRequest.class);

    @d.a(a = 1)
    public int transportType = 0;
}
