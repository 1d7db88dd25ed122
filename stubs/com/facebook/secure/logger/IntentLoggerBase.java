// Stands in for the maker's secure library: the base class of intent loggers.
package com.facebook.secure.logger;

public abstract class IntentLoggerBase implements IntentLogger {
}
