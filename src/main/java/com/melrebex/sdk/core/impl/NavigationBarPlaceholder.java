/*
 * A placeholder view whose height is the navigation bar height from SystemBarUtils. It is set to
 * zero when the theme's SystemBarConfig reports that the bar is hidden.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.talrimex.telenormywallet.SystemBarConfig;
import com.talrimex.telenormywallet.SystemBarUtils;

public class NavigationBarPlaceholder extends SystemBarPlaceholder {

    public NavigationBarPlaceholder(Context context) {
        super(context);
    }

    public NavigationBarPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyVisibility(SystemBarConfig config) {
        if (!config.isNavigationBarVisible()) {
            // Only ever lowers the height; a visible config does not restore it, and nothing
            // requests a new layout here.
            height = 0;
        }
    }

    @Override
    public int getSystemBarHeight(Context context) {
        return SystemBarUtils.getNavigationBarHeight(context);
    }
}
