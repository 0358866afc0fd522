/*
 * Reduces the source to one Boolean. The inner subscriber tests each item, settles on false at the
 * first failing item and cuts off the upstream, or settles on true when the source completes. The
 * result waits in a SingleDelayedProducer until the child requests it. A done flag stops any later
 * item, error or completion from producing a second outcome.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import rx.internal.producers.SingleDelayedProducer;

/**
 * Emits true when every item matches the predicate, or false on the first item that does not.
 */
public final class AnyMatchOperator<T> implements Observable.Operator<Boolean, T> {

  public final Func1<? super T, Boolean> predicate;

  public AnyMatchOperator(Func1<? super T, Boolean> predicate) {
    this.predicate = predicate;
  }

  @Override
  public Subscriber<? super T> call(Subscriber<? super Boolean> child) {
    final SingleDelayedProducer<Boolean> producer = new SingleDelayedProducer<Boolean>(child);
    Subscriber<T> parent = new Subscriber<T>() {
      private boolean done;

      @Override
      public void onNext(T t) {

        if (done) {
          return;
        }

        boolean match = false;
        try {
          match = (predicate.call(t));
        } catch (Throwable ex) {
          // Fatal errors are rethrown. Other errors go to this subscriber's onError with the item
          // attached, which fails the child unless a result was already set.
          Exceptions.throwOrReport(ex, this, t);
          return;
        }

        if (!match) {
          done = true;
          producer.setValue(false);
          unsubscribe();
        }
      }

      @Override
      public void onError(Throwable e) {
        if (!done) {
          done = true;
          child.onError(e);
        } else {
          RxJavaHooks.onError(e);
        }
      }

      @Override
      public void onCompleted() {
        if (!done) {
          done = true;
          producer.setValue(true);
        }
      }

    };
    child.add(parent);

    child.setProducer(producer);

    return parent;
  }
}
