/*
 * Loads drawables by resource id, first through ContextResources and otherwise through
 * ResourcesCompat, applying an optional theme. Both public entry points route to
 * getDrawableInternal. A shared volatile flag turns off the first path for every later call once a
 * NoClassDefFoundError has been seen.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawables {
    public static volatile boolean useVectorResources = true;

    public static Drawable getDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return getDrawableInternal(context, context, id, theme);
    }

    public static Drawable getDrawableWithContext(Context originContext, Context loadContext, @DrawableRes int id) {
        return getDrawableInternal(originContext, loadContext, id, null);
    }

    public static Drawable getDrawableInternal(Context originContext, Context loadContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
        try {
            if (useVectorResources) {
                return loadVectorDrawable(loadContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The first path is turned off for the rest of the process, and this call falls
            // through to the compat loader.
            useVectorResources = false;
        } catch (IllegalStateException ise) {
            // The exception is rethrown when both contexts share a package name; otherwise the
            // drawable is loaded through ContextCompat without the given theme.
            if (originContext.getPackageName().equals(loadContext.getPackageName())) {
                throw ise;
            }
            return ContextCompat.getDrawable(loadContext, id);
        } catch (Resources.NotFoundException e) {
            // fall back to the plain resources loader below
        }
        // Reached when the flag is off, after NoClassDefFoundError, or after NotFoundException. A
        // null theme is replaced by the load context's own theme.
        return getDrawableCompat(loadContext, id, (theme == null) ? loadContext.getTheme() : theme);
    }

    public static Drawable getDrawableCompat(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    public static Drawable loadVectorDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        // With a theme, the context is wrapped in a ContextThemeWrapper so that theme attributes
        // in the drawable resolve against it.
        return ContextResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, id);
    }
}
