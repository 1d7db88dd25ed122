// Stands in for the maker's secure library (caller checks): receives the reasons a caller check denied a caller.
package com.facebook.secure.logger;

public interface Reporter {
    void report(String message);
}
