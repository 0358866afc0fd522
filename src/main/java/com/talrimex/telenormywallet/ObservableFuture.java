package com.talrimex.telenormywallet;

import java.util.concurrent.Future;

/**
 * A {@link Future} that is also an {@link ObservableResult}.
 *
 * @param <R> the task result type
 */
public interface ObservableFuture<R> extends Future<R>, ObservableResult<R> {
}
