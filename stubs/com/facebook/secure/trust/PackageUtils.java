// Stands in for the maker's secure library: reads a package's signatures from the package manager.
package com.facebook.secure.trust;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.secure.trust.signature.SignatureSet;

import javax.annotation.Nullable;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** Empty when the package is not installed or is unsigned. */
    public static SignatureSet getSignatureSet(Context context, @Nullable String packageName) {
        return SignatureSet.of(signatures(context, packageName));
    }

    @Nullable
    public static Signature getSignature(Context context, @Nullable String packageName) {
        Signature[] signatures = signatures(context, packageName);
        return signatures == null || signatures.length == 0 ? null : signatures[0];
    }

    @Nullable
    static PackageInfo getPackageInfo(Context context, @Nullable String packageName, int flags) {
        if (packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Nullable
    @SuppressWarnings("deprecation")
    private static Signature[] signatures(Context context, @Nullable String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : info.signatures;
    }
}
