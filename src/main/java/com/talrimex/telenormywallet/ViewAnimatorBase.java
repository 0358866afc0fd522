/*
 * Abstract animator for one view's properties. Configuration calls (property setters, duration,
 * start delay, interpolator and listener) return the animator so they can be chained, while start,
 * cancel and the two getters return no animator and so end a chain. Subclasses supply all
 * behaviour, and the listener is a CompatAnimator.Listener rather than a platform listener type.
 */
package com.talrimex.telenormywallet;

import android.view.animation.Interpolator;

/**
 * Animates properties of one view; each setter returns this animator so calls can be chained.
 */
public abstract class ViewAnimatorBase {
    /**
     * Each animated property has a plain setter and a By variant that take the same float
     * parameter, and both return the animator.
     */
    public abstract ViewAnimatorBase alpha(float value);

    public abstract ViewAnimatorBase alphaBy(float value);

    public abstract void cancel();

    public abstract long getDuration();

    public abstract long getStartDelay();

    public abstract ViewAnimatorBase rotation(float value);

    public abstract ViewAnimatorBase rotationBy(float value);

    public abstract ViewAnimatorBase rotationX(float value);

    public abstract ViewAnimatorBase rotationXBy(float value);

    public abstract ViewAnimatorBase rotationY(float value);

    public abstract ViewAnimatorBase rotationYBy(float value);

    public abstract ViewAnimatorBase scaleX(float value);

    public abstract ViewAnimatorBase scaleXBy(float value);

    public abstract ViewAnimatorBase scaleY(float value);

    public abstract ViewAnimatorBase scaleYBy(float value);

    public abstract ViewAnimatorBase setDuration(long duration);

    public abstract ViewAnimatorBase setInterpolator(Interpolator interpolator);

    public abstract ViewAnimatorBase setListener(CompatAnimator.Listener listener);

    public abstract ViewAnimatorBase setStartDelay(long duration);

    /**
     * Returns nothing, so start has to be the last call of a chain.
     */
    public abstract void start();

    public abstract ViewAnimatorBase translationX(float translationX);

    public abstract ViewAnimatorBase translationXBy(float translationX);

    public abstract ViewAnimatorBase translationY(float translationY);

    public abstract ViewAnimatorBase translationYBy(float translationY);

    public abstract ViewAnimatorBase moveX(float value);

    public abstract ViewAnimatorBase moveXBy(float value);

    public abstract ViewAnimatorBase moveY(float value);

    public abstract ViewAnimatorBase moveYBy(float value);
}
