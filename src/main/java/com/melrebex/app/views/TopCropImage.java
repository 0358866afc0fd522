package com.melrebex.app.views;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class TopCropImage extends CropImage {

	public TopCropImage(Context context) {
		super(context);
	}

	public TopCropImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TopCropImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public RectF computeCropRect(
			float imageWidth, float imageHeight,
			float viewWidth, float viewHeight,
			float aspectRatio) {
		// Keeps the top strip of the image that fills the view at the given scale, so any overflow
		// is cut from the bottom, or from the right for an image relatively wider than the view.
		return new RectF(
			/* left */         0,
			/* top */          0,
			/* right */        viewWidth / aspectRatio,
			/* bottom */	   viewHeight / aspectRatio
		);
	}
}
