/*
 * Base image view that crops its drawable through a matrix instead of a built-in scale type. Each
 * constructor forces ScaleType.MATRIX. In setFrame, a scale that makes the drawable cover the
 * padded view is passed to the subclass's computeCropRect, and the chosen source rectangle is
 * mapped onto the view.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Subclasses :
 * <ol>
 * <li>TopCropImage</li>
 * <li>BottomCropImage</li>
 * <li>ActionBarTopCropImage</li>
 * <li>ActionBarBottomCropImage</li>
 * </ol>
 */
public abstract class CropImage extends AppCompatImageView {
	public CropImage(Context context) {
		super(context);
		initScaleType();
	}

	public CropImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScaleType();
	}

	public CropImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScaleType();
	}

	public final void initScaleType() {
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * Returns, in drawable pixels, the part of the image to show. aspectRatio is the cover scale
	 * from setFrame, so viewWidth / aspectRatio is how many source pixels span the view.
	 */
	public abstract RectF computeCropRect(
			float imageWidth, float imageHeight,
			float viewWidth, float viewHeight,
			float aspectRatio);

	@Override
	public boolean setFrame(int l, int t, int r, int b) {
		Matrix matrix = getImageMatrix();
		float scale;
		float imageWidth, imageHeight;
		float viewWidth, viewHeight;
		RectF imageRect, viewRect;
		int drawableWidth, drawableHeight;

		// Uses the measured size minus padding, not l, t, r and b, so measuring must be done
		// before the frame is set.
		viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		// A drawable must be set before layout, because getDrawable() is called here without a
		// null check.
		drawableWidth = getDrawable().getIntrinsicWidth();
		drawableHeight = getDrawable().getIntrinsicHeight();
		// Compares the aspect ratios by cross-multiplying, with the view size truncated to int.
		// For a 200×100 drawable in a 100×100 view, 200·100 > 100·100, so the scale is 100/100 =
		// 1. A top crop then keeps source (0,0)–(100,100), the left half of the image.
		if(drawableWidth * (int) viewHeight > drawableHeight * (int) viewWidth) {
			scale = viewHeight / drawableHeight;
		} else {
			scale = viewWidth / drawableWidth;
		}
		imageWidth = (float) drawableWidth;
		imageHeight = (float) drawableHeight;
		imageRect = computeCropRect(imageWidth, imageHeight, viewWidth, viewHeight, scale);
		viewRect = new RectF(0, 0, viewWidth, viewHeight);
		// FILL stretches the crop rectangle exactly onto the view rectangle, so the crop's
		// proportions decide any distortion.
		matrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.FILL);
		setImageMatrix(matrix);
		// The matrix is set before the frame is applied, so the first draw at the new size already
		// uses the new crop.
		return super.setFrame(l, t, r, b);
	}
}
