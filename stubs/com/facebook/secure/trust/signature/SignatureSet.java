// Stands in for the maker's secure library: the set of a package's signing certificates, kept as
// SHA-256 digests.
package com.facebook.secure.trust.signature;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SignatureSet {
    private final Set<String> mDigests;

    private SignatureSet(Set<String> digests) {
        this.mDigests = Collections.unmodifiableSet(digests);
    }

    public static SignatureSet of(Signature[] signatures) {
        Set<String> digests = new HashSet<>();
        if (signatures != null) {
            for (Signature signature : signatures) {
                digests.add(sha256(signature.toByteArray()));
            }
        }
        return new SignatureSet(digests);
    }

    public boolean isEmpty() {
        return mDigests.isEmpty();
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureSet && mDigests.equals(((SignatureSet) other).mDigests);
    }

    @Override
    public int hashCode() {
        return mDigests.hashCode();
    }
}
