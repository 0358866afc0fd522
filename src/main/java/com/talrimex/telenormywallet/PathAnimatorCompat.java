package com.talrimex.telenormywallet;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

/**
 * Creates animators that move a PointF property along a {@link Path}.
 */
public class PathAnimatorCompat {

    /**
     * Creates an animator that moves the property of the target along the path.
     * @param target the animated object
     * @param property the animated property
     * @param path the path to follow
     * @param <T> the type of the target
     * @return the new animator
     */
    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property,
            Path path) {
        // This always goes through Api21Impl, so it carries the same API 21 requirement.
        return Api21Impl.createObjectAnimator(target, property, path);
    }

    @RequiresApi(21)
    public static class Api21Impl {

        @DoNotInline
        public static <T, V> ObjectAnimator createObjectAnimator(T target, Property<T, V> property,
                Path path) {
            // With a null converter, the points on the path are set directly on the property, so V
            // must accept PointF values.
            return ObjectAnimator.ofObject(target, property, null, path);
        }
    }
}
