/*
 * Adapts a View's ViewPropertyAnimator to the ViewAnimatorBase API. The animator is held only
 * through a weak reference taken in the constructor, so every method fetches it first and does
 * nothing once it has been collected. The fluent setters still return this in that case, so chains
 * never fail. The getters return -1 and start and cancel become no-ops. Listener callbacks are
 * bridged to CompatAnimator.Listener with a null animator argument.
 */
package com.talrimex.telenormywallet;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public class ViewAnimatorWrapper extends ViewAnimatorBase {
    /**
     * The getters return the same -1 fallback, written as a literal rather than through this
     * constant.
     */
    public static final long UNSET_DURATION = -1;
    /**
     * Weak, so this wrapper does not by itself keep the animator alive.
     */
    public final WeakReference<ViewPropertyAnimator> animatorRef;

    public ViewAnimatorWrapper(View view) {
        // Only the animator from view.animate() is kept, not the view itself.
        this.animatorRef = new WeakReference<>(view.animate());
    }

    /**
     * Sets an absolute target, so alpha(0f) animates to fully transparent from whatever the
     * current alpha is. With the animator gone nothing is queued, but a chain like
     * alpha(0f).setDuration(200).start() still runs without error.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase alpha(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.alpha(value);
        }
        return this;
    }

    /**
     * Adds to the current alpha, so alphaBy(-0.5f) starting from 1.0 ends at 0.5.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase alphaBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.alphaBy(value);
        }
        return this;
    }

    /**
     * Stops the running animation on the platform animator; if the animator is gone there is
     * nothing to stop.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public void cancel() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Returns the platform duration in milliseconds, or -1 once the animator is gone; callers must
     * not use -1 as a real duration.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public long getDuration() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            return animator.getDuration();
        }
        return -1L;
    }

    /**
     * Same -1 fallback as getDuration when the animator has been collected.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public long getStartDelay() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            return animator.getStartDelay();
        }
        return -1L;
    }

    /**
     * Rotation in degrees around the Z axis, given as an absolute target.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase rotation(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotation(value);
        }
        return this;
    }

    /**
     * Adds to the current angle, so rotationBy(90f) starting at 30 ends at 120.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase rotationBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationBy(value);
        }
        return this;
    }

    /**
     * rotationX and rotationY turn the view in degrees around the horizontal and vertical axes;
     * their By variants are relative, as rotationBy is.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase rotationX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationX(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase rotationXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationXBy(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase rotationY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationY(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase rotationYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationYBy(value);
        }
        return this;
    }

    /**
     * Scale factors where 1 is natural size, so scaleX(2f) doubles the drawn width.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase scaleX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleX(value);
        }
        return this;
    }

    /**
     * Adds to the current factor, so scaleXBy(0.5f) from 1.0 ends at 1.5; the Y variants behave
     * the same way.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase scaleXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleXBy(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase scaleY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleY(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase scaleYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleYBy(value);
        }
        return this;
    }

    /**
     * Duration in milliseconds for animations started afterwards; the platform animator throws
     * IllegalArgumentException for negative values.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase setDuration(long duration) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setDuration(duration);
        }
        return this;
    }

    /**
     * The interpolator is handed to the platform animator unchanged, including null.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase setInterpolator(Interpolator interpolator) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setInterpolator(interpolator);
        }
        return this;
    }

    /**
     * A null listener clears any listener set before. Otherwise a new adapter replaces the
     * previous listener on the view's animator and forwards each platform callback to the matching
     * CompatAnimator.Listener method with null, so listeners must not rely on that argument.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase setListener(final CompatAnimator.Listener listener) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            if (listener == null) {
                animator.setListener(null);
            } else {
                animator.setListener(new Animator.AnimatorListener() { // from class: com.talrimex.telenormywallet.ViewAnimatorWrapper.1
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd(null);
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animation) {
                        listener.onAnimationRepeat(null);
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animation) {
                        listener.onAnimationStart(null);
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animation) {
                        listener.onAnimationCancel(null);
                    }
                });
            }
        }
        return this;
    }

    /**
     * The value is forwarded as the start delay in milliseconds for animations started afterwards.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase setStartDelay(long duration) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setStartDelay(duration);
        }
        return this;
    }

    /**
     * Starts pending animations at once instead of on the next frame; it does nothing once the
     * animator is gone.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public void start() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * translationX and translationY offset the view from its layout position in pixels; their By
     * variants add to the current offset.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase translationX(float translationX) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationX(translationX);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase translationXBy(float translationX) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationXBy(translationX);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase translationY(float translationY) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationY(translationY);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase translationYBy(float translationY) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationYBy(translationY);
        }
        return this;
    }

    /**
     * Maps to the animator's x(), the visual position in the parent, which is left plus
     * translationX; with left 100, moveX(150f) ends at translationX 50.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase moveX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.x(value);
        }
        return this;
    }

    /**
     * Adds to the visual position, so moveXBy(20f) shifts the view 20 pixels to the right; moveY
     * and moveYBy work the same way vertically.
     */
    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase moveXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.xBy(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase moveY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.y(value);
        }
        return this;
    }

    @Override // com.talrimex.telenormywallet.ViewAnimatorBase
    public ViewAnimatorBase moveYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.yBy(value);
        }
        return this;
    }
}
