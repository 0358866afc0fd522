package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * Heights of the system bars, from the platform's dimensions (0 where the platform has none).
 */
public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return platformDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return platformDimension(context, "navigation_bar_height");
    }

    public static int platformDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for a missing platform dimension, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
