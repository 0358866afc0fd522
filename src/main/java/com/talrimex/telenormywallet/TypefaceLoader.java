/*
 * Loads fonts from the app assets under "fonts/" and keeps each loaded typeface in a shared static
 * map keyed by file name.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class TypefaceLoader
{
    public final static SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<String, Typeface>();

    public static Typeface loadTypeface(Context context, String typeface)
    {
        // Locking on the map keeps the lookup and insert as one step, so concurrent callers never
        // load the same font twice.
        synchronized (typefaceCache)
        {
            if (typefaceCache.containsKey(typeface))
            {
                return typefaceCache.get(typeface);
            }

            try
            {
                Typeface t = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", typeface));
                typefaceCache.put(typeface, t);

                return t;
            }
            catch (RuntimeException e)
            {
                // A failed load returns null without caching anything, so a later call with the
                // same name tries again.
                return null;
            }
        }
    }
}
