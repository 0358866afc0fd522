/*
 * ReplacementSpan base that sizes a rasterized glyph to the surrounding text. getSize reads the
 * paint's font metrics, derives a scale so the glyph's height matches the ascent-to-descent span,
 * stores the scaled width and height, and returns the width as the span's advance. It copies the
 * paint's line metrics into the caller's metrics so line height is unchanged. width, height and
 * scale keep their starting values of -1, -1 and 1 until getSize runs, so their getters are
 * meaningful only after measurement; drawing is left to subclasses.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * Dynamic replacement span for a character/glyph rasterized
 * sprite that may be scaled.
 */
@RequiresApi(19)
public abstract class RasterizedSpan extends ReplacementSpan {
    /**
     * Filled on each getSize call instead of allocating a new metrics object per measurement.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    @NonNull
    public final TypefaceEmojiRasterizer rasterizer;
    /**
     * Stored as short, so a scaled size above 32767 wraps when cast.
     */
    public short width = -1;
    public short height = -1;
    public float scale = 1f;

    /**
     * Constructor
     *
     * @param rasterizer the rasterizer responsible for producing bitmaps
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public RasterizedSpan(@NonNull final TypefaceEmojiRasterizer rasterizer) {
        super();
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    /**
     * Get height
     *
     * @return height
     */
    @RestrictTo(RestrictTo.Scope.TESTS)
    public final int getHeight() {
        return height;
    }

    /**
     * Get glyph count
     *
     * @return glyph count
     */
    @RestrictTo(RestrictTo.Scope.TESTS)
    public final int getGlyphCount() {
        return getRasterizer().getCodepointsLength();
    }

    /**
     * Get scale
     *
     * @return scale
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final float getScale() {
        return scale;
    }

    /**
     * Get rasterizer
     *
     * @return rasterizer
     */
    @NonNull
    public final TypefaceEmojiRasterizer getRasterizer() {
        return rasterizer;
    }

    /**
     * Get width
     *
     * @return width
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final int getWidth() {
        return width;
    }

    @Override
    public int getSize(
            @NonNull final Paint paint,
            @SuppressLint("UnknownNullness") final CharSequence text,
            final int start,
            final int end,
            @Nullable final Paint.FontMetricsInt metrics) {

        paint.getFontMetricsInt(fontMetrics);

        // The 1.0f makes the division floating point; for example ascent -30, descent 10 and a
        // glyph height of 20 give a span of 40 and a scale of 2.0, so a glyph width of 24 becomes
        // 48.
        scale = 1.0f * Math.abs(fontMetrics.descent - fontMetrics.ascent) / rasterizer.getHeight();
        height = (short) (scale * rasterizer.getHeight());
        width = (short) (scale * rasterizer.getWidth());

        // metrics is null when the caller only needs the width; otherwise it gets the paint's own
        // values.
        if (metrics != null) {
            metrics.ascent = fontMetrics.ascent;
            metrics.descent = fontMetrics.descent;
            metrics.top = fontMetrics.top;
            metrics.bottom = fontMetrics.bottom;
        }

        return width;
    }
}
