package com.PelmeMex;

/**
 * Build configuration values for the selected variant.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.PelmeMex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PROD";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.9.20";
  public static final String BASE_URL = "https://backend.example/AppService/";
}
