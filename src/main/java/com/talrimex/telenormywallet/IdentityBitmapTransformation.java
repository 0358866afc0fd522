/*
 * Lets a Glide Drawable transition factory serve Bitmap loads: the base class asks getBitmap for
 * the bitmap to hand to the wrapped factory's transition.
 */
package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;
import androidx.annotation.NonNull;

/**
 * Passes the bitmap through unchanged.
 */
public class IdentityBitmapTransformation extends BitmapContainerTransitionFactory<Bitmap> {
    public IdentityBitmapTransformation(@NonNull TransitionFactory<Drawable> drawableRequestBuilder) {
        super(drawableRequestBuilder);
    }

    /**
     * The container is already a Bitmap, so no extraction or copy is needed.
     */
    @Override @NonNull public Bitmap getBitmap(@NonNull Bitmap toTransform) {
        return toTransform;
    }
}
