/*
 * Reads action-bar and screen sizing values from the Context given at construction: target SDK
 * level, half the screen width, a size bucket, stacked tab and bar dimensions, and whether tabs
 * embed. Each method queries the context's resources or configuration again on every call, so
 * results follow the current configuration.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ActionBarConfig {

    public Context context;

    public ActionBarConfig(Context context) {
        this.context = context;
    }

    public static ActionBarConfig forContext(Context context) {
        return new ActionBarConfig(context);
    }

    public boolean targetsLegacySdk() {
        // True when the app's declared target SDK is below ICE_CREAM_SANDWICH, whatever the
        // device's own version.
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public int getHalfScreenWidth() {
        // Integer division drops the odd pixel: a 1081-pixel-wide display gives 540.
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * Returns a size bucket from 2 to 5 derived from the current screen dimensions in dp.
     */
    public int getScreenSizeBucket() {
        final Configuration config = context.getResources().getConfiguration();
        final int width = config.screenWidthDp;
        final int height = config.screenHeightDp;
        // Wide screens are checked first, whatever the height: a 700 dp width, or a smallest width
        // above 600 dp, returns 5.
        if (config.smallestScreenWidthDp > 600 || width > 600
                // limit for landscape mode
                || (width > 960 && height > 720) || (width > 720 && height > 960)) {
            return 5;
        }

        // Reached only with a width of 600 dp or less. Width 400 with height 700 passes both
        // landscape limits and gives 3, width 320 gives 2, and width 550 fails the first test and
        // falls through to 4.
        if (width < 500
                // limit for landscape mode
                && ((width <= 640 || height <= 480) && (width <= 480 || height <= 640))) {
            return width >= 360 ? 3 : 2;
        }
        return 4;
    }

    public int getStackedTabMaxWidth() {
        return context.getResources().getDimensionPixelSize(
                androidx.appcompat.R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    public int getStackedActionBarHeight() {
        // Collect all variable data from attrs
        TypedArray a = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar,
                androidx.appcompat.R.attr.actionBarStyle, 0);
        // Falls back to 0 when the action bar style sets no height.
        int result = a.getLayoutDimension(androidx.appcompat.R.styleable.ActionBar_height, 0);

        final Resources res = context.getResources();

        if (!hasEmbeddedTabs()) {
            // Without embedded tabs the height is capped at the stacked maximum
            result = Math.min(result, res.getDimensionPixelSize(
                    androidx.appcompat.R.dimen.abc_action_bar_stacked_max_height));
        }

        // The TypedArray must be recycled once it has been read and must not be used afterward.
        a.recycle();
        return result;
    }

    public boolean hasEmbeddedTabs() {
        return context.getResources().getBoolean(androidx.appcompat.R.bool.abc_action_bar_embed_tabs);
    }

    public boolean allowsEmbeddedTabs() {
        // Always allows embedding, independent of what hasEmbeddedTabs reports.
        return true;
    }
}
