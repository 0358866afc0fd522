package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * Knows the font family a typeface was made from and makes typefaces of a given weight and style
 * from such a family.
 */
public interface TypefaceCreator {
    /**
     * Gives the family a typeface was made from, which createFromFontFamily needs in order to make
     * other weights.
     */
    FontResourcesParserCompat.FontFamilyFilesResourceEntry getFontFamily(Typeface base);

    /**
     * weight is a font weight, such as 400 for normal or 700 for bold.
     */
    Typeface createFromFontFamily(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources,
            int weight, boolean italic);
}
