/*
 * A base view whose measured height is a system bar height supplied by a subclass. Constructors
 * given attributes first read tintColor, then call initHeight, which asks the subclass for the bar
 * height. applyTheme builds a SystemBarConfig from the theme, lets the subclass adjust the height
 * through applyVisibility, then closes the config. onMeasure keeps the width from normal measuring
 * but always forces the stored height.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SystemBarConfig;

public abstract class SystemBarPlaceholder extends View {

    public int height = 0;
    /**
     * -1 means unset, and getTintColor then returns a translucent black. An opaque white tint has
     * the same int value, so it is treated as unset.
     */
    public int tintColor = -1;

    public SystemBarPlaceholder(Context context) {
        super(context);
        // Runs during construction, so the subclass's getSystemBarHeight is called before that
        // subclass's own fields are initialized.
        initHeight(context);
    }

    public SystemBarPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initHeight(context);
    }

    public SystemBarPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initHeight(context);
    }

    public int getTintColor() {
        return tintColor == -1 ? Color.parseColor("#20000000") : tintColor;
    }

    public void initHeight(Context context) {
        height = 0;
        height = getSystemBarHeight(context);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SystemBarPlaceholder);
        // Only attributes present in the set are visited; a missing tintColor leaves -1.
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (R.styleable.SystemBarPlaceholder_tintColor == attr) {
                tintColor = array.getColor(attr, -1);
            }
        }

        array.recycle();
    }

    public void applyTheme(Resources.Theme theme) {
        SystemBarConfig config = new SystemBarConfig(getResources(), theme);

        applyVisibility(config);
        // Closed right after the subclass reads it, so applyVisibility must not keep the config.
        config.close();
    }

    public abstract void applyVisibility(SystemBarConfig config);
    public abstract int getSystemBarHeight(Context context);

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec from the parent is ignored; the measured height is always the stored
        // value, which may be 0.
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
