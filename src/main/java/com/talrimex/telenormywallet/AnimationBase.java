package com.talrimex.telenormywallet;

import androidx.dynamicanimation.animation.FloatValueHolder;

/**
 * Base of a physics-based animation of one float property: holds the animated value and
 * velocity, the bounds, and the step an animation type computes per frame.
 */
public abstract class AnimationBase<T extends AnimationBase<T>> {
    /**
     * The value threshold is this share of the minimum visible change.
     */
    public static final float THRESHOLD_MULTIPLIER = 0.75f;
    /**
     * Minimum visible change, in pixels, of the animated value.
     */
    public static final float MIN_VISIBLE_CHANGE_PIXELS = 1f;

    public float value;
    public float velocity;
    public float maxValue = Float.MAX_VALUE;
    /**
     * Initialized from maxValue, which must be declared first. The default range is
     * -Float.MAX_VALUE to Float.MAX_VALUE.
     */
    public float minValue = -maxValue;
    public float minVisibleChange = MIN_VISIBLE_CHANGE_PIXELS;

    public final Object target;
    public final FloatPropertyCompat<Object> property;

    /**
     * Value and velocity after one step of the animation.
     */
    public static class MotionState {
        public float value;
        public float velocity;
    }

    /**
     * Animates the value kept in the holder.
     */
    public AnimationBase(final FloatValueHolder floatValueHolder) {
        // There is no target object. The property reads and writes the holder and ignores the
        // object passed to it.
        this.target = null;
        this.property = new FloatPropertyCompat<Object>("FloatValueHolder") {
            @Override
            public float getValue(Object object) {
                return floatValueHolder.getValue();
            }

            @Override
            public void setValue(Object object, float value) {
                floatValueHolder.setValue(value);
            }
        };
    }

    /**
     * Animates the property of the object.
     */
    @SuppressWarnings("unchecked")
    public <K> AnimationBase(K object, FloatPropertyCompat<K> property) {
        this.target = object;
        // The cast is unchecked. The property must only be called with target, the K it was paired
        // with.
        this.property = (FloatPropertyCompat<Object>) property;
    }

    @SuppressWarnings("unchecked")
    public T setStartValue(float startValue) {
        // Sets only the value. Velocity and bounds stay as they were.
        value = startValue;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setMinValue(float minValue) {
        this.minValue = minValue;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return (T) this;
    }

    public float getValueThreshold() {
        // With the default minimum visible change of 1 pixel this is 1 × 0.75 = 0.75.
        return minVisibleChange * THRESHOLD_MULTIPLIER;
    }

    /**
     * Change of velocity per second at this value and velocity.
     */
    public abstract float getVelocityDelta(float value, float velocity);

    public abstract boolean isAtEquilibrium(float value, float velocity);

    public abstract void setValueThreshold(float threshold);

    /**
     * Moves value and velocity on by deltaT milliseconds.
     *
     * @return true when the animation has ended
     */
    public abstract boolean updateValueAndVelocity(long deltaT);
}
