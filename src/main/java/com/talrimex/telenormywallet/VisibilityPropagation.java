/*
 * TransitionPropagation base that records each view's visibility and on-screen center into the
 * transition values and reads them back for subclasses. The getters return GONE or -1 when the
 * values, or the entry they need, are missing.
 */
package com.talrimex.telenormywallet;

import android.view.View;

import androidx.transition.TransitionPropagation;
import androidx.transition.TransitionValues;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VisibilityPropagation extends TransitionPropagation {

    public static final String PROPAGATION_VISIBILITY = "android:visibilityPropagation:visibility";

    public static final String PROPAGATION_CENTER = "android:visibilityPropagation:center";

    public static final String[] PROPAGATION_PROPERTIES = {
            PROPAGATION_VISIBILITY,
            PROPAGATION_CENTER
    };

    @Override
    public void captureValues(@NonNull TransitionValues transitionValues)
    {
        View view = transitionValues.view;
        // Prefers a visibility already captured under the Visibility transition's key and falls
        // back to the view's current visibility.
        Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
        if (visibility == null) visibility = view.getVisibility();
        transitionValues.values.put(PROPAGATION_VISIBILITY, visibility);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        // The center is the screen position plus the rounded translation plus half the size.
        // Example: a view at (100, 200) with width 50, height 30 and translationX 2.4 gives (127,
        // 215); halves use integer division, so a width of 51 adds 25.
        pos[0] += Math.round(view.getTranslationX());
        pos[0] += view.getWidth() / 2;
        pos[1] += Math.round(view.getTranslationY());
        pos[1] += view.getHeight() / 2;
        transitionValues.values.put(PROPAGATION_CENTER, pos);
    }

    @Override
    @Nullable
    public String[] getPropagationProperties()
    {
        // Returns the shared static array itself.
        return PROPAGATION_PROPERTIES;
    }

    public int getPropagatedVisibility(@Nullable TransitionValues transitionValues)
    {
        if (transitionValues == null) {
            // Missing values count as GONE.
            return View.GONE;
        }
        Integer visibility = (Integer) transitionValues.values.get(PROPAGATION_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }
        return visibility;
    }

    public int getCenterX(@Nullable TransitionValues transitionValues)
    {
        return getCenterCoordinate(transitionValues, 0);
    }

    public int getCenterY(@Nullable TransitionValues transitionValues)
    {
        return getCenterCoordinate(transitionValues, 1);
    }

    /**
     * Index 0 gives x and index 1 gives y; -1 means no center was captured.
     */
    public static int getCenterCoordinate(@Nullable TransitionValues transitionValues, int index)
    {
        if (transitionValues == null) {
            return -1;
        }
        int[] center = (int[]) transitionValues.values.get(PROPAGATION_CENTER);
        if (center == null) {
            return -1;
        }
        return center[index];
    }
}
