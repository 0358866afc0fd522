/*
 * RxJava 1 operator that emits the latest upstream item each time a second observable, the
 * sampler, emits. Each upstream item overwrites a single slot. Each sampler tick takes the slot
 * and clears it, so a tick with no new item emits nothing, and of the items between two ticks only
 * the last is emitted. Both subscribers are added to the child, so unsubscribing the child stops
 * both. When either side completes, the slot is flushed, the child is completed and the other side
 * is unsubscribed; when either side errors, the error is forwarded and the other side is
 * unsubscribed.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.observers.SerializedSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class SampleOperator<T, U> implements Observable.Operator<T, T> {

  /**
   * Marks an empty slot; because it is a distinct object, a null upstream item still counts as a
   * value and is emitted.
   */
  public static final Object SENTINEL = new Object();

  public final Observable<U> source;

  public SampleOperator(Observable<U> source) {
    this.source = source;
  }

  @Override
  public Subscriber<? super T> call(Subscriber<? super T> child) {
    // Serializes calls, because the sampler and the upstream source can both call the child.
    final SerializedSubscriber<T> serializedChild = new SerializedSubscriber<T>(child);
    final AtomicReference<Object> valueRef = new AtomicReference<Object>(SENTINEL);
    final AtomicReference<Subscription> parentRef = new AtomicReference<Subscription>();
    final Subscriber<U> samplerSubscriber = new Subscriber<U>() {
      @Override
      public void onNext(U t) {
        // getAndSet reads and clears in one step. Example: items a and b arrive, then a tick emits
        // b, and a second tick with nothing new emits nothing.
        Object value = valueRef.getAndSet(SENTINEL);
        if (value != SENTINEL) {
          serializedChild.onNext((T) value);
        }
      }

      @Override
      public void onCompleted() {
        // Flushes any pending item before completing, so the last upstream value is not lost.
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

    Subscriber<T> result = new Subscriber<T>() {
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
        samplerSubscriber.onNext(null);
        serializedChild.onCompleted();
        samplerSubscriber.unsubscribe();
      }
    };
    // Lets the sampler unsubscribe the upstream subscriber; it is set before the sampler is
    // subscribed below.
    parentRef.lazySet(result);

    child.add(result);
    child.add(samplerSubscriber);
    // unsafeSubscribe skips the safe-subscriber wrapper, so callbacks and unsubscribe act on this
    // exact subscriber.
    source.unsafeSubscribe(samplerSubscriber);
    return result;
  }
}
