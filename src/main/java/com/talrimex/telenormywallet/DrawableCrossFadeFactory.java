/*
 * Supplies Glide transitions for drawables: images served from the memory cache get no transition,
 * and every other source gets one cross-fade transition built from the stored duration and flag.
 * Builder sets those two values, defaulting to 300 with cross-fade off.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;
    public CrossFadeDrawableListener transitionDrawable;

    public DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is not consulted; only the data source decides.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.getNoTransition() : createTransition();
    }

    public static class Builder {
        public static final int DEFAULT_DURATION = 300;
        public final int duration;
        public boolean crossFade;

        public Builder() {
            this(DEFAULT_DURATION);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public Builder setCrossFadeEnabled(boolean crossFadeEnabled) {
            crossFade = crossFadeEnabled;
            return this;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFade);
        }
    }

    public final Transition<Drawable> createTransition() {

        // Built on first use and returned for every later request, so all loads not served from
        // the memory cache share one instance.
        if (transitionDrawable == null) {
            transitionDrawable = new CrossFadeDrawableListener(duration, crossFadeEnabled);
        }

        return transitionDrawable;
    }
}
