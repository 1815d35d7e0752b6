package pro.talriro.cleaner.ads;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "pro.talriro.cleaner.ads";

  public static final boolean REPLACE_MREC_WITH_NATIVE = false;
}
