package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import rx.Notification;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.joins.JoinObserver;

/**
 * Queues the materialized notifications of one source for the plans that join it. Each new
 * notification lets every attached plan try to match; an error goes to onError at once.
 * (rxjava-joins' own JoinObserver1 is package-private, so plans outside rx.joins use this one.)
 */
public final class NotificationQueue<T> extends Subscriber<Notification<T>> implements JoinObserver {
    public final Observable<T> source;
    public final Action1<Throwable> onError;
    public final Queue<Notification<T>> queue = new LinkedList<Notification<T>>();
    public final List<AbstractSubscriber> subscribers = new ArrayList<AbstractSubscriber>();
    public Object gate;

    public NotificationQueue(Observable<T> source, Action1<Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }

    /**
     * The queue already made for this source in the join, or a new one that reports errors to
     * onError.
     */
    @SuppressWarnings("unchecked")
    public static <T> NotificationQueue<T> sourceFor(Map<Object, JoinObserver> sourceSubscribers, Observable<T> source,
            Action1<Throwable> onError) {
        // Keyed by the source observable itself, so every plan joining the same source shares one
        // queue and one subscription; the cast relies on entries for a source being
        // NotificationQueue of T.
        JoinObserver holder = sourceSubscribers.get(source);
        if (holder == null) {
            // An existing queue keeps the onError it was made with; the one passed here is then
            // unused.
            holder = new NotificationQueue<T>(source, onError);
            sourceSubscribers.put(source, holder);
        }
        return (NotificationQueue<T>) holder;
    }

    public Queue<Notification<T>> getQueue() {
        return queue;
    }

    public void addSubscriber(AbstractSubscriber subscriber) {
        subscribers.add(subscriber);
    }

    /**
     * The source is unsubscribed once no plan uses it any more.
     */
    public void removeSubscriber(AbstractSubscriber subscriber) {
        subscribers.remove(subscriber);
        if (subscribers.isEmpty()) {
            // Unsubscribing stops the materialized source; anything still arriving is dropped by
            // the isUnsubscribed check in onNext.
            unsubscribe();
        }
    }

    @Override
    public void subscribe(Object gate) {
        // The gate must be set before subscribing, since onNext locks on it and may run during
        // unsafeSubscribe.
        this.gate = gate;
        source.materialize().unsafeSubscribe(this);
    }

    @Override
    public void dequeue() {
        // remove() throws NoSuchElementException on an empty queue, so dequeue only after a head
        // was matched.
        queue.remove();
    }

    @Override
    public void onNext(Notification<T> notification) {
        synchronized (gate) {
            if (isUnsubscribed()) {
                return;
            }
            if (notification.isOnError()) {
                // Errors are never queued and no plan drains for them.
                onError.call(notification.getThrowable());
                return;
            }
            queue.add(notification);
            // A copy, because a matching plan may detach itself while the loop runs.
            for (AbstractSubscriber subscriber : new ArrayList<AbstractSubscriber>(subscribers)) {
                subscriber.drain();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors arrive as notifications through materialize().
    }

    @Override
    public void onCompleted() {
        // Completion arrives as a notification through materialize().
    }
}
