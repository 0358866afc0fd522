package com.talrimex.telenormywallet;

/**
 * How a moving value slows down.
 */
public interface DecayModel {
    /**
     * Acceleration, in units per second squared, at this position and velocity.
     */
    float getDeceleration(float position, float velocity);

    /**
     * True when the motion should stop at this position and velocity.
     */
    boolean isAtRest(float position, float velocity);
}
