package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Heights of the system status bar and of the theme's action bar, in pixels; 0 where the system
 * or theme gives none.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform lacks the dimension, and the height is then 0
        // rather than an exception.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.actionBarSize});
        try {
            // 0 when the theme sets no actionBarSize.
            return attributes.getDimensionPixelSize(0, 0);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading it throws.
            attributes.recycle();
        }
    }
}
