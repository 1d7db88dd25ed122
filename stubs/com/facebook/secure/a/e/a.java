// Stands in for an obfuscated class of the maker's secure library: the caller fields a trusted
// caller rule matches on (D: the caller's package). Name kept as imported.
package com.facebook.secure.a.e;

import com.facebook.secure.trust.match.MatchField;

public final class a {
    public static final MatchField D = MatchField.PACKAGE;

    private a() {
    }
}
