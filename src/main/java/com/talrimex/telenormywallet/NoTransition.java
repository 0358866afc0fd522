/*
 * A Glide transition that does nothing. transition always returns false, and the factory returns
 * the one shared EMPTY_TRANSITION for every data source. The unchecked casts work because the
 * instance holds no state of type R.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.load.DataSource;

@SuppressWarnings("unchecked")
public class NoTransition<R> implements Transition<R> {

    public static final NoTransition<?> EMPTY_TRANSITION = new NoTransition<>();
    public static final TransitionFactory<?> EMPTY_FACTORY = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) EMPTY_TRANSITION;
    }

    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) EMPTY_FACTORY;
    }

    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        // Returning false tells Glide that the transition did not set the resource, so the target
        // sets it directly.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) EMPTY_TRANSITION;
        }
    }

}
