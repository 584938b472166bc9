package io.taldano.bankwallet;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.chasqui.wallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "base";
  public static final int VERSION_CODE = 175;
  public static final String VERSION_NAME = "0.49.4-chasqui.1";
  public static final boolean FDROID_BUILD = false;
}
