package vn.kr.rington.maker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vamedia.audio.cutter.merger.ringtone.maker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "7.1";
}
