/*
 * A ConnectableObservable that holds early subscribers in a list until connect() creates a Subject
 * from the factory, then sends later subscribers straight to that Subject. connect() creates the
 * Subject, attaches the held subscribers, and gives the caller a Subscription that tears the
 * connection down; only after that does it subscribe the Subject to the upstream source. The lock,
 * the connectable reference and the pending list are shared by the OnSubscribe function and the
 * instance, so the second constructor takes them as parameters, because the super call cannot use
 * instance fields. Tearing down resets this state, so a later connect() builds a fresh Subject.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.observables.ConnectableObservable;
import rx.observers.Subscribers;
import rx.subjects.Subject;
import rx.subscriptions.Subscriptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectableSource<T, R> extends ConnectableObservable<R> {

    /**
     * Subscribers that arrived before any connect(); connect() drains and clears the list under
     * the lock.
     */
    public final List<Subscriber<? super R>> pendingSubscribers;

    public final Observable<? extends T> source;

    public final Func0<? extends Subject<? super T, ? extends R>> connectableFactory;

    /**
     * Null until connect() publishes the Subject and again after teardown; the OnSubscribe
     * function reads it to choose between holding a subscriber and subscribing it directly.
     */
    public final AtomicReference<Subject<? super T, ? extends R>> connectable;

    public final Object lock;

    /**
     * Non-null while connected, so connect() also uses it as its already-connected check.
     */
    public Subscriber<T> subscriber;

    /**
     * Teardown handle given to connect() callers; the teardown action compares against it by
     * identity to ignore handles from earlier connections.
     */
    public Subscription subscription;

    public ConnectableSource(Observable<? extends T> source, Func0<? extends Subject<? super T, ? extends R>> connectableFactory) {
        this(new Object(), new AtomicReference<Subject<? super T, ? extends R>>(), new ArrayList<Subscriber<? super R>>(), source, connectableFactory);
    }

    public ConnectableSource(final Object lock, final AtomicReference<Subject<? super T, ? extends R>> connectable,
            final List<Subscriber<? super R>> pendingSubscribers, Observable<? extends T> source,
            Func0<? extends Subject<? super T, ? extends R>> connectableFactory) {
        super(new Observable.OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> child) {
                // The check and the add happen under the same lock as connect(), so no subscriber
                // can land in the list after it has been drained.
                synchronized (lock) {
                    if (connectable.get() == null) {
                        // Not ready yet.
                        pendingSubscribers.add(child);
                    } else {
                        connectable.get().subscribe(child);
                    }
                }
            }
        });

        this.lock = lock;
        this.connectable = connectable;
        this.pendingSubscribers = pendingSubscribers;
        this.source = source;
        this.connectableFactory = connectableFactory;
    }

    @Override
    public void connect(final Action1<? super Subscription> onSubscribe) {

        Subscriber<T> toConnect;

        synchronized (lock) {
            // A repeated connect() only reports the existing subscription and does not subscribe
            // to the source a second time.
            if (subscriber != null) {
                // Already connected.
                onSubscribe.call(subscription);
                return;
            }

            final Subject<? super T, ? extends R> observable = connectableFactory.call();

            subscriber = Subscribers.from(observable);

            // The reference lets the teardown action compare itself with the current subscription
            // even though it is created inside its own construction.
            final AtomicReference<Subscription> ref = new AtomicReference<>();

            ref.set(Subscriptions.create(new CompleteAction() {
                @Override
                public void call() {
                    Subscription toUnsubscribe = null;

                    synchronized (lock) {
                        // After a teardown and a reconnect, subscription holds a newer object, so
                        // an old handle must not tear down the new connection.
                        if (subscription != ref.get()) {
                            // Already re-subscribed.
                            return;
                        }
                        toUnsubscribe = subscriber;
                        subscriber = null;
                        subscription = null;
                        connectable.set(null);
                    }

                    if (toUnsubscribe != null) {
                        // Unsubscribing happens outside the lock, so upstream teardown callbacks
                        // don't run while the lock is held.
                        toUnsubscribe.unsubscribe();
                    }
                }
            }));

            subscription = ref.get();

            for (final Subscriber<? super R> pending : pendingSubscribers) {
                // Passing pending to the Subscriber constructor shares its subscription list, so
                // unsubscribing the child also unsubscribes this forwarder.
                observable.subscribe(new Subscriber<R>(pending) {
                    @Override
                    public void onCompleted() {
                        pending.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        pending.onError(e);
                    }

                    @Override
                    public void onNext(R t) {
                        pending.onNext(t);
                    }
                });
            }

            pendingSubscribers.clear();
            // Published only after the held subscribers are attached, so from here on new
            // subscribers go directly to the Subject.
            connectable.set(observable);
        }

        // The caller receives the subscription before the source starts emitting, so it can
        // unsubscribe even if the source emits synchronously.
        onSubscribe.call(subscription);

        synchronized (lock) {
            // Re-read under the lock because the onSubscribe action may already have torn down; in
            // that case the source is never subscribed.
            toConnect = subscriber;
        }

        if(toConnect != null) {
            source.subscribe(toConnect);
        }
    }
}
