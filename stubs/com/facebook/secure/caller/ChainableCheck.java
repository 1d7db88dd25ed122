// Stands in for the maker's secure library: a caller check that can be followed by another.
package com.facebook.secure.caller;

public interface ChainableCheck extends CallerCheck {
    CallerCheck then(CallerCheck callerCheck);
}
