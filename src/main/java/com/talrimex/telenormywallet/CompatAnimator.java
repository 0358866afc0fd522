package com.talrimex.telenormywallet;

/**
 * An animation that listeners can follow.
 */
public abstract class CompatAnimator {

    /**
     * Told when an animation starts, ends, repeats or is cancelled.
     */
    public interface Listener {
        /**
         * Each callback gets the animation it concerns, so one listener can follow several
         * animations.
         */
        void onAnimationStart(CompatAnimator animation);

        void onAnimationEnd(CompatAnimator animation);

        void onAnimationCancel(CompatAnimator animation);

        void onAnimationRepeat(CompatAnimator animation);
    }
}
