/*
 * Forwards each log call to every added logger, in the order they were added; with none added,
 * logging does nothing.
 */
package com.facebook.secure.logger;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

public final class CompositeIntentLogger extends IntentLoggerBase {
    /**
     * A copy-on-write list lets add and reset run while a logIntent loop iterates over its own
     * snapshot.
     */
    private final List<IntentLogger> mIntentLoggers;

    CompositeIntentLogger() {
        this.mIntentLoggers = new CopyOnWriteArrayList();
    }

    /**
     * Returns this so adds can be chained; adding the same logger twice makes it log twice.
     */
    public final CompositeIntentLogger add(IntentLogger intentLogger) {
        this.mIntentLoggers.add(intentLogger);
        return this;
    }

    @Override
	public final void logIntent(String severity, @Nullable String callerPackage, @Nullable String targetPackage, @Nullable Intent intent) {
        // An exception from one logger propagates and skips the loggers after it.
        for (IntentLogger intentLogger : this.mIntentLoggers) {
            intentLogger.logIntent(severity, callerPackage, targetPackage, intent);
        }
    }

    @Override
	public final void logIntent(String severity, @Nullable String callerPackage, @Nullable String targetPackage, @Nullable Intent intent, @Nullable String conclusion) {
        for (IntentLogger intentLogger : this.mIntentLoggers) {
            intentLogger.logIntent(severity, callerPackage, targetPackage, intent, conclusion);
        }
    }

    public final void reset() {
        this.mIntentLoggers.clear();
    }
}
