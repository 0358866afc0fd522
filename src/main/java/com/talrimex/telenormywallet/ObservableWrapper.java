/*
 * Adapts an RxJava Single for blocking callers. toFuture goes through the Observable form of the
 * Single. blockingGet subscribes, waits on a one-count latch, then returns the value or rethrows
 * the error.
 */
package com.talrimex.telenormywallet;

import rx.Single;
import rx.SingleSubscriber;
import rx.exceptions.Exceptions;
import rx.internal.operators.BlockingOperatorToFuture;
import rx.internal.util.BlockingUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableWrapper<T>{
    public final Single<? extends T> source;

    public ObservableWrapper(Single<? extends T> source) {
        this.source = source;
    }

    public static <T> ObservableWrapper<T> of(Single<? extends T> source){
        return new ObservableWrapper<>(source);
    }

    public Future<T> toFuture(){
        return BlockingOperatorToFuture.toFuture(source.toObservable());
    }

    public T blockingGet(){
        // Atomic holders carry the outcome from the subscriber's thread to the waiting caller.
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Throwable> exception = new AtomicReference<Throwable>();
        // Count 1: either onSuccess or onError releases the waiting thread.
        final CountDownLatch cdl = new CountDownLatch(1);
        // awaitForComplete blocks until the latch opens and is given the subscription along with
        // the latch.
        BlockingUtils.awaitForComplete(cdl, source.subscribe(new SingleSubscriber<T>() {
            @Override
            public void onSuccess(T item) {
                result.set(item);
                cdl.countDown();
            }

            @Override
            public void onError(Throwable e) {
                exception.set(e);
                cdl.countDown();
            }
        }));
        final Throwable throwable = exception.get();
        // A recorded error takes precedence over any stored item and is rethrown through
        // Exceptions.propagate. Otherwise the last stored item is returned, or null if none
        // arrived.
        if(throwable != null){
            throw Exceptions.propagate(throwable);
        } else {
            return result.get();
        }
    }
}
