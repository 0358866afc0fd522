package com.talrimex.telenormywallet;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableWrapper<T>{
    public final rx.e<? extends T> source;

    public ObservableWrapper(rx.e<? extends T> source) {
        this.source = source;
    }

    public static <T> ObservableWrapper<T> of(rx.e<? extends T> source){
        return new ObservableWrapper<>(source);
    }

    public Future<T> toFuture(){
        return FutureAdapter.adapt(source.z0());
    }

    public T blockingGet(){
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Throwable> exception = new AtomicReference<Throwable>();
        final CountDownLatch cdl = new CountDownLatch(1);
        // The first onNext or onError releases the latch.
        LatchUtils.await(cdl, source.l0(new Subscriber<T>() {
            @Override
            public void onNext(T item) {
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
        // ErrorReporter.propagate. Otherwise the last stored item is returned, or null if none
        // arrived.
        if(throwable != null){
            throw ErrorReporter.propagate(throwable);
        } else {
            return result.get();
        }
    }
}
