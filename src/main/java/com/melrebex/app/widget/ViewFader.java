/*
 * Fades a target view out while a scroll view is touched and back in when the touch ends, using an
 * AlphaAnimation. fadeTo does nothing for views that are not VISIBLE.
 */
package com.melrebex.app.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewFader implements TouchDetectingScrollView.TouchObserver {

    public final View target;

    public ViewFader(View target) {
        this.target = target;
    }

    @Override
    public void onTouchChanged(boolean touched) {
        fadeTo(!touched);
    }

    public final void fadeTo(final boolean fadeIn) {
        final boolean wasVisible = target.getVisibility() == View.VISIBLE;
        if (!wasVisible) {
            return;
        }

        // Each fade starts from fully transparent or fully opaque rather than from the current
        // alpha, so reversing mid-fade jumps to the start value.
        final float from = fadeIn ? 0f : 1f;
        final float to = fadeIn ? 1f : 0f;
        final int offset = 0;
        final int duration = fadeIn ? 500 : 250;

        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setStartOffset(offset);
        animation.setDuration(duration);
        // Fill-after holds the end alpha, so after a fade-out the view stays transparent while its
        // visibility is still VISIBLE, and the next fadeTo still runs.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // wasVisible is always true here because of the early return. The animation is
                // therefore cleared only after a fade-in, and a fade-out stays attached to hold
                // alpha 0.
                if (!wasVisible || fadeIn) {
                    target.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        target.startAnimation(animation);
    }
}
