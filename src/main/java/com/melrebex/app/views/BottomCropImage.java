package com.melrebex.app.views;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class BottomCropImage extends CropImage {
	public BottomCropImage(Context context) {
		super(context);
	}

	public BottomCropImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BottomCropImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public RectF computeCropRect(
			float imageWidth, float imageHeight,
			float viewWidth, float viewHeight,
			float aspectRatio) {
		// Keeps the bottom strip of the image that fills the view at the given scale, so any
		// overflow is cut from the top, or from the right for an image relatively wider than the view.
		return new RectF(
			/* left */         0,
			/* top */          imageHeight - (viewHeight / aspectRatio),
			/* right */        viewWidth / aspectRatio,
			/* bottom */       imageHeight
		);
	}
}
