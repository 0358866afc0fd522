/*
 * Bar-sized view that takes its height from SystemBarUtils and adjusts it by a SystemBarConfig. It
 * paints a filled rectangle in the tint color across its full width.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talrimex.telenormywallet.SystemBarConfig;
import com.talrimex.telenormywallet.SystemBarUtils;

public class ProgressBarView extends SystemBarPlaceholder {

	public ProgressBarView(Context context) {
		super(context);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int barHeight;
	public Paint paint;

	@Override
	public void init(Context context) {
		super.init(context);
		paint = new Paint();
		paint.setColor(getTintColor());
	}

	@Override
	public void applyConfig(SystemBarConfig tintManager) {
		// Disabling the config collapses the view to zero height. An offset is added on top of the
		// computed height.
		if (!tintManager.isEnabled())
			height = 0;
		else if (tintManager.hasOffset())
			height += tintManager.getOffset();
	}

	@Override
	public int computeHeight(Context context) {
		// Kept in barHeight because onDraw uses it, so the painted rectangle stays at the bar's
		// own height even when applyConfig adds an offset.
		barHeight = SystemBarUtils.getHeight(context);
		return barHeight;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// paint is set only in init, so a draw before init paints nothing beyond the superclass.
		if (paint != null)
			canvas.drawRect(0, 0, canvas.getWidth(), barHeight, paint);
	}
}
