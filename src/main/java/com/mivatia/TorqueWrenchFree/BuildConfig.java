package com.mivatia.TorqueWrenchFree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivatia.TorqueWrenchFree";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.5";
  @Deprecated
  public static final String PACKAGE_NAME = "com.mivatia.TorqueWrenchFree";
}
