package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Static helpers for loading colors and drawables from a {@link Context}.
 */
public final class ContextResources {

    public static ColorStateList getColorStateList(
            @NonNull final Context context, @ColorRes int id) {
        return ContextCompatHelper.getColorStateList(context, id);
    }

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull final Context context, @DrawableRes int resId) {

        return DrawableManager.get().getDrawable(context, resId);
    }
}
