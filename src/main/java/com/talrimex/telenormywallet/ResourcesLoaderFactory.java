/*
 * Static factory that returns a newly constructed Android ResourcesLoader on each call.
 */
package com.talrimex.telenormywallet;

import android.content.res.loader.ResourcesLoader;

public final class ResourcesLoaderFactory {
    public static ResourcesLoader create() {
        return new ResourcesLoader();
    }
}
