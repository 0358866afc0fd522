/*
 * Merges Completable sources by draining the iterator in one loop on the subscribing thread and
 * subscribing each source as soon as it is taken, without waiting for earlier ones to finish. A
 * shared counter tracks outstanding work, and a shared flag lets only one terminal event through.
 * Every inner subscription joins the one CompositeSubscription, so an error or a downstream cancel
 * stops all running sources and ends the loop.
 */
package com.talrimex.telenormywallet;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to every source of the iterable and completes once all of them have completed;
 * the first error is delivered downstream, later ones go to the global error handler.
 */
public final class CompletableConcatIterable implements Completable.OnSubscribe {
    /**
     * iterator() is called anew on each subscription, so the iterable must support repeated
     * iteration if subscribed more than once.
     */
    public final Iterable<? extends Completable> sources;

    public CompletableConcatIterable(Iterable<? extends Completable> iterable) {
        this.sources = iterable;
    }

    @Override
    public void call(final CompletableSubscriber completableObserver) {
        final CompositeSubscription multiSubscription = new CompositeSubscription();
        // Subscribes downstream first so it can cancel through the CompositeSubscription while the
        // iterator is still being drained.
        completableObserver.onSubscribe(multiSubscription);
        Iterator<? extends Completable> it = null;
        try {
            // A throwing iterator() is reported downstream as the error rather than escaping
            // call().
            it = this.sources.iterator();
        } catch (Throwable e) {
            completableObserver.onError(e);
            return;
        }
        if (it == null) {
            completableObserver.onError(new NullPointerException("The source iterator returned is null"));
            return;
        }
        // Starts at one for the iteration itself, so completion waits until the iterator is exhausted.
        final AtomicInteger atomicInteger = new AtomicInteger(1);
        // Set by whichever path delivers the first terminal event; any later error sees it already
        // set and goes to RxJavaHooks instead.
        final AtomicBoolean atomicBoolean = new AtomicBoolean();
        // Checked each round so a downstream cancel or an inner error stops further sources from
        // being pulled.
        while (!multiSubscription.isUnsubscribed()) {
            boolean z = false;
            try {
                z = it.hasNext();
            } catch (Throwable e2) {
                // Unsubscribing before reporting cancels sources that are already running.
                multiSubscription.unsubscribe();
                if (atomicBoolean.compareAndSet(false, true)) {
                    completableObserver.onError(e2);
                } else {
                    RxJavaHooks.onError(e2);
                }
                return;
            }
            if (!z) {
                // Trace with two sources that complete synchronously inside unsafeSubscribe: the
                // counter goes 1, 2, 1, 2, 1, and this decrement reaches 0 and completes. If one
                // source is still running, it reaches 1 instead, and that source's onCompleted
                // later takes it to 0.
                if (atomicInteger.decrementAndGet() == 0 && atomicBoolean.compareAndSet(false, true)) {
                    completableObserver.onCompleted();
                    return;
                }
                return;
            } else if (multiSubscription.isUnsubscribed()) {
                return;
            } else {
                Completable next = null;
                try {
                    next = (Completable) it.next();
                } catch (Throwable e3) {
                    multiSubscription.unsubscribe();
                    if (atomicBoolean.compareAndSet(false, true)) {
                        completableObserver.onError(e3);
                    } else {
                        RxJavaHooks.onError(e3);
                    }
                    return;
                }
                // Re-checked after next() for the same reason, so no new source is subscribed
                // after cancellation.
                if (multiSubscription.isUnsubscribed()) {
                    return;
                }
                if (next == null) {
                    multiSubscription.unsubscribe();
                    NullPointerException nullPointerException = new NullPointerException("A completable source is null");
                    if (atomicBoolean.compareAndSet(false, true)) {
                        completableObserver.onError(nullPointerException);
                        return;
                    } else {
                        RxJavaHooks.onError(nullPointerException);
                        return;
                    }
                } else {
                    // Counted before subscribing so that a source completing synchronously cannot
                    // bring the count to zero while it is still included.
                    atomicInteger.getAndIncrement();
                    next.unsafeSubscribe(new CompletableSubscriber() {
                        @Override
                        public void onCompleted() {
                            if (atomicInteger.decrementAndGet() == 0 && atomicBoolean.compareAndSet(false, true)) {
                                completableObserver.onCompleted();
                            }
                        }

                        @Override
                        public void onError(Throwable th) {
                            // Cancels the sibling sources and stops the iteration loop on its next
                            // check.
                            multiSubscription.unsubscribe();
                            if (atomicBoolean.compareAndSet(false, true)) {
                                completableObserver.onError(th);
                            } else {
                                RxJavaHooks.onError(th);
                            }
                        }

                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // Registers the inner subscription so that a downstream unsubscribe
                            // also cancels this source.
                            multiSubscription.add(subscription);
                        }
                    });
                }
            }
        }
    }
}
