package com.em.collocations;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.em.collocations";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "10.0";
  public static final int VERSION_CODE = 10;
}
