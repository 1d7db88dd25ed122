/*
 * Maps each access level to the caller rule that enforces it: same-app only, a package match
 * against a fixed pattern, or no rule at all for PUBLIC.
 */
package com.facebook.secure.aidl;

import com.facebook.secure.trust.CallerMatcher;
import com.facebook.secure.trust.CallerRule;
import com.facebook.secure.trust.match.MatchField;
import com.facebook.secure.aidl.exception.InvalidAccessScopeException;

public enum AccessScope {
    SAME_APP,
    ALL_FAMILY,
    PUBLIC;

    /**
     * The default branch throws only if a constant is added without a case here.
     */
    public final CallerRule getTrustedCaller() {
        switch (this) {
            case SAME_APP:
                return CallerRule.builder().sameApp().build();
            case ALL_FAMILY:
                return CallerRule.builder().withRule(CallerMatcher.of(MatchField.PACKAGE, "*|all_packages|*")).build();
            case PUBLIC:
                return null;
            default:
                throw new InvalidAccessScopeException("A TrustedCaller was not defined for access scope: " + this.name());
        }
    }
}
