package com.talrimex.telenormywallet;

import androidx.annotation.FloatRange;
import androidx.dynamicanimation.animation.FloatValueHolder;

public final class FlingAnimation extends AnimationBase<FlingAnimation> {

    public final FrictionDecayModel decayModel = new FrictionDecayModel();

    public FlingAnimation(FloatValueHolder floatValueHolder) {
        super(floatValueHolder);
        // Both constructors seed the decay model from the base value threshold, which the model
        // scales by THRESHOLD_FACTOR.
        decayModel.setThreshold(getValueThreshold());
    }

    public <K> FlingAnimation(K object, FloatPropertyCompat<K> property) {
        super(object, property);
        decayModel.setThreshold(getValueThreshold());
    }

    /**
     * Sets the friction to be applied while performing the fling animation. This has to be a
     * positive number (> 0). The larger the number is, the faster the animation will slow down.
     * @param friction coefficient of friction used for this animation
     * @return the animation that performs fling in this type of coordinate
     */
    public FlingAnimation setFriction(@FloatRange(from = 0.0, fromInclusive = false) float friction) {
        // Zero friction would divide by zero in computeUpdate, and negative friction would make
        // velocity grow, so both are rejected.
        if (friction <= 0) {
            throw new IllegalArgumentException("Friction must be positive");
        }
        decayModel.setFrictionScalar(friction);
        return this;
    }

    @Override
    public FlingAnimation setStartValue(float startValue) {
        super.setStartValue(startValue);
        return this;
    }

    /**
     * Sets the minimum value of the fling animation.
     * @param minValue minimum value for the animation
     * @return the animation that performs fling in this type of coordinate
     */
    @Override
    public FlingAnimation setMinValue(float minValue) {
        super.setMinValue(minValue);
        return this;
    }

    /**
     * Sets the maximum value of the fling animation.
     * @param maxValue  maximum value for the animation
     * @return the animation that performs fling in this type of coordinate
     */
    @Override
    public FlingAnimation setMaxValue(float maxValue) {
        super.setMaxValue(maxValue);
        return this;
    }

    /**
     * Computes the acceleration using the given input.
     * @param value current output value of the coordinate that fling is performed in
     * @param velocity current velocity of the animation, in pixels per second
     * @return an acceleration value computed in pixels per second squared (pixels/s^2)
     */
    @Override
    public float getVelocityDelta(float value, float velocity) {
        return decayModel.getDeceleration(value, velocity);
    }

    /**
     * Checks whether the fling animation has reached equilibrium.
     * @param value current output value of the coordinate that fling is performed in
     * @param velocity current velocity of the animation, in pixels per second
     * @return true if the animation has come to an equilibrium.
     */
    @Override
    public boolean isAtEquilibrium(float value, float velocity) {
        // Reaching either bound counts as equilibrium even while the value is still moving.
        return value >= maxValue || value <= minValue || decayModel.isAtRest(value, velocity);
    }

    /**
     * Sets the threshold value to consider the animation as having met the equilibrium.
     * @param threshold the threshold value to consider the animation as having come to an
     *                  equilibrium.
     */
    @Override
    public void setValueThreshold(float threshold) {
        decayModel.setThreshold(threshold);
    }

    @Override
    public boolean updateValueAndVelocity(long deltaT) {
        AnimationBase.MotionState updateState = decayModel.computeUpdate(value, velocity, deltaT);
        value = updateState.value;
        velocity = updateState.velocity;
        // Update the animation state.
        if (value < minValue) {
            // Crossing a bound clamps the value and ends the animation. Velocity is left as
            // computed.
            value = minValue;
            return true;
        }
        if (value > maxValue) {
            value = maxValue;
            return true;
        }
        return isAtEquilibrium(value, velocity);
    }

    /**
     * Gets the friction associated with this animation.
     * @return friction associated with this animation
     */
    public float getFrictionValue() {
        return decayModel.getFrictionScalar();
    }

    /**
     * This class performs the math internally for updating the animation (i.e. velocity and value
     * from previous frame to next).
     */
    public static final class FrictionDecayModel implements DecayModel {
        // This multiplier is used to calculate the velocity threshold given a certain value
        // threshold.
        public static final float THRESHOLD_FACTOR = 62.5f;
        /**
         * Stored friction is the user scalar times -4.2, so a scalar of 2 gives -8.4.
         * getFrictionScalar divides the scalar back out.
         */
        public static final float DEFAULT_FRICTION = -4.2f;
        public float mFriction = DEFAULT_FRICTION;
        public float mThreshold;
        /**
         * One result object is reused on every call, so callers must copy its fields before the
         * next computeUpdate.
         */
        public final MotionState mUpdateResult = new MotionState();

        @Override
        public boolean isAtRest(float position, float velocity) {
            return Math.abs(velocity) < mThreshold;
        }

        @Override
        public float getDeceleration(float position, float velocity) {
            // mFriction is negative, so deceleration always opposes velocity. At default friction,
            // 100 px/s gives -420 px/s^2.
            return mFriction * velocity;
        }

        public float getFrictionScalar() {
            return mFriction / DEFAULT_FRICTION;
        }

        public void setFrictionScalar(float frictionScalar) {
            mFriction = frictionScalar * DEFAULT_FRICTION;
        }

        public void setThreshold(float threshold) {
            // The velocity threshold is the value threshold times 62.5. A threshold of 0.1 makes
            // speeds below 6.25 per second count as rest.
            mThreshold = threshold * THRESHOLD_FACTOR;
        }

        /**
         * deltaT is in milliseconds and is converted to seconds. With default friction, v=1000 and
         * deltaT=16 give e^-0.0672≈0.935, so velocity becomes about 935 and the value moves about
         * 238.1*0.065≈15.5.
         */
        public MotionState computeUpdate(float value, float velocity, long deltaT) {
            // Analytical solution of the friction decay, with k = -friction:
            // v(t) = v(0) * e^(-k * t)
            float velocityUpdate = (float) (velocity * Math.exp(deltaT / 1000.f * mFriction));

            // x(t) = x(0) + (x'(0)/k)*(1 - e^(- k * t))
            value = (float) (value
                    - velocity / mFriction
                    + velocity / mFriction * Math.exp(mFriction * deltaT / 1000.f));
            velocity = velocityUpdate;

            // Returns a MotionState object that represents the value and velocity.
            mUpdateResult.value = value;
            mUpdateResult.velocity = velocity;
            // Below the threshold, velocity is zeroed so the animation stops instead of decaying
            // forever.
            if (isAtRest(mUpdateResult.value, mUpdateResult.velocity)) {
                mUpdateResult.velocity = 0f;
            }
            return mUpdateResult;
        }
    }
}
