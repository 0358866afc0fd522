/*
 * Draws a fixed-size ring: a full circle in one paint and, over it, a clockwise arc from the top
 * whose sweep comes from setAngle. blendCloseColor fades the full circle from the primary colour
 * toward the close colour as its factor goes from 0.5 to 1. Size, stroke width and colours come
 * from resources read once in the constructor.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talrimex.telenormywallet.R;

public class Circle extends View {

  public static final int START_ANGLE = -90;

  public final Paint circlePaint;
  public final int closeColor;
  public final Paint progressPaint;
  public final RectF arcBounds;
  public float angle = 0.0f;
  public final int size;
  public final int primaryColor;

  public Circle(Context context, AttributeSet attrs) {
    super(context, attrs);

    int mCircleSize = context.getResources().getDimensionPixelSize(R.dimen.nfc_start_payment_button_size);
    int circleStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.nfc_payment_circle_stroke);
    int circleColor = context.getResources().getColor(R.color.background_nfc_circle);
    primaryColor = context.getResources().getColor(R.color.primary);
    closeColor = context.getResources().getColor(R.color.background_nfc_close_color);
    int pTop = getPaddingTop();
    int pBottom = getPaddingBottom();
    int pLeft = getPaddingLeft();
    int pRight = getPaddingRight();
    size = mCircleSize;

    progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(circleStrokeWidth);
    progressPaint.setColor(circleColor);

    circlePaint = new Paint();
    circlePaint.setAntiAlias(true);
    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(circleStrokeWidth);
    circlePaint.setColor(primaryColor);

    // The oval is inset by the full stroke width from the padded edges. A stroke is centred on its
    // path, so half a stroke of space remains outside the ring. Right and bottom are measured from
    // the resource size, which is also the measured size.
    arcBounds = new RectF(pLeft + circleStrokeWidth,
        pTop + circleStrokeWidth,
        mCircleSize - pRight - circleStrokeWidth,
        mCircleSize - pBottom - circleStrokeWidth);
  }

  /**
   * Maps factor 0.5..1 linearly onto from..to, and anything at or below 0.5 yields from. Example:
   * from 0, to 200, factor 0.75 gives 0 + 200 * (0.25 / 0.5) = 100.
   */
  public final int interpolate(int from, int to, float factor) {
    return (int)(from + (to - from) * (Math.max(0, factor - 0.5f) / 0.5f));
  }

  /**
   *
   * @param factor 0.5 - 1.0
   */
  public void blendCloseColor(float factor) {
    int fromApha = Color.alpha(primaryColor);
    int fromRed = Color.red(primaryColor);
    int fromGreen = Color.green(primaryColor);
    int fromBlue = Color.blue(primaryColor);

    int toApha = Color.alpha(closeColor);
    int toRed = Color.red(closeColor);
    int toGreen = Color.green(closeColor);
    int toBlue = Color.blue(closeColor);

    int blendColor = Color.argb(interpolate(fromApha, toApha, factor),
        interpolate(fromRed, toRed, factor),
        interpolate(fromGreen, toGreen, factor),
        interpolate(fromBlue, toBlue, factor));

    circlePaint.setColor(blendColor);
  }

  public float getAngle() {
    return angle;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The full ring is drawn first so the progress arc paints over it. -90 degrees is the top
    // because Android measures angles clockwise from three o'clock.
    canvas.drawArc(arcBounds, 0, 360, false, circlePaint);
    canvas.drawArc(arcBounds, START_ANGLE, angle, false, progressPaint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Ignores the parent's constraints and always reports the square resource size.
    setMeasuredDimension(size, size);
  }

  public void setAngle(float newAngle) {
    // Only stores the sweep in degrees; it shows at the next onDraw.
    angle = newAngle;
  }
}
