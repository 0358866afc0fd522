/*
 * Merges a stream of Completables into one Completable that completes once the source and every
 * inner Completable it emitted have finished. call() hands a MergeSubscriber to the child as its
 * Subscription and then subscribes it to the source. Each emitted Completable is subscribed in
 * onNext, and its completion requests one more item, capping how many run at once. Errors collect
 * in a shared queue and are sent at once or, with delayErrors, after all work ends. The terminated
 * flag lets the child see at most one terminal signal; later errors go to RxJavaHooks.
 */
package com.talrimex.telenormywallet;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.exceptions.CompositeException;

public final class MergeCompletableOperator implements Completable.OnSubscribe {

    public final Observable<Completable> source;
    public final int maxConcurrency;
    public final boolean delayErrors;

    public MergeCompletableOperator(Observable<? extends Completable> source, int maxConcurrency, boolean delayErrors) {
        this.source = (Observable<Completable>) source;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }

    @Override
    public void call(CompletableSubscriber t) {
        MergeSubscriber parent = new MergeSubscriber(t, maxConcurrency, delayErrors);
        t.onSubscribe(parent);
        // The child gets its Subscription before the source starts, so it can unsubscribe before
        // any item arrives.
        source.unsafeSubscribe(parent);
    }

    public static final class MergeSubscriber extends Subscriber<Completable> {
        public final CompletableSubscriber child;
        public final AtomicBoolean terminated;
        public final CompositeSubscription composite;

        public final boolean delayErrors;

        public final AtomicReference<Queue<Throwable>> errors;

        /**
         * Counts unfinished work: one for the source plus one per running inner Completable.
         */
        public final AtomicInteger active;

        public volatile boolean done;

        public MergeSubscriber(CompletableSubscriber child, int maxConcurrency, boolean delayErrors) {
            this.child = child;
            this.delayErrors = delayErrors;
            this.composite = new CompositeSubscription();
            // Adding composite to this subscriber means unsubscribing the merge also unsubscribes
            // every running inner Completable.
            add(composite);
            // Starts at one for the source, so inner completions alone cannot reach zero before
            // the source ends.
            this.active = new AtomicInteger(1);
            this.terminated = new AtomicBoolean();
            this.errors = new AtomicReference<Queue<Throwable>>();
            // The initial request sets the concurrency window: with maxConcurrency 2, two items
            // are requested and each completion asks for one more, keeping at most two running.
            if (maxConcurrency == Integer.MAX_VALUE) {
                request(Long.MAX_VALUE);
            } else {
                request(maxConcurrency);
            }
        }

        /**
         * If two threads race to create the queue, the loser's queue is dropped and both use the
         * one that won compareAndSet.
         */
        public Queue<Throwable> getOrCreateErrors() {
            Queue<Throwable> q = errors.get();
            if (q != null) {
                return q;
            }

            q = new ConcurrentLinkedQueue<Throwable>();
            if (errors.compareAndSet(null, q)) {
                return q;
            }

            return errors.get();
        }

        @Override
        public void onNext(Completable t) {
            if (done) {
                return;
            }

            // Incremented before subscribing, so a Completable that finishes synchronously cannot
            // drive active to zero early.
            active.getAndIncrement();

            t.unsafeSubscribe(new CompletableSubscriber() {
                // Guards against a second signal from one Completable; a late error goes to
                // RxJavaHooks instead of the merge.
                public boolean finished;
                public Subscription subscription;
                @Override
                public void onCompleted() {
                    if (finished) {
                        return;
                    }

                    finished = true;
                    composite.remove(subscription);

                    tryTerminate();

                    // Refills the freed slot with one more request, unless the source has already
                    // ended.
                    if (!done) {
                        MergeSubscriber.this.request(1L);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (finished) {
                        RxJavaHooks.onError(e);
                        return;
                    }

                    finished = true;
                    composite.remove(subscription);

                    getOrCreateErrors().offer(e);

                    tryTerminate();

                    // Without delayErrors the error has already been reported, so no further item
                    // is requested.
                    if (delayErrors && !done) {
                        MergeSubscriber.this.request(1L);
                    }
                }

                @Override
                public void onSubscribe(Subscription d) {
                    subscription = d;
                    composite.add(d);
                }
            });
        }

        /**
         * Removes one unit of work. Example: the source emits A and B (active 1, 2, 3), A and B
         * complete (2, 1), and then the source completes (0), so the child gets onCompleted or the
         * collapsed errors.
         */
        public void tryTerminate() {
            if (active.decrementAndGet() == 0) {
                Queue<Throwable> array = errors.get();

                if (array != null && !array.isEmpty()) {
                    Throwable e = collapseErrors(array);

                    if (terminated.compareAndSet(false, true)) {
                        child.onError(e);
                    } else {
                        RxJavaHooks.onError(e);
                    }
                } else if (terminated.compareAndSet(false, true)) {
                    child.onCompleted();
                }
            } else
            if (!delayErrors) {
                Queue<Throwable> array = errors.get();

                if (array != null && !array.isEmpty()) {
                    // collapseErrors drains the queue, so an error sent here is not sent again
                    // when active reaches zero.
                    Throwable e = collapseErrors(array);

                    if (terminated.compareAndSet(false, true)) {
                        child.onError(e);
                    } else {
                        RxJavaHooks.onError(e);
                    }
                }
            }
        }

        @Override
        public void onCompleted() {
            if (done) {
                return;
            }
            // done is set before tryTerminate, so inner completions stop requesting items.
            done = true;

            tryTerminate();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaHooks.onError(e);
                return;
            }
            getOrCreateErrors().offer(e);
            done = true;
            tryTerminate();
        }
    }

    /**
     * Drains the queue in poll order: an empty queue gives null, one error is returned as is, and
     * two or more are wrapped in a CompositeException.
     */
    public static Throwable collapseErrors(Queue<Throwable> q) {
        List<Throwable> errors = new ArrayList<Throwable>();
        for (;;) {
            Throwable ex = q.poll();
            if (ex == null) {
                break;
            }

            errors.add(ex);
        }
        if (errors.isEmpty()) {
            return null;
        }
        if (errors.size() == 1) {
            return errors.get(0);
        }
        return new CompositeException(errors);
    }

}
