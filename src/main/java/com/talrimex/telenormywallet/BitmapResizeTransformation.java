/*
 * Adapts Glide's resource transformation to a plain bitmap-to-bitmap step. Subclasses supply
 * transformBitmap. The final transformResource checks the target size and resolves original-size
 * markers. It then runs the step with Glide's shared bitmap pool and wraps the output as a new
 * resource.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;

public abstract class BitmapResizeTransformation implements ResourceTransformation<Bitmap> {
    @Override
    @NonNull
    public final Resource<Bitmap> transformResource(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Glide's Util.isValidDimensions accepts only positive sizes or Integer.MIN_VALUE, which
        // is Target.SIZE_ORIGINAL; anything else goes to the exception below.
        if (Util.isValidDimensions(outWidth, outHeight)) {
            BitmapPool pool = Glide.get(context).getBitmapPool();
            Bitmap toTransform = resource.get();
            // Integer.MIN_VALUE means keep the source size, so a MIN_VALUE width on a
            // 640-pixel-wide bitmap becomes 640 before transformBitmap runs.
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = toTransform.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = toTransform.getHeight();
            }
            Bitmap transformCm = transformBitmap(pool, toTransform, outWidth, outHeight);
            // When the subclass hands back the very same bitmap, the incoming resource is returned
            // as is instead of being wrapped a second time.
            if (toTransform.equals(transformCm)) {
                return resource;
            }
            // The pool is given to the new resource so the bitmap can go back to it on release.
            return BitmapResource.obtain(transformCm, pool);
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }

    public abstract Bitmap transformBitmap(@NonNull BitmapPool bubbleHelper, @NonNull Bitmap bitmap, int i, int i2);
}
