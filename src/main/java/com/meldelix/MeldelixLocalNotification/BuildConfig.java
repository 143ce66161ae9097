package com.meldelix.MeldelixLocalNotification;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final boolean DEBUG = true;
  @Deprecated
  public static final String APPLICATION_ID = "com.meldelix.MeldelixLocalNotification";
  public static final String LIBRARY_PACKAGE_NAME = "com.meldelix.MeldelixLocalNotification";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
