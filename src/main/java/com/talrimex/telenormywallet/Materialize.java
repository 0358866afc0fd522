/*
 * Turns each upstream item, error or completion into a Notification for the downstream subscriber
 * while honouring downstream backpressure. call builds a MaterializeSubscriber, links it to the
 * child's subscription and installs a producer that forwards positive requests to requestMore.
 * Items pass straight through while the shared requested counter is decremented. A terminal event
 * is stored in the volatile notification field and emitted by drain only once requested is
 * positive, followed by onCompleted. drain uses the emitting and missed flags under the
 * subscriber's monitor so that only one thread emits at a time.
 */
package com.talrimex.telenormywallet;

import rx.Producer;
import rx.Subscriber;
import rx.internal.operators.BackpressureUtils;
import rx.plugins.RxJavaHooks;

import java.util.concurrent.atomic.AtomicLong;

import rx.Notification;
import rx.Observable;

/**
 * Converts any kind of Observable into a sequence of Notifications.
 *
 * @param <T> the element type
 */
public final class Materialize<T> implements Observable.Operator<Notification<T>, T> {

  /**
   * Holder to instantiate the static instance lazily.
   *
   * 建立单例对象
   */
  private static final class Holder {
    static final Materialize<Object> INSTANCE = new Materialize<>();
  }
  @SuppressWarnings({"cast","unchecked"})
  public static <T> Materialize<T> instance() {
    // One shared instance serves every element type, because all per-subscription state lives in
    // the subscriber created by each call.
    return (Materialize<T>)Holder.INSTANCE;
  }


  @Override
  public Subscriber<? super T> call(final Subscriber<? super Notification<T>> child) {

    MaterializeSubscriber<T> parent = new MaterializeSubscriber<>(child);
    // Adding the parent to the child means that unsubscribing the child also unsubscribes the
    // upstream subscriber.
    child.add(parent);

    child.setProducer(new Producer() {

        @Override
        public void request(long n) {
            // Zero or negative requests are ignored.
            if (n > 0) {
                parent.requestMore(n);
            }
        }
        
    });
    return parent;
  }

  /** Subscriber class for the actual processing and state handling via atomics. */
  static final class MaterializeSubscriber<T> extends Subscriber<T> {
    final Subscriber<? super Notification<T>> child;
    /* Protected by this. */
    boolean emitting;
    /* Protected by this. */
    boolean missed;
    final AtomicLong requested = new AtomicLong();
    volatile Notification<T> notification;

    MaterializeSubscriber(Subscriber<? super Notification<T>> child) {
      this.child = child;
    }

    @Override
    public void onStart() {
      // Asks upstream for nothing at start, so items flow only after the child requests through
      // requestMore.
      request(0);
    }

    private void decrementRequested() {
      // atomically decrement requested
      AtomicLong localRequested = requested;
      long r;
      // The compare-and-set retries if another thread, such as a concurrent requestMore, changed
      // the count between the read and the update.
      do  {
          r = localRequested.get();
          if (r == Long.MAX_VALUE) { // IMPORTANT to perform check with volatile semantics
              // don't decrement because backpressure is not requested
              return;
          }
      } while (!localRequested.compareAndSet(r, r - 1));
    }

    @Override
    public void onNext(T t) {
        child.onNext(Notification.createOnNext(t));
      decrementRequested();
    }

    @Override
    public void onCompleted() {
        notification = Notification.createOnCompleted();
      drain();
    }

    @Override
    public void onError(Throwable e) {
        notification = Notification.createOnError(e);
        RxJavaHooks.onError(e);
      drain();
    }

    void requestMore(long n) {
        // getAndAddRequest caps the sum at Long.MAX_VALUE, so an unbounded count stays unbounded.
        // The same n is then requested upstream, and drain retries any pending terminal
        // notification.
        BackpressureUtils.getAndAddRequest(requested, n);
      request(n);
      drain();
    }

    private void drain() {
      synchronized (this) {
        // The thread already draining will loop again because missed is now set, so this call can
        // return at once.
        if (emitting) {
          missed = true;
          return;
        }
        emitting = true;
      }

      final AtomicLong localRequested = requested;
      for (;;) {
        if (child.isUnsubscribed()) {
          return;
        }

        Notification<T> localNotification = notification;
        // The terminal notification needs at least one outstanding request. For example, after
        // requestMore(1) and one onNext, requested is 0 and the completion waits for the next
        // request.
        if (localNotification != null && localRequested.get() > 0) {
          notification = null;
          child.onNext(localNotification);
          if (!child.isUnsubscribed()) {
            child.onCompleted();
          }
          return;
        }

        // Exit only if no other call arrived during emission; otherwise clear missed and check the
        // notification again.
        synchronized (this) {
          if (!missed) {
            emitting = false;
            return;
          }
          missed = false;
        }
      }
    }
  }
}
