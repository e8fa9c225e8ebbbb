package com.veltetro.book.grade7.english;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltetro.book.grade7.english";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 111;
  public static final String VERSION_NAME = "1.11";
}
