package com.talrimex.telenormywallet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the outcome of a batch request: errors, an empty result or a list of items.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class BatchHandler<T> {
    /**
     * Called with the errors of a batch response.
     *
     * @param errors batch result errors
     */
    @BatchCallback
    public abstract T onErrors(List<String> errors);

    /**
     * Called when the batch response is empty.
     */
    @BatchCallback
    public abstract T onEmpty();

    /**
     * Called with the items of a batch response.
     *
     * @param items batch result items
     */
    @BatchCallback
    public abstract T onBatch(List<Item> items);

    /**
     * @return an empty list unless overridden
     */
    @BatchDefault
    public List<Item> getDefaultItems()
            throws Exception {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        return new ArrayList<>();
    }

    /**
     * No-op implementation of a batch handler responding {@code null} in all cases
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class NoOpBatchHandler extends BatchHandler<Void> {

        /**
         * With a Void type argument, every callback can only return null.
         */
        @Override
        public Void onErrors(List<String> errors) {
            return null;
        }

        @Override
        public Void onEmpty() {
            return null;
        }

        @Override
        public Void onBatch(List<Item> items) {
            return null;
        }
    }

    /**
     * One item of a batch result.
     */
    public static class Item {
    }

    /**
     * Marks the callbacks a batch response is delivered to.
     */
    public @interface BatchCallback {
    }

    /**
     * Marks the values used when a batch response brings none.
     */
    public @interface BatchDefault {
    }
}
