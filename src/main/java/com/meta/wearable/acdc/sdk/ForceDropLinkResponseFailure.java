/*
 * Holds a failure result: an integer error code that defaults to 0 and a message that defaults to
 * an empty string. ForceDropLinkCallback sends it under code 3 and reads it back with CREATOR.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Parcelable;

import org.a.a.d;

public class ForceDropLinkResponseFailure extends org.a.a.a {
    public static final Parcelable.Creator<ForceDropLinkResponseFailure> CREATOR = new org.a.a.a.a_2<>(ForceDropLinkResponseFailure.class);

    @d.a(a = 1)
    public int errorCode = 0;

    @d.a(a = 2)
    public String errorMessage = "";

    public ForceDropLinkResponseFailure() {
    }

    public ForceDropLinkResponseFailure(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
