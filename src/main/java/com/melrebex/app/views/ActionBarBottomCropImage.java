/*
 * Image view cropped from the bottom, whose measured height is pinned to the status bar height
 * plus the action bar height. Both values come from StatusBarHelper in each constructor and are
 * kept in height, which onMeasure then applies in place of whatever height the parent offers.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.talrimex.telenormywallet.StatusBarHelper;

public class ActionBarBottomCropImage extends BottomCropImage {
	public int height;

	public ActionBarBottomCropImage(Context context) {
		super(context);
		computeHeight(context);
	}

	public ActionBarBottomCropImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		computeHeight(context);
	}

	public ActionBarBottomCropImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		computeHeight(context);
	}

	public final void computeHeight(Context ctx) {
		height = StatusBarHelper.getStatusBarHeight(ctx);
		height += StatusBarHelper.getActionBarHeight(ctx);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The superclass measures first so the width it settles is kept. Only the height is
		// replaced, and heightMeasureSpec is ignored.
		setMeasuredDimension(getMeasuredWidth(), height);
	}

}
