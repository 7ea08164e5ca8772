package com.briverex.ticker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.countdown";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "KU_AN";
  public static final int VERSION_CODE = 118;
  public static final String VERSION_NAME = "7.6.3";
}
