package it.valsavik.ambrogiolibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "library";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "it.valsavik.ambrogiolibrary";
}
