package com.talrimex.telenormywallet;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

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
        final AtomicReference<AbstractSubscriber> self = new AtomicReference<AbstractSubscriber>();
        List<NotificationQueue<?>> queues = Arrays.<NotificationQueue<?>>asList(q1, q2, q3);
        AbstractSubscriber s = new ZipSubscriber(queues, new ArgsListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void call(Object... args) {
                R r;
                try {
                    r = op.call((T1) args[0], (T2) args[1], (T3) args[2]);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(r);
            }
        }, new CompleteAction() {
            @Override
            public void call() {
                q1.removeSubscriber(self.get());
                q2.removeSubscriber(self.get());
                q3.removeSubscriber(self.get());
                subscriptionAction.call(self.get());
            }
        });
        self.set(s);
        q1.addSubscriber(s);
        q2.addSubscriber(s);
        q3.addSubscriber(s);
        return s;
    }
}
