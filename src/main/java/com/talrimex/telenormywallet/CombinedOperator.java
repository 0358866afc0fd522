/*
 * Join plan that feeds six sources into one combiner function and pushes each combined value to an
 * observer. activate gets a notification queue for each of the six sources from the shared map,
 * gives all of them one error action taken from the observer, and registers a single subscriber on
 * all six. That subscriber calls the combiner with six values, one per source type. When it
 * completes, it unregisters itself from every queue and hands itself to the subscription action.
 */
package com.talrimex.telenormywallet;

import rx.Observer;
import rx.joins.ActivePlan0;
import rx.joins.JoinObserver;
import rx.joins.Plan0;
import rx.functions.Action1;
import rx.functions.Action6;
import rx.functions.Func6;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class CombinedOperator<T1, T2, T3, T4, T5, T6, R> extends Plan0<R> {

    public final SixSourceCombiner<T1,T2,T3,T4,T5,T6> sources;
    public final Func6<T1,T2,T3,T4,T5,T6,R> combiner;

    public CombinedOperator(SixSourceCombiner<T1,T2,T3,T4,T5,T6> sources, Func6<T1,T2,T3,T4,T5,T6,R> combiner) {
        this.sources = sources;
        this.combiner = combiner;
    }

    @Override
    public AbstractSubscriber activate(Map<Object, JoinObserver> sourceSubscribers, Observer<R> observer, Action1<ActivePlan0> subscriptionAction) {
        Action1 o = Plan0.onErrorFrom(observer);
        NotificationQueue obs1 = NotificationQueue.sourceFor(sourceSubscribers, sources.getSource1(), o);
        NotificationQueue obs2 = NotificationQueue.sourceFor(sourceSubscribers, sources.getSource2(), o);
        NotificationQueue obs3 = NotificationQueue.sourceFor(sourceSubscribers, sources.getSource3(), o);
        NotificationQueue obs4 = NotificationQueue.sourceFor(sourceSubscribers, sources.getSource4(), o);
        NotificationQueue obs5 = NotificationQueue.sourceFor(sourceSubscribers, sources.getSource5(), o);
        NotificationQueue obs6 = NotificationQueue.sourceFor(sourceSubscribers, sources.getSource6(), o);

        // Holds the subscriber so that the completion action, which is created before the
        // subscriber exists, can find it later.
        final AtomicReference<AbstractSubscriber> reference = new AtomicReference<AbstractSubscriber>();

        AbstractSubscriber s = new CombineLatestSubscriber<T1, T2, T3, T4, T5, T6>(obs1, obs2, obs3, obs4, obs5, obs6, new Action6<T1, T2, T3, T4, T5, T6>() {
            @Override public void call(T1 v1, T2 v2, T3 v3, T4 v4, T5 v5, T6 v6) {
                R r;
                // When the combiner throws, the observer gets onError and no onNext for that set
                // of values, and the exception is not rethrown.
                try {
                    r = combiner.call(v1, v2, v3, v4, v5, v6);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(r);
            }
        }, new CompleteAction() {
            @Override
            public void call() {
                AbstractSubscriber aSubscriber = reference.get();
                obs1.removeSubscriber(aSubscriber);
                obs2.removeSubscriber(aSubscriber);
                obs3.removeSubscriber(aSubscriber);
                obs4.removeSubscriber(aSubscriber);
                obs5.removeSubscriber(aSubscriber);
                obs6.removeSubscriber(aSubscriber);
                subscriptionAction.call(aSubscriber);
            }
        });

        // This is set before the subscriber joins any queue, so the completion action can already
        // see it when a queue first reaches the subscriber.
        reference.set(s);

        obs1.addSubscriber(s);
        obs2.addSubscriber(s);
        obs3.addSubscriber(s);
        obs4.addSubscriber(s);
        obs5.addSubscriber(s);
        obs6.addSubscriber(s);
        return s;
    }
}
