package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.impl.TransactionManager2;

/**
 * Holds the SDK's transaction manager for the SDK's SMS handling, once AppSdkImpl has built it.
 */
public final class SmsRegistrar {

    public static volatile Context context;
    /**
     * Volatile, so other threads see the latest value; the two fields are written separately.
     */
    public static volatile TransactionManager2 manager;

    public static void register(Context context, TransactionManager2 manager) {
        // Keeps the application context, so no activity is held beyond its life.
        SmsRegistrar.context = context.getApplicationContext();
        SmsRegistrar.manager = manager;
    }
}
