/*
 * Integer codes for the launch kinds an observing plugin filters on.
 */
package com.facebook.secure.intent.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps the annotation out of class files.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IntentOperationType {
    public static final int ACTIVITY = 0;
    public static final int BROADCAST = 1;
    public static final int SERVICE = 2;
}
