package pro.talriro.cleaner;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pro.talriro.cleaner";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0.5-22-01-18-2134";

  public static final int VERSION_CODE = 1010005004;
}
