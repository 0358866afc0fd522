package com.talrimex.telenormywallet;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.annotation.Nullable;

/**
 * The keyframes of one animated value, in order of fraction; subclasses compute the value at a
 * fraction.
 */
@SuppressWarnings("rawtypes")
public abstract class KeyframeSet {
    public final ArrayList<Keyframe> mKeyframes;
    public final int mNumKeyframes;
    /**
     * Applied to the whole run; may be null.
     */
    @Nullable
    public TimeInterpolator mInterpolator;
    /**
     * Computes values between keyframes; null means plain linear interpolation.
     */
    @Nullable
    public TypeEvaluator mEvaluator;

    public KeyframeSet(Keyframe... keyframes) {
        // Copied into a new list, so later writes to the caller's array don't reach the set.
        this.mKeyframes = new ArrayList<>(Arrays.asList(keyframes));
        // The count is fixed here and does not follow later additions to or removals from
        // mKeyframes.
        this.mNumKeyframes = keyframes.length;
    }

    public abstract Object getValue(float fraction);

    @Override
    public abstract KeyframeSet clone();
}
