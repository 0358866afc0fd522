/*
 * Estimates a rate of change of a position from up to 20 timestamped samples kept in a ring
 * buffer. add advances head before writing, so the newest sample always sits at head and the first
 * ever lands at index 1. estimateRate walks back from head and collects consecutive samples that
 * fall within the time limits. It then uses a plain two-point difference for two samples, or a
 * weighted accumulation for more. Results are multiplied by 1000, which gives per-second rates
 * when timestamps are in milliseconds.
 */
package com.talrimex.telenormywallet;

import java.util.Arrays;

public class RateEstimator {
    public static final int CAPACITY = 20;
    public static final int MAX_GAP = 100;
    public static final int MAX_DELTA_TIME = 40;
    
    public float[] xXoldValues = new float[CAPACITY];
    public long[] timestamps = new long[CAPACITY];
    /**
     * Slots that have never been written hold Long.MIN_VALUE, which estimateRate treats as the end
     * of the data.
     */
    public int head = 0;

    public RateEstimator() {
        Arrays.fill(timestamps, Long.MIN_VALUE);
    }

    public void add(long timestamp, float position) {
        // After 20 adds head wraps back to 0 and each new sample overwrites the oldest one.
        head = (head + 1) % CAPACITY;
        timestamps[head] = timestamp;
        xXoldValues[head] = position;
    }

    public float estimateRate() {
        // Walk backwards from the newest sample and count the samples that are close
        // enough to their neighbour and to the newest one
        int len = 0;
        {
            long lastTimestamp = timestamps[head];
            long lastTimestamp0 = lastTimestamp;
            int pos = head;

            // No actual movements?
            if (head == 0 && timestamps[pos] == Long.MIN_VALUE) {
                return 0;
            }

            while (true) {
                long currentTimestamp = timestamps[pos];
                if (currentTimestamp == Long.MIN_VALUE) {
                    break;
                }
                // The newest sample counts itself with both gaps at 0. For example, with newest
                // 1000 and earlier 970, 930, 880: 970 and 930 pass (adjacent gaps 30 and 40, gap
                // from newest 30 and 70), but 880 fails its adjacent gap of 50 > 40, so len is 3.
                long elapsedDelta = Math.abs(currentTimestamp - lastTimestamp0);
                long totalGap = lastTimestamp - currentTimestamp;
                if (totalGap > MAX_GAP || elapsedDelta > MAX_DELTA_TIME) {
                    break;
                }

                if (pos == 0) {
                    pos = CAPACITY;
                }
                pos--;

                // The cap keeps a full buffer from being walked twice once pos wraps around.
                if (++len >= CAPACITY) {
                    break;
                }
                lastTimestamp0 = currentTimestamp;
            }

            // len includes the newest sample, so a value below 2 means no earlier sample
            // qualified.
            if (len < 2) {
                // fewer than two usable samples in the buffer
                return 0;
            }

            if (len == 2) {
                int lastTouchIndex = head;
                int prevTouchIndex = (head == 0) ? CAPACITY - 1 : head - 1;
                float yDelta = timestamps[lastTouchIndex] - timestamps[prevTouchIndex];
                if (yDelta == 0) {
                    return 0;
                }
                // For example, positions 20 at time 980 and 50 at time 1000 give (30 / 20) * 1000
                // = 1500.
                return ((xXoldValues[lastTouchIndex] - xXoldValues[prevTouchIndex]) / yDelta) * 1000;
            }
        }

        // Accumulate the weighted velocity changes between consecutive samples
        float acceleration = 0;

        {
            float previousPosition;
            long previousTimestamp;
            // For example, head 2 and len 5 give oldestIndex (2 - 5 + 1 + 20) % 20 = 18 and end 3,
            // so the loop visits 19, 0, 1 and 2.
            int oldestIndex = (head - len + 1 + CAPACITY) % CAPACITY;
            int end = (head + 1 + CAPACITY) % CAPACITY;
            previousPosition = xXoldValues[oldestIndex];
            previousTimestamp = timestamps[oldestIndex];

            int index = oldestIndex + 1;
            index = index % CAPACITY;
            while (index != end) {
                long timestamp = timestamps[index];
                float yDelta = timestamp - previousTimestamp;
                // A sample with the same timestamp as the previous one is skipped, and the earlier
                // sample stays the base for the next segment.
                if (yDelta != 0) {
                    float currentPosition = xXoldValues[index];

                    float currentVelocity = signedSqrt(acceleration);
                    float point_velocity = (currentPosition - previousPosition) / yDelta;
                    // signedSqrt(acceleration) is the running velocity. Each segment moves the
                    // accumulator toward the segment's own velocity, weighted by that velocity's
                    // magnitude, so fast segments pull harder.
                    acceleration += (point_velocity - currentVelocity) * Math.abs(point_velocity);

                    // correct the zeroth velocity
                    if (index == oldestIndex + 1) {
                        acceleration *= 0.5f;
                    }

                    previousPosition = currentPosition;
                    previousTimestamp = timestamp;
                }
                index = (index + 1) % CAPACITY;
            }
        }
        return signedSqrt(acceleration) * 1000;
    }

    public final float signedSqrt(float velocity) {
        // Maps v to sign(v) * sqrt(2|v|). For example, 0.5 gives 1 and -2 gives -2, so the square
        // of the result is 2|v|.
        float i = (float) Math.sqrt(2.0f * Math.abs(velocity));
        if (velocity < 0) {
            i = -i;
        }
        return i;
    }

    public void reset() {
        // Returns the buffer to its freshly constructed state, so the empty check in estimateRate
        // applies again.
        head = 0;
        Arrays.fill(timestamps, Long.MIN_VALUE);
        Arrays.fill(xXoldValues, 0.0f);
    }
}
