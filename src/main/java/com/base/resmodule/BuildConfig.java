package com.base.resmodule;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.base.resmodule";
  public static final String BUILD_TYPE = "release";
  public static final boolean needFeedback = true;
  public static final boolean needQestion = true;
}
