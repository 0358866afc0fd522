package com.talrimex.telenormywallet;

import android.animation.TimeInterpolator;
import androidx.annotation.Nullable;

/**
 * A value an animation reaches at a given fraction of its run, with the interpolator used on the
 * way to it.
 */
public abstract class Keyframe implements Cloneable {
    /**
     * The point in the run where this value is reached; a KeyframeSet keeps its frames ordered by
     * it.
     */
    public float fraction;
    @Nullable
    public TimeInterpolator interpolator;

    public float getFraction() {
        return fraction;
    }

    @Nullable
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public abstract Object getValue();

    @Override
    public abstract Keyframe clone();

    /**
     * A keyframe holding an int.
     */
    public static class IntKeyframe extends Keyframe {
        public final int value;

        public IntKeyframe(float fraction, int value) {
            this.fraction = fraction;
            this.value = value;
        }

        public int getIntValue() {
            return value;
        }

        @Override
        public Object getValue() {
            // Boxed into an Integer here; getIntValue gives the int without boxing.
            return value;
        }

        @Override
        public IntKeyframe clone() {
            IntKeyframe copy = new IntKeyframe(fraction, value);
            // The interpolator is not a constructor argument, so it is copied afterwards; the copy
            // shares the same interpolator object.
            copy.interpolator = interpolator;
            return copy;
        }
    }
}
