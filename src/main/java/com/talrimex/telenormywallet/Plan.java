package com.talrimex.telenormywallet;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

/**
 * A join plan: a set of sources and what to emit when each has a value. subscribe() attaches the
 * plan to the sources, sharing a source with the other plans of the same join.
 */
public abstract class Plan<R> {
    public abstract AbstractSubscriber subscribe(Map<Object, SourceHolder> sourceSubscribers, Observer<R> observer,
            Action1<AbstractSubscriber> subscriptionAction);

    /**
     * The queue already made for this source in the join, or a new one that reports errors to
     * onError.
     */
    @SuppressWarnings("unchecked")
    public static <T> NotificationQueue<T> sourceFor(Map<Object, SourceHolder> sourceSubscribers, Observable<T> source,
            Action1<Throwable> onError) {
        SourceHolder holder = sourceSubscribers.get(source);
        if (holder == null) {
            holder = new NotificationQueue<T>(source, onError);
            sourceSubscribers.put(source, holder);
        }
        return (NotificationQueue<T>) holder;
    }

    public static Action1<Throwable> toAction(final Observer<?> observer) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                observer.onError(e);
            }
        };
    }
}
