package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.observers.SerializedObserver;

/**
 * Entry points of the join patterns: and() pairs sources, then() makes a plan of one source, and
 * when() runs plans together until all of them have completed.
 */
public final class JoinPatterns {
    private JoinPatterns() {
    }

    public static <T1, T2> Pattern2<T1, T2> and(Observable<T1> left, Observable<T2> right) {
        return new Pattern2<T1, T2>(left, right);
    }

    /**
     * A plan that emits selector(value) for each value of source.
     */
    public static <T, R> Plan<R> then(final Observable<T> source, final Func1<T, R> selector) {
        return new Plan<R>() {
            @Override
            public AbstractSubscriber subscribe(Map<Object, SourceHolder> sourceSubscribers, final Observer<R> observer,
                    final Action1<AbstractSubscriber> subscriptionAction) {
                final NotificationQueue<T> queue = Plan.sourceFor(sourceSubscribers, source, Plan.toAction(observer));
                final AtomicReference<AbstractSubscriber> self = new AtomicReference<AbstractSubscriber>();
                AbstractSubscriber drainer = new NotificationDrainer<T>(queue, new Action1<T>() {
                    @Override
                    public void call(T value) {
                        R result;
                        try {
                            result = selector.call(value);
                        } catch (Throwable e) {
                            observer.onError(e);
                            return;
                        }
                        observer.onNext(result);
                    }
                }, new CompleteAction() {
                    @Override
                    public void call() {
                        queue.removeSubscriber(self.get());
                        subscriptionAction.call(self.get());
                    }
                });
                self.set(drainer);
                queue.addSubscriber(drainer);
                return drainer;
            }
        };
    }

    @SafeVarargs
    public static <R> Observable.OnSubscribe<R> when(Plan<R>... plans) {
        return whenAll(Arrays.asList(plans));
    }

    public static <R> Observable.OnSubscribe<R> whenAll(final Iterable<? extends Plan<R>> plans) {
        return new Observable.OnSubscribe<R>() {
            @Override
            public void call(final Subscriber<? super R> child) {
                final Map<Object, SourceHolder> sourceSubscribers = new HashMap<Object, SourceHolder>();
                final Object gate = new Object();
                final List<AbstractSubscriber> active = new ArrayList<AbstractSubscriber>();
                final Observer<R> out = new SerializedObserver<R>(new Observer<R>() {
                    @Override
                    public void onNext(R value) {
                        child.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        for (SourceHolder holder : sourceSubscribers.values()) {
                            holder.unsubscribe();
                        }
                        child.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        child.onCompleted();
                    }
                });
                try {
                    for (Plan<R> plan : plans) {
                        active.add(plan.subscribe(sourceSubscribers, out, new Action1<AbstractSubscriber>() {
                            @Override
                            public void call(AbstractSubscriber done) {
                                // The join completes when its last plan has completed.
                                active.remove(done);
                                if (active.isEmpty()) {
                                    out.onCompleted();
                                }
                            }
                        }));
                    }
                } catch (Throwable e) {
                    Observable.<R>error(e).unsafeSubscribe(child);
                    return;
                }
                SubscriptionList subscriptions = new SubscriptionList();
                for (SourceHolder holder : sourceSubscribers.values()) {
                    holder.subscribe(gate);
                    subscriptions.add(holder);
                }
                child.add(subscriptions);
            }
        };
    }
}
