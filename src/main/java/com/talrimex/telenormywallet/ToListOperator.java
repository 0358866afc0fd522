package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.internal.producers.SingleDelayedProducer;

/** Buffers all emissions from the source and emits them as a list when the source completes. */
public final class ToListOperator<T> implements rx.Observable.Operator<List<T>, T> {

  public static final class InstanceHolder {
    /**
     * The operator holds no state, because each call makes its own subscriber. One instance
     * therefore serves every element type through the unchecked cast below.
     */
    public static final ToListOperator<Object> INSTANCE = new ToListOperator<Object>();
  }

  /**
   * Returns a singleton instance of this operator.
   *
   * @param <T> the value type
   * @return a singleton instance of this operator.
   */
  @SuppressWarnings("unchecked")
  public static <T> ToListOperator<T> instance() {
    return (ToListOperator<T>) InstanceHolder.INSTANCE;
  }

  @Override
  public rx.Subscriber<? super T> call(final rx.Subscriber<? super List<T>> child) {
    final SingleDelayedProducer<List<T>> producer = new SingleDelayedProducer<List<T>>(child);
    rx.Subscriber<T> parent = new rx.Subscriber<T>() {

      // LinkedList gives cheap appends when the item count is not known in advance.
      List<T> items = new LinkedList<T>();
      private boolean done;

      @Override
      public void onStart() {
        // Everything is requested at once, since every item is buffered until completion anyway.
        request(Long.MAX_VALUE);
      }

      @Override
      public void onNext(T t) {
        if (!done) {
          items.add(t);
        }
      }

      @Override
      public void onError(Throwable e) {
        // Errors are passed straight through and the items buffered so far are dropped.
        child.onError(e);
      }

      @Override
      public void onCompleted() {
        if (!done) {
          done = true;

          List<T> list;
          try {
            // Copied into an ArrayList for indexed access. If the copy fails, the failure is
            // reported and nothing is emitted.
            list = new ArrayList<T>(items);
          } catch (Throwable e) {
            rx.exceptions.Exceptions.throwOrReport(e, this);
            return;
          }
          // Dropping the buffer lets it be collected while downstream still holds the list. An
          // empty source emits an empty list.
          items = null;
          producer.setValue(list);
        }
      }
    };
    child.add(parent);

    child.setProducer(producer);

    return parent;
  }

}
