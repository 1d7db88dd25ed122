// Stands in for an obfuscated type of the maker's secure library (the secure session a
// SecureConnection exposes; nothing in this project reads its members). Name kept as imported.
package com.facebook.secure.a;

public interface q {
}
