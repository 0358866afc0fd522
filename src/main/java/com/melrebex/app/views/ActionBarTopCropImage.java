/*
 * Image view cropped from the top, whose measured height is pinned to the status bar height plus
 * the action bar height. Both values come from StatusBarHelper in each constructor and are stored
 * in height, which onMeasure uses instead of the parent's height.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.talrimex.telenormywallet.StatusBarHelper;

public class ActionBarTopCropImage extends TopCropImage {
	public int height;

	public ActionBarTopCropImage(Context context) {
		super(context);
		computeHeight(context);
	}

	public ActionBarTopCropImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		computeHeight(context);
	}

	public ActionBarTopCropImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		computeHeight(context);
	}

	private void computeHeight(Context ctx) {
		height = StatusBarHelper.getStatusBarHeight(ctx); 
		height += StatusBarHelper.getActionBarHeight(ctx);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The width from the superclass measure is kept. The height spec passed in has no effect
		// on the final height.
		setMeasuredDimension(getMeasuredWidth(), height);
	}

}
