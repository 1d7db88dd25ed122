// Stands in for the maker's secure library: what is known of the app behind a call.
package com.facebook.secure.trust;

import android.content.pm.Signature;

import com.facebook.secure.trust.signature.SignatureSet;

import java.util.List;

import javax.annotation.Nullable;

public final class CallerInfo {
    private final int mUid;
    private final List<String> mPackageNames;
    private final SignatureSet mSignatureSet;
    @Nullable private final String mVersionName;
    @Nullable private final String mInstallerPackageName;
    @Nullable private final Signature mSignature;

    public CallerInfo(int uid, List<String> packageNames, SignatureSet signatureSet, @Nullable String versionName, @Nullable String installerPackageName, @Nullable Signature signature) {
        this.mUid = uid;
        this.mPackageNames = packageNames;
        this.mSignatureSet = signatureSet;
        this.mVersionName = versionName;
        this.mInstallerPackageName = installerPackageName;
        this.mSignature = signature;
    }

    public int getUid() {
        return mUid;
    }

    public List<String> getPackageNames() {
        return mPackageNames;
    }

    /** The first package of the caller's uid, or null when the uid has none. */
    @Nullable
    public String getPackageName() {
        return mPackageNames.isEmpty() ? null : mPackageNames.get(0);
    }

    public SignatureSet getSignatureSet() {
        return mSignatureSet;
    }

    @Nullable
    public String getVersionName() {
        return mVersionName;
    }

    @Nullable
    public String getInstallerPackageName() {
        return mInstallerPackageName;
    }
}
