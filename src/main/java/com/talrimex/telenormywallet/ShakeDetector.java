/*
 * Detects shakes by summing changes in accelerometer magnitude over a rolling half-second window.
 * onSensorChanged computes each event's vector magnitude and, from the second event on, passes the
 * absolute change and timestamp to addSample. addSample adds it to one of ten 50 ms slots chosen
 * from the timestamp, clearing slots the index passes. When all slots together exceed the
 * threshold, they are cleared and the listener, if set, is notified; reset also forgets the
 * previous timestamp, so the next event only primes the magnitude.
 */
package com.talrimex.telenormywallet;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Shake/movement detection for accelerometer samples.
 */
public class ShakeDetector implements SensorEventListener {
    public static final long WINDOW_NANOS = 50_000_000; // Sampling window for magnitude changes
    public static final long SHAKE_WINDOW_NANOS = 500_000_000; // Total window for shake detection
    /**
     * 500 ms divided by 50 ms gives 10 slots.
     */
    public static final int SAMPLE_COUNT = (int) (SHAKE_WINDOW_NANOS / WINDOW_NANOS); // Number of slots in the shake buffer
    public static final float SHAKE_THRESHOLD = 120.0f; // magnitude sum of all samples in window
    public static final int NO_INDEX = -1;

    public static final Logger LOG = Logger.forClass(ShakeDetector.class);

    public long lastTimestamp = 0;
    public float lastMagnitude;
    public int index = NO_INDEX;
    public final float[] samples = new float[SAMPLE_COUNT];
    public OnShakeListener listener;

    public final void addSample(float delta, long timestamp) {
        // For example timestamp 1_234_567_890 ns gives 234_567_890 after the modulo and slot 4
        // after the division.
        advanceTo((int) ((timestamp % SHAKE_WINDOW_NANOS) / WINDOW_NANOS));
        samples[index] += delta;
        float total = 0;
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            total += samples[i];
        }
        if (total > SHAKE_THRESHOLD) {
            clearSamples();
            notifyShake();
        }
    }

    public final void advanceTo(int i) {
        if (i != index) {
            // Steps forward with wraparound, zeroing each slot reached; going from slot 8 to slot
            // 1 clears slots 9, 0 and 1, and the first sample steps from NO_INDEX to slot 0.
            while (index != i) {
                index += 1;
                if (index >= SAMPLE_COUNT) {
                    index = 0;
                }
                samples[index] = 0;
            }
        }
    }

    public final void notifyShake() {
        if (listener != null) {
            LOG.debug("reportShake");
            listener.onShake();
        }
    }

    public void reset() {
        clearSamples();
        lastTimestamp = 0;
    }

    public final void clearSamples() {
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            samples[i] = 0;
        }
    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        // A zero lastTimestamp means no previous magnitude exists, so the first event only records
        // its magnitude.
        if (lastTimestamp != 0) {
            float delta = Math.abs(lastMagnitude - magnitude);
            addSample(delta, event.timestamp);
        }
        lastMagnitude = magnitude;
        lastTimestamp = event.timestamp;
    }

    public interface OnShakeListener {
        void onShake();
    }
}
