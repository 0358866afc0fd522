package com.talrimex.telenormywallet;

import com.bumptech.glide.load.DataSource;

@SuppressWarnings("unchecked")
public class NoTransition<R> implements ResourceTransition<R> {

    /**
     * Shared stateless instances; the unchecked casts below are harmless because they hold no
     * R-typed state.
     */
    public static final NoTransition<?> EMPTY_TRANSITION = new NoTransition<>();
    public static final DrawableRequestBuilder<?> EMPTY_FACTORY = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> ResourceTransition<R> getNoTransition() {
        return (ResourceTransition<R>) EMPTY_TRANSITION;
    }

    public static <R> DrawableRequestBuilder<R> getFactory() {
        return (DrawableRequestBuilder<R>) EMPTY_FACTORY;
    }

    /**
     * Always returns false and never touches the adapter.
     */
    @Override
    public boolean transition(Object current, ResourceTransition.ViewAdapter adapter) {
        return false;
    }

    /**
     * Returns the shared instance regardless of data source or first-resource flag.
     */
    public static class NoTransitionFactory<R> implements DrawableRequestBuilder<R> {
        @Override
        public ResourceTransition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (ResourceTransition<R>) EMPTY_TRANSITION;
        }
    }

}
