/*
 * Keeps one shared cache that maps each CustomFont to a Typeface loaded from the app's assets, so
 * repeated requests for a font reuse the loaded Typeface. getInstance creates the cache lazily
 * under a lock, and getTypeface fills the EnumMap the first time each font is asked for.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Typeface;

import com.melrebex.app.utils.fonts.CustomFont;

import java.util.EnumMap;
import java.util.Map;

public class FontCache {
    public static FontCache instance;
    public static final Object lock = new Object();

    public final Map<CustomFont, Typeface> typefaces;

    public FontCache() {
        typefaces = new EnumMap<>(CustomFont.class);
    }

    public static Typeface loadTypeface(Context context, CustomFont font) {
        return Typeface.createFromAsset(context.getAssets(), font.filename);
    }

    public static FontCache getInstance() {
        synchronized (lock) {
            // The lock makes the null check and the creation one step, so concurrent first callers
            // receive the same instance.
            if(instance == null)
                instance = new FontCache();

            return instance;
        }
    }

    public Typeface getTypeface(Context context, CustomFont font) {

        Typeface typeface = typefaces.get(font);

        // On a miss, the font file named by the CustomFont is loaded from assets and stored. The
        // context is used only on this path.
        if (typeface == null) {
            typeface = loadTypeface(context, font);
            typefaces.put(font, typeface);
        }

        return typeface;
    }


}
