package com.valberex.bluetooth;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.valberex.bluetooth";
  public static final String BUILD_TYPE = "debug";
  public static final long VERSION_CODE = 12L;
  public static final String VERSION_NAME = "2.0.2";
  public static final String BUILD_TIME = "1669384368380";
}
