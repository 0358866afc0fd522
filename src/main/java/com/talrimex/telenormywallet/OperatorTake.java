/*
 * Operator that passes on at most limit items and then completes, with TakeSubscriber and
 * TakeProducer doing the work.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;

public final class OperatorTake<T> implements Observable.Operator<T, T> {
  public final int limit;

  public OperatorTake(int limit) {
    if (limit < 0) {
      throw new IllegalArgumentException("limit >= 0 required but it was " + limit);
    }
    this.limit = limit;
  }

  @Override
  public Subscriber<? super T> call(final Subscriber<? super T> child) {
    TakeSubscriber parent = new TakeSubscriber(this, child);

    // A limit of zero completes the child at once and unsubscribes the returned subscriber.
    if (limit == 0) {
      child.onCompleted();
      parent.unsubscribe();
    }

    child.add(parent);

    return parent;
  }
}
