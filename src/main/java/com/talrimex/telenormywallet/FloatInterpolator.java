/*
 * An Android interpolator base whose subclasses must supply both getValue and getInterpolation.
 */
package com.talrimex.telenormywallet;

import android.view.animation.Interpolator;

public abstract class FloatInterpolator implements Interpolator {
    public abstract float getValue();

    @Override
    public abstract float getInterpolation(float input);
}
