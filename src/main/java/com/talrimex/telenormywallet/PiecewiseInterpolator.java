/*
 * Interpolator that maps input in [0, 1] onto a curve given by evenly spaced sample values,
 * interpolating linearly between neighbouring samples and clamping input outside the range to 0 or
 * 1.
 */
package com.talrimex.telenormywallet;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Spacing between samples in input units; for 5 values it is 0.25. At least two values are
        // needed.
        this.step = 1.0f / (float)(values.length - 1);
    }

    @Override
    public float getInterpolation(float interpolation) {
        if (interpolation >= 1.0f) {
            return 1.0f;
        } else if (interpolation <= 0.0f) {
            return 0.0f;
        } else {
            // The min keeps index+1 inside the array even if float rounding reaches the last
            // index. For 5 values and input 0.6, index = min(2, 3) = 2, fraction = (0.6 - 0.5) /
            // 0.25 = 0.4, and the result is values[2] + 0.4 * (values[3] - values[2]).
            int index = Math.min((int)((float)(this.values.length - 1) * interpolation), this.values.length - 2);
            // Linear interpolation between the two neighbouring sample points.
            float fraction = (interpolation - (float)index * this.step) / this.step;
            return this.values[index] + fraction * (this.values[index + 1] - this.values[index]);
        }
    }
}
