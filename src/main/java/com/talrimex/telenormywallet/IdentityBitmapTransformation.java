package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Passes the bitmap through unchanged.
 */
public class IdentityBitmapTransformation extends BaseConverter<Bitmap> {
    public IdentityBitmapTransformation(@NeverNull SourceHolder<Drawable> drawableRequestBuilder) {
        super(drawableRequestBuilder);
    }

    /**
     * Returns the same instance, not a copy.
     */
    @Override @NeverNull public Bitmap convert(@NeverNull Bitmap toTransform) {
        return toTransform;
    }
}
