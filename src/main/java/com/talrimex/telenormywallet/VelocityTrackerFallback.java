/*
 * Estimates scroll-axis velocity from a ring buffer of recent scroll events. addMovement stores
 * each event's AXIS_SCROLL delta and time, dropping the history after a pause.
 * computeCurrentVelocity turns the samples of the last 100 ms into a clamped value, and
 * getAxisVelocity reports that value until the next computation. Callers must therefore compute
 * after adding movements, or they read the previous result.
 */
package com.talrimex.telenormywallet;

import android.view.MotionEvent;

/**
 * Velocity of the rotary scroll axis (AXIS_SCROLL) below API 34, where the platform tracker does
 * not follow it. Keeps the last samples of the past 100 ms and estimates the velocity from the
 * kinetic energy the movements impart (the impulse strategy).
 */
public class VelocityTrackerFallback {
    private static final long RANGE_MS = 100L;
    private static final int HISTORY_SIZE = 20;
    /** A gap this long between samples means the movement stopped and old samples are dropped. */
    private static final long ASSUME_POINTER_STOPPED_MS = 40L;

    /**
     * Parallel ring buffers: a slot holds one event's scroll delta and its time.
     * dataPointsBufferLastUsedIndex points at the newest slot, and dataPointsBufferSize counts the
     * valid slots backwards from it.
     */
    private final float[] movements = new float[HISTORY_SIZE];
    private final long[] eventTimes = new long[HISTORY_SIZE];
    private float lastComputedVelocity = 0f;
    private int dataPointsBufferSize = 0;
    private int dataPointsBufferLastUsedIndex = 0;

    public void addMovement(MotionEvent event) {
        long eventTime = event.getEventTime();
        // Only checked when samples exist. A gap over 40 ms empties the buffer so the new event
        // starts a fresh history, while the write index keeps advancing from where it was.
        if (dataPointsBufferSize != 0
                && eventTime - eventTimes[dataPointsBufferLastUsedIndex] > ASSUME_POINTER_STOPPED_MS) {
            clear();
        }
        // Advances before writing, so the first event after construction lands in slot 1. Once all
        // 20 slots are full, the oldest is overwritten and the size stays at 20.
        dataPointsBufferLastUsedIndex = (dataPointsBufferLastUsedIndex + 1) % HISTORY_SIZE;
        if (dataPointsBufferSize != HISTORY_SIZE) {
            dataPointsBufferSize++;
        }
        movements[dataPointsBufferLastUsedIndex] = event.getAxisValue(MotionEvent.AXIS_SCROLL);
        eventTimes[dataPointsBufferLastUsedIndex] = eventTime;
    }

    public void computeCurrentVelocity(int units, float maxVelocity) {
        // The raw velocity is in scroll units per millisecond and units rescales it: 0.6 per ms
        // with units 1000 gives 600, which is then clamped to plus or minus |maxVelocity|.
        lastComputedVelocity = getCurrentVelocity() * units;
        float max = Math.abs(maxVelocity);
        if (lastComputedVelocity < -max) {
            lastComputedVelocity = -max;
        } else if (lastComputedVelocity > max) {
            lastComputedVelocity = max;
        }
    }

    public float getAxisVelocity(int axis) {
        return axis == MotionEvent.AXIS_SCROLL ? lastComputedVelocity : 0;
    }

    private void clear() {
        dataPointsBufferSize = 0;
        lastComputedVelocity = 0;
    }

    private float getCurrentVelocity() {
        if (dataPointsBufferSize < 2) {
            return 0;
        }
        int newestIndex = dataPointsBufferLastUsedIndex;
        // Walks back size-1 slots with wraparound: a newest index of 5 and a size of 3 give an
        // oldest index of (5+20-2)%20 = 3.
        int oldestIndex = (dataPointsBufferLastUsedIndex + HISTORY_SIZE - (dataPointsBufferSize - 1))
                % HISTORY_SIZE;
        long newestTime = eventTimes[newestIndex];
        // Drops samples more than 100 ms older than the newest and shrinks the stored size for
        // good. The loop stops at the newest sample at the latest, since that sample's time is
        // never more than 100 ms before itself.
        while (eventTimes[oldestIndex] + RANGE_MS < newestTime) {
            dataPointsBufferSize--;
            oldestIndex = (oldestIndex + 1) % HISTORY_SIZE;
        }
        int numDataPoints = dataPointsBufferSize;
        if (numDataPoints < 2) {
            return 0;
        }
        // With two samples, the velocity is the newer delta over the time gap: a delta of 6
        // arriving 10 ms after the first sample gives 0.6. Equal times return 0 rather than
        // dividing by zero.
        if (numDataPoints == 2) {
            int secondIndex = (oldestIndex + 1) % HISTORY_SIZE;
            if (eventTimes[oldestIndex] == eventTimes[secondIndex]) {
                return 0;
            }
            return movements[secondIndex] / (eventTimes[secondIndex] - eventTimes[oldestIndex]);
        }
        float work = 0;
        int numDataPointsProcessed = 0;
        // Impulse strategy: each step's velocity v adds (v minus the velocity of the work so far)
        // times |v| to the work, and a sample sharing its timestamp with the next is skipped.
        // Halving the first step makes a single step reproduce its own velocity: v = 0.5 gives
        // work 0.125, and sqrt(2 * 0.125) = 0.5.
        for (int i = 0; i < numDataPoints - 1; i++) {
            int currentIndex = (i + oldestIndex) % HISTORY_SIZE;
            int nextIndex = (currentIndex + 1) % HISTORY_SIZE;
            long eventTime = eventTimes[currentIndex];
            if (eventTimes[nextIndex] == eventTime) {
                continue;
            }
            numDataPointsProcessed++;
            float previousVelocity = kineticEnergyToVelocity(work);
            float currentVelocity = movements[nextIndex] / (eventTimes[nextIndex] - eventTime);
            work += (currentVelocity - previousVelocity) * Math.abs(currentVelocity);
            if (numDataPointsProcessed == 1) {
                work *= 0.5f;
            }
        }
        return kineticEnergyToVelocity(work);
    }

    private static float kineticEnergyToVelocity(float work) {
        // Inverts work = v²/2 while keeping the sign of the work, so scrolling the other way
        // yields a negative velocity.
        return (float) ((work < 0 ? -1.0 : 1.0) * Math.sqrt(2f * Math.abs(work)));
    }
}
