// Stands in for the maker's secure library: matches one field of a caller against a value.
package com.facebook.secure.trust;

import com.facebook.secure.trust.match.MatchField;

public final class CallerMatcher {
    /** The PACKAGE value that any package matches. */
    private static final String ALL_PACKAGES = "*|all_packages|*";

    private final MatchField mField;
    private final String mValue;

    private CallerMatcher(MatchField field, String value) {
        this.mField = field;
        this.mValue = value;
    }

    public static CallerMatcher of(MatchField field, String value) {
        return new CallerMatcher(field, value);
    }

    public boolean matches(CallerInfo callerInfo) {
        switch (mField) {
            case PACKAGE:
                return ALL_PACKAGES.equals(mValue) ? !callerInfo.getPackageNames().isEmpty() : callerInfo.getPackageNames().contains(mValue);
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        return mField + "=" + mValue;
    }
}
