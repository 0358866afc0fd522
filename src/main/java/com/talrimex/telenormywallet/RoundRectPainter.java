package com.talrimex.telenormywallet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Holds the shared helper that draws rounded rectangles.
 */
public final class RoundRectPainter {
    /**
     * Null until something assigns it, so it must be set before any drawing uses it.
     */
    public static RoundRectHelper helper;

    public interface RoundRectHelper {
        void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint);
    }
}
