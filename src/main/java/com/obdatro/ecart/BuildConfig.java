package com.obdatro.ecart;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obdatro.ecart";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.8";
  public static final String BASE_URL = "https://api.example/";
  public static final String SECOND_SERVER_BASE_URL = "http://mirror.example/";
  public static final String USER_NAME = "demo_user";
  public static final String USER_PASSWORD = "YOUR_PASSWORD";
}
