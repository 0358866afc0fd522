/*
 * Builds a CorePackage from the context, settings store, socket factory and push client, then runs
 * initCore before returning it as a Source.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class Source {
    /**
     * An exception from initCore propagates, and no instance is returned.
     */
    public static Source create(Context context, SettingsStore settingsStore, SSLSocketFactory sSLSocketFactory, PushClient trafficLogger) throws Exception {
        CorePackage corePackage = new CorePackage(context, settingsStore, sSLSocketFactory, trafficLogger);
        corePackage.initCore();
        return corePackage;
    }
}
