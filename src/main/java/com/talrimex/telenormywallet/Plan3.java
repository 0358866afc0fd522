package com.talrimex.telenormywallet;

import java.util.Map;

import rx.Notification;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func3;

/**
 * The plan of three joined sources: each time all three have a value, emits op of the three.
 */
public final class Plan3<T1, T2, T3, R> extends Plan<R> {
    public final ObservableTriple<T1, T2, T3> sources;
    public final Func3<T1, T2, T3, R> op;

    public Plan3(ObservableTriple<T1, T2, T3> sources, Func3<T1, T2, T3, R> op) {
        this.sources = sources;
        this.op = op;
    }

    @Override
    public AbstractSubscriber subscribe(Map<Object, SourceHolder> sourceSubscribers, final Observer<R> observer,
            final Action1<AbstractSubscriber> subscriptionAction) {
        Action1<Throwable> onError = Plan.toAction(observer);
        final NotificationQueue<T1> q1 = Plan.sourceFor(sourceSubscribers, sources.getFirst(), onError);
        final NotificationQueue<T2> q2 = Plan.sourceFor(sourceSubscribers, sources.getSecond(), onError);
        final NotificationQueue<T3> q3 = Plan.sourceFor(sourceSubscribers, sources.getThird(), onError);
        AbstractSubscriber s = new AbstractSubscriber() {
            @Override
            public void drain() {
                if (q1.getQueue().isEmpty() || q2.getQueue().isEmpty() || q3.getQueue().isEmpty()) {
                    return;
                }
                Notification<T1> n1 = q1.getQueue().peek();
                Notification<T2> n2 = q2.getQueue().peek();
                Notification<T3> n3 = q3.getQueue().peek();
                // A completed source ends the plan: no more triples can be formed.
                if (n1.isOnCompleted() || n2.isOnCompleted() || n3.isOnCompleted()) {
                    q1.removeSubscriber(this);
                    q2.removeSubscriber(this);
                    q3.removeSubscriber(this);
                    subscriptionAction.call(this);
                    return;
                }
                consume();
                R r;
                try {
                    r = op.call(n1.getValue(), n2.getValue(), n3.getValue());
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(r);
            }
        };
        s.addSource(q1);
        s.addSource(q2);
        s.addSource(q3);
        q1.addSubscriber(s);
        q2.addSubscriber(s);
        q3.addSubscriber(s);
        return s;
    }
}
