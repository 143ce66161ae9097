package com.meldelix.words;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meldelix.words";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "30.01.03";
  public static final int VERSION_CODE = 300103;
}
