/*
 * Turns an animation fraction into an int by linear interpolation between the two keyframes around
 * that fraction. An optional evaluator can replace the linear formula. Sets with exactly two
 * keyframes take a fast path that caches the endpoints on first use and applies the set-wide
 * interpolator. Otherwise, each segment applies the interpolator of its later keyframe. Fractions
 * at or below 0, or at or above 1, extrapolate from the first or last pair of keyframes.
 */
package com.talrimex.telenormywallet;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

public class IntKeyframeSet extends KeyframeSet {
    /**
     * The cached values below are filled on the first two-keyframe call and never refreshed, so
     * changing either keyframe afterwards has no effect.
     */
    public boolean firstRun = true;
    public int startValue;
    public int endValue;
    public int deltaValue;

    public IntKeyframeSet(Keyframe.IntKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(float fraction) {
        return calculateInt(fraction);
    }

    @Override
    public IntKeyframeSet clone() {
        // Clones each keyframe into a new set. The new set starts with firstRun true, so it reads
        // its own endpoints.
        ArrayList<Keyframe> keyframes = this.mKeyframes;
        int numKeyframes = keyframes.size();
        Keyframe.IntKeyframe[] newKeyframes = new Keyframe.IntKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.IntKeyframe) keyframes.get(i).clone();
        }
        return new IntKeyframeSet(newKeyframes);
    }

    public int calculateInt(float fraction) {
        // Fast path for exactly two keyframes: the start and end values are cached on first use
        if (mNumKeyframes == 2) {
            if (firstRun) {
                firstRun = false;
                startValue = ((Keyframe.IntKeyframe) mKeyframes.get(0)).getIntValue();
                endValue = ((Keyframe.IntKeyframe) mKeyframes.get(1)).getIntValue();
                deltaValue = endValue - startValue;
            }
            if (mInterpolator != null) {
                fraction = mInterpolator.getInterpolation(fraction);
            }
            if (mEvaluator == null) {
                // The cast truncates toward zero: from 10 to 30 at fraction 0.5, this gives 10 +
                // 10 = 20, and 0.33 of a delta of 10 gives 3.
                return startValue + (int) (fraction * deltaValue);
            }else {
                return ((Number) mEvaluator.evaluate(fraction, startValue, endValue)).intValue();
            }
        }
        if (fraction <= 0f) {
            final Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) mKeyframes.get(0);
            final Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) mKeyframes.get(1);
            final int prevValue = prevKeyframe.getIntValue();
            final int nextValue = nextKeyframe.getIntValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final TimeInterpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // Extrapolates from the first pair: with keyframes (0, 0) and (0.5, 100), fraction
            // -0.1 gives -0.2 and a value of -20.
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (mEvaluator == null) {
                return prevValue + (int) (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) mEvaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
            }
        } else if (fraction >= 1f) {
            final Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) mKeyframes.get(mNumKeyframes - 2);
            final Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) mKeyframes.get(mNumKeyframes - 1);
            final int prevValue = prevKeyframe.getIntValue();
            final int nextValue = nextKeyframe.getIntValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final TimeInterpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // With last pair (0.5, 100) and (1, 50), fraction 1.2 gives (1.2 - 0.5) / 0.5 = 1.4,
            // so 100 + (int)(-70) = 30.
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (mEvaluator == null) {
                return prevValue + (int) (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) mEvaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
            }
        }
        Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) mKeyframes.get(0);
        int nextKeyframe = 1;
        // Finds the first keyframe whose fraction is above the input. With keyframes at 0, 0.5 and
        // 1 holding 0, 100 and 50, fraction 0.25 stops at index 1 with intervalFraction 0.5,
        // giving 50.
        for (; nextKeyframe < mNumKeyframes; ++nextKeyframe) {
            Keyframe.IntKeyframe nextKeyframe1 = (Keyframe.IntKeyframe) mKeyframes.get(nextKeyframe);
            if (fraction < nextKeyframe1.getFraction()) {
                final TimeInterpolator interpolator = nextKeyframe1.getInterpolator();
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float intervalFraction = (fraction - prevKeyframe.getFraction()) /
                        (nextKeyframe1.getFraction() - prevKeyframe.getFraction());
                final int prevValue = prevKeyframe.getIntValue();
                final int nextValue = nextKeyframe1.getIntValue();
                if (mEvaluator == null) {
                    return prevValue + (int) (intervalFraction * (nextValue - prevValue));
                } else {
                    return ((Number) mEvaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
                }
            }
            prevKeyframe = nextKeyframe1;
        }
        // Reached only when no keyframe fraction exceeds the input, which returns the last
        // keyframe's value unchanged.
        return ((Number) mKeyframes.get(mNumKeyframes - 1).getValue()).intValue();
    }
}
