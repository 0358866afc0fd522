/*
 * Compile-time build constants: debug flag on, debug build type, empty flavor and version name,
 * version code -1, and a library package string.
 */
package com.talrimex.telenormywallet;

public final class AppBuildConfig {
          public static final boolean DEBUG = true;
          public static final String LIBRARY_PACKAGE = "com.bumptech.glide.gifdecoder";
          public static final String BUILD_TYPE = "debug";
          public static final String FLAVOR = "";
          public static final int VERSION_CODE = -1;
          public static final String VERSION_NAME = "";
          }
