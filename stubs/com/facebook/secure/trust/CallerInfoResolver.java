// Stands in for the maker's secure library: finds the app behind the current Binder call from its
// calling uid and the package manager.
package com.facebook.secure.trust;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public final class CallerInfoResolver {
    private CallerInfoResolver() {
    }

    /** The caller of the Binder call in progress; null when the package manager knows no package for its uid. */
    @Nullable
    public static CallerInfo resolve(Context context, @Nullable Intent intent) {
        return resolve(context, Binder.getCallingUid());
    }

    @Nullable
    public static CallerInfo resolve(Context context, int uid) {
        PackageManager packageManager = context.getPackageManager();
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null || packages.length == 0) {
            return null;
        }
        List<String> packageNames = Arrays.asList(packages);
        PackageInfo info = PackageUtils.getPackageInfo(context, packages[0], 0);
        String installer;
        try {
            installer = packageManager.getInstallerPackageName(packages[0]);
        } catch (IllegalArgumentException e) {
            installer = null;
        }
        return new CallerInfo(uid, packageNames, PackageUtils.getSignatureSet(context, packages[0]), info == null ? null : info.versionName, installer, PackageUtils.getSignature(context, packages[0]));
    }
}
