package com.ixdelin.GGBondrunning.huawei;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixdelin.GGBondrunning.qq";
  public static final String BUILD_TYPE = "腾讯应用宝";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 423;
  public static final String VERSION_NAME = "4.2.3";
}
