/*
 * Supplies Glide's list preloader with one fixed preload size, measured from a view. A ViewTarget
 * asks Glide for the view's size, and onSizeReady stores the width and height and drops the
 * target. Until that happens getPreloadSize returns null, and it always ignores its item and
 * dimension arguments.
 */
package com.talrimex.telenormywallet;

import android.view.View;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSizeResolver<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    public ViewTarget target;
    public int[] size;

    public ViewSizeResolver() {
    }

    @Override
    @Nullable
    public int[] getPreloadSize(@NonNull T current, int viewWidth, int viewHeight) {
        // A copy is returned, so callers cannot change the stored size.
        return size != null ? Arrays.copyOf(size, size.length) : null;
    }

    public void setView(@NonNull View view) {
        // Measuring starts only when no size is known and no request is in flight, so repeated
        // calls do nothing.
        if (size == null && target == null) {
            target = new ViewTarget(view, this);
        }

    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] { width, height};
        this.target = null;
    }

    public ViewSizeResolver(@NonNull View view) {
        target = new ViewTarget(view, this);
    }

    public static final class ViewTarget extends com.bumptech.glide.request.target.ViewTarget<View, Object> {

        public ViewTarget(@NonNull View view, @NonNull SizeReadyCallback sizeCallback) {
            super(view);
            // Creating the target starts the size request right away, and the result is reported
            // to the resolver's onSizeReady.
            getSize(sizeCallback);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }
    }
}
