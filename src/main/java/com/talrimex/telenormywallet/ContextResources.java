/*
 * Thin wrappers that forward resource lookups to AndroidX: color state lists go through
 * ContextCompat, and drawables go through AppCompatDrawableManager's shared instance.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static helpers for loading colors and drawables from a {@link Context}.
 */
public final class ContextResources {

    public static ColorStateList getColorStateList(
            @NonNull final Context context, @ColorRes int id) {
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull final Context context, @DrawableRes int resId) {

        // May return null, as the annotation says, so callers must check the result before use.
        return androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
