package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.view.WindowInsetsAnimationController;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.FloatRange;
import androidx.core.graphics.Insets;

/**
 * A wrapper class for the value of {@link WindowInsetsAnimationController} for API 30 and above.
 */
public final class InsetsAnimationControllerWrapper {

    /**
     * Every public method forwards to this object, so the behaviour of the wrapper is whatever
     * this implementation does.
     */
    public final BaseControllerImpl impl;

    @RequiresApi(30)
    public InsetsAnimationControllerWrapper(@NonNull android.view.WindowInsetsAnimationController controller) {
        // Only the API 30 implementation is ever created here, so the base defaults are reached
        // only through a subclass or direct use.
        impl = new Api30Impl(controller);
    }

    /**
     * Finishes the animation controller.
     *
     * @param shown {@code true} if the controlled types should be shown after the animation,
     *              {@code false} if they should be hidden.
     */
    public void finish(boolean shown) {
        impl.finish(shown);
    }

    /**
     * @return The alpha value of the inset types controlled by this controller. {@code 1.0} means
     * fully opaque and {@code 0.0} means fully transparent.
     */
    public float getAlpha() {
        return impl.getAlpha();
    }

    /**
     * @return The fraction of the progress from hidden state to the shown state of the inset types
     * that are being controlled. {@code 0.0} means the insets are hidden, {@code 1.0} means the
     * insets are fully shown. Between means that the insets are shown partially.
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float getFraction() {
        return impl.getFraction();
    }

    /**
     * @return The insets that are currently controlled by this controller, including any changes made
     * by {@link InsetsAnimationControllerWrapper#setInsetsAndAlpha}.
     */
    @NonNull
    public Insets getCurrentInsets() {
        return impl.getCurrentInsets();
    }

    /**
     * @return The insets when the controlled types are in hidden state.
     */
    @NonNull
    public Insets getHiddenStateInsets() {
        return impl.getHiddenStateInsets();
    }

    /**
     * @return The insets when the controlled types are in shown state.
     */
    @NonNull
    public Insets getShownStateInsets() {
        return impl.getShownStateInsets();
    }

    /**
     * @return Types that are currently controlled by this controller.
     */
    public int getTypes() {
        return impl.getTypes();
    }

    /**
     * @return {@code true} if the animation has been cancelled before the animation was finished.
     */
    public boolean isCancelled() {
        return impl.isCancelled();
    }

    /**
     * @return {@code true} if the animation has been finished, either via a call to finish or a system
     * directed action.
     */
    public boolean isFinished() {
        return impl.isFinished();
    }

    /**
     * @return {@code true} if the animation is neither finished nor cancelled.
     */
    public boolean isRunning() {
        // Derived from the two state flags rather than asked of the controller. With the base
        // defaults this is false, because isCancelled returns true.
        return !isFinished() && !isCancelled();
    }

    /**
     * Sets the insets and alpha value on the implementation to show the types controlled by
     * this controller at a different position.
     *
     * @param insets    The insets to set on the render node that draws these types, or {@code null}.
     * @param alpha     The alpha value of the types controlled by this controller. {@code 1.0} means
     *                  fully opaque and {@code 0.0} means fully transparent.
     * @param fraction  The progress of the animation of this controller between the hidden and shown
     *                  state. {@code 0.0} means fully hidden and {@code 1.0} means fully shown.
     */
    public void setInsetsAndAlpha(@Nullable Insets insets,
                                  @FloatRange(from = 0.0, to = 1.0) float alpha, @FloatRange(from = 0.0, to = 1.0) float fraction) {
        impl.setInsetsAndAlpha(insets, alpha, fraction);
    }

    /**
     * Inert fallback: every call is a no-op and every getter returns an empty or zero value, so
     * callers never need a null check on insets.
     */
    public static class BaseControllerImpl {
        public void finish(boolean shown) {
        }

        public float getAlpha() {
            return 0F;
        }

        @FloatRange(from = 0.0, to = 1.0)
        public float getFraction() {
            return 0F;
        }

        @NonNull
        public Insets getCurrentInsets() {
            return Insets.NONE;
        }

        @NonNull
        public Insets getHiddenStateInsets() {
            return Insets.NONE;
        }

        @NonNull
        public Insets getShownStateInsets() {
            return Insets.NONE;
        }

        public int getTypes() {
            return 0;
        }

        public boolean isCancelled() {
            // The default reports cancelled and not finished, so code that uses isRunning treats a
            // default controller as stopped.
            return true;
        }

        public boolean isFinished() {
            return false;
        }

        public void setInsetsAndAlpha(@Nullable Insets insets,
                                      @FloatRange(from = 0.0, to = 1.0) float alpha,
                                      @FloatRange(from = 0.0, to = 1.0) float fraction) {
            // No-op
        }
    }

    @RequiresApi(30)
    public static class Api30Impl extends BaseControllerImpl {
        public final android.view.WindowInsetsAnimationController controller;

        public Api30Impl(@NonNull android.view.WindowInsetsAnimationController controller) {
            this.controller = controller;
        }

        @Override
        public void finish(boolean shown) {
            controller.finish(shown);
        }

        @Override
        public float getAlpha() {
            return controller.getCurrentAlpha();
        }

        @Override
        public float getFraction() {
            return controller.getCurrentFraction();
        }

        @NonNull
        @Override
        public Insets getCurrentInsets() {
            // Each call converts the platform insets again, so a new Insets is built on
            // every read.
            return Insets.toCompatInsets(controller.getCurrentInsets());
        }

        @NonNull
        @Override
        public Insets getHiddenStateInsets() {
            return Insets.toCompatInsets(controller.getHiddenStateInsets());
        }

        @NonNull
        @Override
        public Insets getShownStateInsets() {
            return Insets.toCompatInsets(controller.getShownStateInsets());
        }

        /**
         * Suppresses the lint check on the returned type mask. The value is passed through
         * unchanged.
         */
        @SuppressLint("WrongConstant")
        @Override
        public int getTypes() {
            return controller.getTypes();
        }

        @Override
        public boolean isCancelled() {
            return controller.isCancelled();
        }

        @Override
        public boolean isFinished() {
            return controller.isFinished();
        }

        @Override
        public void setInsetsAndAlpha(@Nullable Insets insets,
                                      float alpha,
                                      float fraction) {
            // Null is passed through as null rather than converted, so clearing the insets still
            // works through the wrapper.
            controller.setInsetsAndAlpha(insets == null ? null : insets.toPlatformInsets(), alpha, fraction);
        }
    }
}
