package com.fenlavio.capture;

/** Build settings of this debug build. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.fenlavio.capture";
}
