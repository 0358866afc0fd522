package com.talrimex.telenormywallet;

import android.content.res.Resources;
import android.content.res.TypedArray;

/**
 * Reads from a theme whether the app draws under the status and navigation bars (translucent
 * bars), i.e. whether the SDK's bar placeholders must take the bars' room. close() releases it.
 */
public class SystemBarConfig {
    public final TypedArray attributes;

    public SystemBarConfig(Resources resources, Resources.Theme theme) {
        // Index 0 is translucent status and index 1 is translucent navigation; the getters read by
        // these positions, so the order must stay.
        attributes = theme.obtainStyledAttributes(new int[]{
                android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
    }

    public boolean isStatusBarVisible() {
        return attributes.getBoolean(0, false);
    }

    public boolean isNavigationBarVisible() {
        return attributes.getBoolean(1, false);
    }

    /**
     * Call once reading is done; the getters must not be used afterwards.
     */
    public void close() {
        attributes.recycle();
    }
}
