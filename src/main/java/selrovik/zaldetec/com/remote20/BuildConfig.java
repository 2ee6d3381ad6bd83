package selrovik.zaldetec.com.remote20;

/**
 * Automatic self generated class.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.valsavik.stigaremote";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ID = "com.zaldetec.remote20";
  public static final String FLAVOR = "ggp";
  public static final int VERSION_CODE = 611;
  public static final String VERSION_NAME = "3.0.1-r50197";
  public static final String VERSION_STRING = "20200728-r50197-modified";
  public static final int VERSION_REV = 50197;
  public static final int VERSION_MODIFIED = 0;
  public static final String VERSION_URL = "https://svn.example/svn/smartphone/appuser/android/branches/3.0.1_http";
}
