/*
 * A placeholder sized to the status bar height from SystemBarUtils. It is set to zero when the
 * theme's SystemBarConfig reports the status bar hidden. When placeholderPaint is set, draw fills
 * the placeholder's area with it.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talrimex.telenormywallet.SystemBarConfig;
import com.talrimex.telenormywallet.SystemBarUtils;

public class StatusBarPlaceholder extends SystemBarPlaceholder {

    /**
     * Null by default, so draw adds nothing until a paint is assigned.
     */
    public Paint placeholderPaint;

    public StatusBarPlaceholder(Context context) {
        super(context);
    }

    public StatusBarPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initHeight(Context context) {
        // Only delegates, so the height still comes from getStatusBarHeight.
        super.initHeight(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (placeholderPaint != null) {
            // Fills from the top down to the stored height across the full canvas width; with
            // height 0 the rectangle is empty.
            canvas.drawRect(0, 0, canvas.getWidth(), height, placeholderPaint);
        }
    }

    @Override
    public void applyVisibility(SystemBarConfig config) {
        if (!config.isStatusBarVisible()) {
            height = 0;
        }
    }

    @Override
    public int getSystemBarHeight(Context context) {
        return SystemBarUtils.getStatusBarHeight(context);
    }
}
