// Stands in for the maker's secure library: the scope an intent is launched in (the same scopes
// as AccessScope beside it).
package com.facebook.secure.intent.plugins;

public final class IntentScope {
    private IntentScope() {
    }

    public enum ScopeType {
        SAME_APP,
        ALL_FAMILY,
        PUBLIC,
    }
}
