/*
 * Builds a Gson that leaves HTML characters unescaped and uses the type adapters supplied by
 * GsonAdapterFactory.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {
  public static Gson create() {
    return new GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapterFactory(GsonAdapterFactory.create())
        .create();
  }
}
