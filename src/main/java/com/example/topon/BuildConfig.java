package com.example.topon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.topon";
  public static final String BUILD_TYPE = "release";
  public static final String BYTEDANCE_ANALYSIS_ID = "YOUR_BYTEDANCE_ANALYSIS_ID";
  public static final String TOPON_APPID = "YOUR_TOPON_APPID";
  public static final String TOPON_APPKEY = "YOUR_TOPON_APPKEY";
  public static final String TOPON_SPLASH_ID = "YOUR_TOPON_SPLASH_ID";
  public static final String TOPON_REWARD_ID = "YOUR_TOPON_REWARD_ID";
  public static final String TOPON_BANNER_ID = "YOUR_TOPON_BANNER_ID";
  public static final String TOPON_INTERSTITIAL_ID = "YOUR_TOPON_INTERSTITIAL_ID";
  public static final String TOPON_NATIVE_ID = "YOUR_TOPON_NATIVE_ID";
}
