/*
 * Installs a RoundRectPainter helper that draws with Canvas.drawRoundRect, using the same x and y
 * radius.
 */
package com.talrimex.telenormywallet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
public class RoundRectStyleConfig extends BaseRoundRectConfig {
    @Override
    public void applyRoundRectStyle() {

        // The helper is a static field, so this replaces it for every RoundRectPainter until it is
        // assigned again.
        RoundRectPainter.helper =
                new RoundRectPainter.RoundRectHelper() {
                    @Override
                    public void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                        canvas.drawRoundRect(rect, radius, radius, paint);
                    }
                };

    }
}
