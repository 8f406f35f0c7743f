/*
 * Compile-time constants for this build: the debug flag, application id, build type, distribution
 * channel, and version code and name.
 */
package com.mellevia.ws;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.mellevia.ws";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "Baidu_mobile_android";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "4.3.0";
}
