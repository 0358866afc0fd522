package com.talrimex.telenormywallet;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Computes start delays from each view's distance to the slide edge, measured from the
 * epicenter of the transition (or the center of the scene root when there is none).
 * Appearing views get a negative direction, disappearing views a positive one.
 */
class SlideEdgePropagation extends VisibilityPropagation {

    public float propagationSpeed = 3.0f;
    public int slideEdge = Gravity.BOTTOM;

    /**
     * Sets the speed at which the calculated transition time elapses. The delay is divided
     * by this speed, so it may not be 0.
     *
     * @param propagationSpeed The speed at which the calculated transition time elapses.
     */
    public void setPropagationSpeed(float propagationSpeed) {
        if (propagationSpeed == 0) {
            throw new IllegalArgumentException("propagationSpeed may not be 0");
        }
        this.propagationSpeed = propagationSpeed;
    }

    /**
     * Sets the edge used for calculating the start delay. {@link Gravity#START} and
     * {@link Gravity#END} follow the layout direction of the {@link ViewGroup}.
     *
     * @param slideEdge The edge used for the distance calculation.
     */
    public void setSlideEdge(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    /**
     * Returns the delay in milliseconds. For example, duration 300, speed 3 and distance 500 on a
     * 1000 px side give 300 / 3 * 0.5 = 50; an appearing view gets -50.
     */
    @Override
    public long getStartDelay(@NonNull ViewGroup sceneRoot, @NonNull Transition transition,
            @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // Without start or end values the view starts without delay.
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = 1;
        TransitionValues positionValues = endValues;
        final int viewCenterX;
        final int viewCenterY;

        Rect epicenter = transition.getEpicenter();
        // Appearing views, and views with no end values, are placed from their start values and
        // get negative delays.
        if (endValues == null || getPropagatedVisibility(startValues) == View.VISIBLE) {
            directionMultiplier = -1;
            positionValues = startValues;
        }
        viewCenterX = getCenterX(positionValues);
        viewCenterY = getCenterY(positionValues);
        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();

        final int epicenterX;
        final int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        int distance = distanceToEdge(sceneRoot, viewCenterX, viewCenterY, epicenterX, epicenterY,
                left, top, right, bottom);

        float fraction = (float) distance / getSideLength(sceneRoot);

        long duration = transition.getDuration();
        // Transition reports a negative duration when none was set, so 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        return Math.round(directionMultiplier * duration / propagationSpeed * fraction);
    }

    /**
     * Distance from the view center to the edge opposite the slide edge, plus the view's offset
     * from the epicenter along that edge. For BOTTOM with top 100, view center (260, 400) and
     * epicenter x 200: 300 + 60 = 360.
     */
    public final int distanceToEdge(View v, int viewCenterX, int viewCenterY, int epicenterX,
            int epicenterY, int left, int top, int right, int bottom) {
        final int edgeGravity;
        // START and END are resolved against the view's layout direction. Other values are used as
        // given.
        if (slideEdge == Gravity.START) {
            if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                edgeGravity = Gravity.RIGHT;
            } else {
                edgeGravity = Gravity.LEFT;
            }
        } else if (slideEdge == Gravity.END) {
            if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                edgeGravity = Gravity.LEFT;
            } else {
                edgeGravity = Gravity.RIGHT;
            }
        } else {
            edgeGravity = slideEdge;
        }

        switch (edgeGravity) {
            case Gravity.LEFT:
                return (right - viewCenterX) + Math.abs(epicenterY - viewCenterY);
            case Gravity.TOP:
                return (bottom - viewCenterY) + Math.abs(epicenterX - viewCenterX);
            case Gravity.RIGHT:
                return (viewCenterX - left) + Math.abs(epicenterY - viewCenterY);
            case Gravity.BOTTOM:
                return (viewCenterY - top) + Math.abs(epicenterX - viewCenterX);
            // An unknown edge gives distance 0, and so no delay.
            default:
                return 0;
        }
    }

    /**
     * Left, right, start and end divide by the root width; any other edge divides by the root
     * height.
     */
    public final int getSideLength(ViewGroup sceneRoot) {
        if (slideEdge == Gravity.LEFT ||
                slideEdge == Gravity.RIGHT ||
                slideEdge == Gravity.START ||
                slideEdge == Gravity.END) {
            return sceneRoot.getWidth();
        }
        return sceneRoot.getHeight();
    }

}
