package com.talrimex.telenormywallet;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits the latest upstream value each time the sampler emits. Values between ticks are
 * overwritten, and a tick with nothing new emits nothing.
 */
public final class SampleOperator<T, U> implements rx.c.b<T, T> {

  /**
   * Marks that there has been no value since the last tick, so null can still pass as a real
   * value.
   */
  public static final Object SENTINEL = new Object();

  public final rx.c<U> source;

  public SampleOperator(rx.c<U> source) {
    this.source = source;
  }

  @Override
  public RxSubscriber<? super T> call(RxSubscriber<? super T> child) {
    // Serialized because both the upstream and the sampler call into the child.
    final SerializedRxSubscriber<T> serializedChild = new SerializedRxSubscriber<T>(child);
    final AtomicReference<Object> valueRef = new AtomicReference<Object>(SENTINEL);
    final AtomicReference<RxSubscription> parentRef = new AtomicReference<RxSubscription>();
    final RxSubscriber<U> samplerSubscriber = new RxSubscriber<U>() {
      @Override
      public void onNext(U t) {
        // getAndSet consumes the value atomically, so each value is emitted at most once.
        Object value = valueRef.getAndSet(SENTINEL);
        if (value != SENTINEL) {
          serializedChild.onNext((T) value);
        }
      }

      @Override
      public void onCompleted() {
        onNext(null);
        serializedChild.onCompleted();
        parentRef.get().unsubscribe();
      }

      @Override
      public void onError(Throwable e) {
        serializedChild.onError(e);
        parentRef.get().unsubscribe();
      }
    };

    RxSubscriber<T> result = new RxSubscriber<T>() {
      @Override
      public void onNext(T t) {
        valueRef.set(t);
      }

      @Override
      public void onError(Throwable e) {
        serializedChild.onError(e);
        samplerSubscriber.unsubscribe();
      }

      @Override
      public void onCompleted() {
        // Flushes any pending value before completing. The sampler does the same when it
        // completes.
        samplerSubscriber.onNext(null);
        serializedChild.onCompleted();
        samplerSubscriber.unsubscribe();
      }
    };
    parentRef.lazySet(result);

    child.add(result);
    child.add(samplerSubscriber);
    source.J6(samplerSubscriber);
    return result;
  }
}
