/*
 * Base for caller checks: subclasses decide in isAllowed whether a caller, described by a context,
 * an object and an optional intent, passes, and then() links this check to another through a
 * ChainedCheck. Two shared instances give fixed answers. A static block builds a check from
 * resolved caller info, a binder uid comparison and the signature trust of both this app and the
 * caller.
 */
package com.facebook.secure.caller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Binder;

import com.facebook.secure.trust.CallerInfo;
import com.facebook.secure.trust.CallerInfoResolver;
import com.facebook.secure.trust.PackageUtils;
import com.facebook.secure.trust.SignatureVerifier;
import com.facebook.secure.trust.signature.SignatureSet;
import com.facebook.secure.logger.Reporter;

import java.util.Locale;

import javax.annotation.Nullable;

public abstract class CallerPolicy implements ChainableCheck {
    
    /**
     * Ignores every argument and admits any caller; it keeps no state, so a single shared instance
     * serves everywhere.
     */
    public static final CallerCheck allowAll = new CallerPolicy() {
        @Override
        public final boolean isAllowed(Context context, Object obj, @Nullable Intent intent, @Nullable Reporter reporter) {
            return true;
        }
    };
    /**
     * Ignores every argument and rejects any caller.
     */
    public static final CallerCheck denyAll = new CallerPolicy() {
        @Override
        public final boolean isAllowed(Context context, Object obj, @Nullable Intent intent, @Nullable Reporter reporter) {
            return false;
        }
    };

    static {
        // Check that requires both this app and the caller to pass signature verification; the instance is not kept.
        new CallerPolicy() {
            @Override
            public final boolean isAllowed(Context context, Object obj, @Nullable Intent intent, @Nullable Reporter reporter) {
                CallerInfo callerInfo = CallerInfoResolver.resolve(context, intent);
                if (callerInfo == null) {
                    return false;
                }
                // The resolved uid is compared with the binder uid only for cross-process calls; a
                // uid of -1 skips the comparison, and a mismatch throws instead of returning
                // false.
                if (Binder.getCallingPid() != android.os.Process.myPid()) {
                    if (callerInfo.getUid() != -1 && Binder.getCallingUid() != callerInfo.getUid()) {
                        throw new SecurityException(String.format(Locale.US, "Uid " + callerInfo.getUid() + " from PI not equal to uid " + Binder.getCallingUid() + " from binder data"));
                    }
                }
                SignatureSet signatureSet = PackageUtils.getSignatureSet(context, callerInfo.getPackageName());
                Signature signature = PackageUtils.getSignature(context, callerInfo.getPackageName());
                CallerInfo signedCallerInfo = new CallerInfo(callerInfo.getUid(), callerInfo.getPackageNames(), signatureSet, callerInfo.getVersionName(), callerInfo.getInstallerPackageName(), signature);
                return SignatureVerifier.isTrusted(PackageUtils.getSignatureSet(context, context.getPackageName())) && signedCallerInfo.getPackageName() != null && SignatureVerifier.isTrusted(PackageUtils.getSignatureSet(context, signedCallerInfo.getPackageName()));
            }
        };
    }

    /**
     * Returns a new ChainedCheck on each call, holding this check first and the given one second.
     */
    @Override
    public final CallerCheck then(CallerCheck callerCheck) {
        return new ChainedCheck(this, callerCheck);
    }
}
