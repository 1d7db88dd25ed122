// Stands in for the maker's secure library: a logger of intents sent or received.
package com.facebook.secure.logger;

import android.content.Intent;

import javax.annotation.Nullable;

public interface IntentLogger {
    void logIntent(String severity, @Nullable String callerPackage, @Nullable String targetPackage, @Nullable Intent intent);

    void logIntent(String severity, @Nullable String callerPackage, @Nullable String targetPackage, @Nullable Intent intent, @Nullable String conclusion);
}
