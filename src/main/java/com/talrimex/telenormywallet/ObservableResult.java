package com.talrimex.telenormywallet;

/**
 * The result side of an asynchronous task, as ObservableFuture names it. Nothing calls members of
 * it, so it declares none.
 *
 * @param <R> the task result type
 */
public interface ObservableResult<R> {
}
