package com.ai.addxvideo.addxnet;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.ai.addxvideo.addxnet";
  public static final String BUILD_TYPE = "release";
  public static final String commitId = "ec6bd7";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
