package com.talrimex.telenormywallet;

import androidx.annotation.GuardedBy;
import androidx.core.content.res.FontResourcesParserCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RestrictTo;

import java.lang.reflect.Field;

/**
 * Creates weighted Typeface instances and caches them per original Typeface.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class WeightTypefaceCompat {

    public static final String TAG = "WeightTypeface";
    public static final String NATIVE_INSTANCE_FIELD = "native_instance";

    /**
     * Null when the reflective lookup failed; isSupported() checks this before any cached lookup
     * runs.
     */
    public static final Field nativeInstanceField;

    /**
     * Maps the native pointer of an original Typeface to its weighted variants. The key of the
     * inner array combines the font weight and the italic flag.
     */
    @GuardedBy("sWeightCacheLock")
    public static final LongSparseMap<SparseArray<Typeface>> weightCache = new LongSparseMap<>(3);
    public static final Object cacheLock = new Object();

    static {
        // A missing or inaccessible field is only logged, so the class still loads and reports
        // itself unsupported.
        Field nativeInstance = null;
        try {
            nativeInstance = Typeface.class.getDeclaredField(NATIVE_INSTANCE_FIELD);
            nativeInstance.setAccessible(true);
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getName(), e);
        }
        nativeInstanceField = nativeInstance;
    }

    /**
     * Returns a weight Typeface.
     *
     *  Given an original Typeface, it will create a weight Typeface from it according to weight and
     *  italic styles.
     *
     * @param typefaceProvider The creator used to build the Weight Typeface from font resources
     * @param context The Context be used to create the Weight Typeface
     * @param base The original Typeface to be to create Weight Typeface
     * @param weight The desired weight to be used to create Weight Typeface
     * @param italic The italic value to be used to create Weight Typeface
     * @return The Weight Typeface you request. Returns null if weighted typefaces are not supported.
     */
    public static @MaybeNull Typeface createWeightTypeface(@NeverNull TypefaceCreator typefaceProvider,
            @NeverNull Context context, @NeverNull Typeface base, int weight, boolean italic) {

        if (!isSupported()) {
            return null;
        }

        // The weight goes in the upper bits and the italic flag in the low bit, e.g. weight 700
        // italic gives 1401, non-italic 1400.
        int key = (weight << 1) | (italic ? 1 : 0);
        Typeface typeface;
        // Lookup, creation and insert share one lock, so two callers cannot store different
        // instances for the same key.
        synchronized (cacheLock) {
            // The cache is keyed by the native pointer, not the Typeface object, so equal native
            // instances share variants.
            long nativeInstance = getNativeInstance(base);
            SparseArray<Typeface> innerCache = weightCache.get(nativeInstance);
            if (innerCache == null) {
                innerCache = new SparseArray<>(4);
                weightCache.insert(nativeInstance, innerCache);
            } else {
                typeface = innerCache.get(key);
                if (typeface != null) {
                    return typeface;
                }
            }

            // If there is no font family entry, the styled fallback is used, and that result is
            // cached too.
            typeface = createFromFontInfo(typefaceProvider, context, base, weight, italic);
            if (typeface == null) {
                typeface = createStyled(base, weight, italic);
            }
            innerCache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Creates a new font based on the requested weight and italic style.
     *
     * @param typefaceProvider The creator to be used to retrieve font
     * @param context The context to be used to retrieve font
     * @param base The original Typeface to be to create Weight Typeface
     * @param weight The desired weight to be used to create Weight Typeface
     * @param italic The italic value to be used to create Weight Typeface
     * @return Typeface of the right weight and italic style, or null if the original Typeface has
     * no font family entry.
     */
    public static @MaybeNull Typeface createFromFontInfo(@NeverNull TypefaceCreator typefaceProvider,
            @NeverNull Context context, @NeverNull Typeface base, int weight, boolean italic) {

        final FontResourcesParserCompat.FontFamilyFilesResourceEntry info = typefaceProvider.getFontFamily(base);
        if (info == null) {
            return null;
        }

        return typefaceProvider.createFromFontFamily(context, info, context.getResources(), weight, italic);
    }

    /**
     * Call only when isSupported() is true, since the field is null otherwise.
     */
    public static long getNativeInstance(@NeverNull Typeface base) {
        try {
            final Object value = nativeInstanceField.get(base);
            // Cast to Number so the stored value widens to long whatever its boxed integer type.
            final Number number = (Number) value;
            return number.longValue();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Queries whether {@code WeightTypefaceCompat#createWeightTypeface} provides valid typeface
     * instance or not.
     *
     * @return {@code true} if it is able to create a Typeface with a specific weight. false
     * otherwise.
     */
    public static boolean isSupported() {
        return nativeInstanceField != null;
    }

    public static Typeface createStyled(Typeface base, int weight, boolean italic) {
        // Weights of 600 and above count as bold, e.g. 500 stays normal and 600 becomes bold.
        final boolean bold = weight >= 600;
        final int style;
        if (bold && italic) {
            style = Typeface.BOLD_ITALIC;
        } else if (bold) {
            style = Typeface.BOLD;
        } else if (italic) {
            style = Typeface.ITALIC;
        } else {
            style = Typeface.NORMAL;
        }
        return Typeface.create(base, style);
    }
}
