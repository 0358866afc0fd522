package com.talrimex.telenormywallet;

/**
 * An interpolator driven by a physical model: besides the interpolated value it reports its
 * velocity and whether it has come to rest.
 */
public interface VelocityInterpolator {
    float getInterpolation(float input);

    /**
     * Velocity at the same input as getInterpolation, so both values describe one point of the
     * motion.
     */
    float getVelocity(float input);

    boolean isSettled();

    String describe(String name, float value);

    float getValue();
}
