// Stands in for the maker's secure library: thrown for an access scope that has no caller rule.
package com.facebook.secure.aidl.exception;

public class InvalidAccessScopeException extends RuntimeException {
    public InvalidAccessScopeException(String message) {
        super(message);
    }
}
