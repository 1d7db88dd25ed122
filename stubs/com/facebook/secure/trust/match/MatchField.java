// Stands in for the maker's secure library: the caller field a CallerMatcher compares.
package com.facebook.secure.trust.match;

public enum MatchField {
    PACKAGE,
}
