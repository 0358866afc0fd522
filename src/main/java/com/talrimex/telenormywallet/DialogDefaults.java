/*
 * Holds one process-wide set of dialog styling defaults: a theme flag, colors, an icon, paddings
 * and gravities, all public and mutable. getDefaults creates the shared instance on first use,
 * while getDefaultsOrCreate(false) only reads it and returns null until something has created it.
 */
package com.talrimex.telenormywallet;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.afollestad.materialdialogs.GravityEnum;
import androidx.annotation.DrawableRes;
import androidx.annotation.ColorInt;

public class DialogDefaults {

    public static DialogDefaults instance;

    public static DialogDefaults getDefaults() {
        return getDefaultsOrCreate(true);
    }

    /**
     * With createIfNull false nothing is allocated, so callers must handle null; once created, the
     * same instance comes back on every later call.
     */
    public static DialogDefaults getDefaultsOrCreate(final boolean createIfNull) {
        if (instance == null && createIfNull) {
            instance = new DialogDefaults();
        }
        return instance;
    }

    /**
     * Numeric fields start at 0 and object fields at null; nothing in this class reads them.
     */
    public boolean darkTheme = false;
    @ColorInt
    public int titleColor = 0;
    @ColorInt
    public int contentColor = 0;
    @ColorInt
    public ColorStateList positiveColors = null;
    @ColorInt
    public ColorStateList negativeColors = null;
    @ColorInt
    public ColorStateList neutralColors = null;
    @ColorInt
    public int widgetColor = 0;
    @ColorInt
    public int dividerColor = 0;
    public Drawable icon = null;
    @ColorInt
    public int buttonRes = 0;
    @ColorInt
    public int itemColor = 0;
    @ColorInt
    public ColorStateList linkColor = null;

    @DrawableRes
    public int titlePadding = 0;
    @DrawableRes
    public int contentPadding = 0;
    @DrawableRes
    public int buttonPadding = 0;
    @DrawableRes
    public int itemPadding = 0;
    @DrawableRes
    public int dialogPadding = 0;

    /**
     * Only the buttons default to END; title, content, items and icon default to START.
     */
    public GravityEnum titleGravity = GravityEnum.START;
    public GravityEnum contentGravity = GravityEnum.START;
    public GravityEnum buttonsGravity = GravityEnum.END;
    public GravityEnum itemsGravity = GravityEnum.START;
    public GravityEnum iconGravity = GravityEnum.START;
}
