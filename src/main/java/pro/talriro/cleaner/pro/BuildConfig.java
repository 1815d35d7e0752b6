package pro.talriro.cleaner.pro;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BASE64_ENCODED_PUBLIC_KEY = "null";

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "pro.talriro.cleaner.pro";
}
