// Stands in for the maker's secure library: decides whether a package's signatures can be trusted.
// This host knows no signing keys of its own, so a package is trusted when the package manager
// reports at least one signing certificate for it.
package com.facebook.secure.trust;

import com.facebook.secure.trust.signature.SignatureSet;

import javax.annotation.Nullable;

public final class SignatureVerifier {
    private SignatureVerifier() {
    }

    public static boolean isTrusted(@Nullable SignatureSet signatureSet) {
        return signatureSet != null && !signatureSet.isEmpty();
    }
}
