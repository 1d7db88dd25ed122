/*
 * Looks up the caller rule for a binder transaction code, or null.
 */
package com.facebook.secure.aidl;

import com.facebook.secure.trust.CallerRule;

import javax.annotation.Nullable;

public interface ISecureAIDLTrustedCallerMap {
    @Nullable
    CallerRule getTrustedCaller(int transactionCode);
}
