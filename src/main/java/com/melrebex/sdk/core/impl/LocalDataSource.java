package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's in-memory cache of payment instruments read from the engine, keyed by id. The card
 * lists clear it so that they are rebuilt from the engine.
 */
public class LocalDataSource {

    public final Context context;
    public final Handler handler;
    /**
     * This is a ConcurrentHashMap, so it can be read and cleared from different threads. It
     * refuses null keys and null values.
     */
    public final Map<String, Object> entries = new ConcurrentHashMap<>();

    public LocalDataSource(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clear() {
        entries.clear();
    }
}
