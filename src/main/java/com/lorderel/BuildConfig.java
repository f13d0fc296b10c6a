package com.lorderel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gokoros.lorderel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "serverProd";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "1.4.1";
  public static final String BASE_HOST = "https://api.backend.example";
}
