/*
 * Bridges AbstractCoroutine's untyped completion state to the typed Deferred API; each accessor
 * forwards to the internal call and casts the result to T.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * The coroutine behind CoroutineBuilders.async: its result is awaited through Deferred.
 */
public class DeferredCoroutine<T> extends AbstractCoroutine<T> implements Deferred<T> {
    public DeferredCoroutine(CoroutineContext parentContext, boolean active) {
        // The true argument attaches this coroutine to the parent job in the context; active false
        // leaves it unstarted until something starts it, as a lazy async does.
        super(parentContext, true, active);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getCompleted() {
        return (T) getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object await(Continuation<? super T> continuation) {
        return awaitInternal((Continuation<Object>) continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SelectClause1<T> getOnAwait() {
        return (SelectClause1<T>) getOnAwaitInternal();
    }
}
