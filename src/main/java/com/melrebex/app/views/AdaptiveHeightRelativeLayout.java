/*
 * RelativeLayout that lowers the height measure spec by offset before measuring. Each constructor
 * resets offset to 0, so measuring is unchanged until a caller sets the public field.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdaptiveHeightRelativeLayout extends RelativeLayout {
	public int offset = 0;

	public AdaptiveHeightRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		resetOffset(context);
	}

	public AdaptiveHeightRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		resetOffset(context);
	}

	public AdaptiveHeightRelativeLayout(Context context) {
		super(context);
		resetOffset(context);
	}

	public final void resetOffset(Context ctx) {
		offset = 0;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// offset is subtracted from the whole int spec as passed in, with no MeasureSpec.getSize
		// or makeMeasureSpec around it.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec - offset);
	}

}
