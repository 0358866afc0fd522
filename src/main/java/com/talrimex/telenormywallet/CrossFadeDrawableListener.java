/*
 * Glide transition that replaces the target's drawable with a TransitionDrawable fading from the
 * previous drawable to the new one over durationMillis.
 */
package com.talrimex.telenormywallet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Transition that cross-fades from the currently shown drawable to the new one.
 */
public class CrossFadeDrawableListener implements Transition<Drawable> {

    public final int durationMillis;
    public final boolean crossFadeEnabled;

    public CrossFadeDrawableListener(int durationMillis, boolean crossFadeEnabled) {
        this.durationMillis = durationMillis;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, Transition.ViewAdapter callback) {
        Drawable from = callback.getCurrentDrawable();
        // With no previous drawable, a transparent layer stands in so the TransitionDrawable
        // always has two layers and the new image fades in from nothing.
        if (from == null) {
            from = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable result = new TransitionDrawable(new Drawable[]{from, current});
        result.setCrossFadeEnabled(crossFadeEnabled);
        result.startTransition(durationMillis);
        callback.setDrawable(result);
        // Returning true tells Glide the transition has set the drawable itself.
        return true;
    }
}
