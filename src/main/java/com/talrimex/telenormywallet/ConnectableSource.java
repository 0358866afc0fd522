package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each connection gets a new subject from connectableFactory. After the connection is torn down,
 * the next connect builds a fresh one.
 */
public final class ConnectableSource<T, R> extends ConnectableBase<R> {

    public final List<DownstreamSubscriber<? super R>> pendingSubscribers;

    public final rx.c<? extends T> source;

    public final Factory<? extends MulticastSubject<? super T, ? extends R>> connectableFactory;

    /**
     * Holds the current connection's subject. It is null before connecting and after teardown, and
     * children that subscribe meanwhile wait in pendingSubscribers.
     */
    public final AtomicReference<MulticastSubject<? super T, ? extends R>> connectable;

    public final Object lock;

    public DownstreamSubscriber<T> subscriber;

    public Subscription subscription;

    public ConnectableSource(rx.c<? extends T> source, Factory<? extends MulticastSubject<? super T, ? extends R>> connectableFactory) {
        this(new Object(), new AtomicReference<MulticastSubject<? super T, ? extends R>>(), new ArrayList<DownstreamSubscriber<? super R>>(), source, connectableFactory);
    }

    public ConnectableSource(final Object lock, final AtomicReference<MulticastSubject<? super T, ? extends R>> connectable,
            final List<DownstreamSubscriber<? super R>> pendingSubscribers, rx.c<? extends T> source,
            Factory<? extends MulticastSubject<? super T, ? extends R>> connectableFactory) {
        // The subscribe callback has to be passed to super before any field is assigned. lock,
        // connectable and pendingSubscribers therefore arrive as parameters, shared by the
        // callback and the fields.
        super(new rx.c.a<R>() {
            @Override
            public void call(DownstreamSubscriber<? super R> child) {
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
    public void subscribeActual(final Action1<? super Subscription> onSubscribe) {

        DownstreamSubscriber<T> toConnect;

        synchronized (lock) {
            if (subscriber != null) {
                // Already connected.
                onSubscribe.call(subscription);
                return;
            }

            final MulticastSubject<? super T, ? extends R> observable = connectableFactory.call();

            subscriber = SubscriberUtils.wrap(observable);

            // The holder lets the action compare itself with the current subscription, which does
            // not exist yet when the action is created.
            final AtomicReference<Subscription> ref = new AtomicReference<>();

            ref.set(SubscriptionUtils.unsubscribeOnDownstream(new CompleteAction() {
                @Override
                public void call() {
                    Subscription toUnsubscribe = null;

                    synchronized (lock) {
                        if (subscription != ref.get()) {
                            // Already re-subscribed.
                            return;
                        }
                        toUnsubscribe = subscriber;
                        subscriber = null;
                        subscription = null;
                        connectable.set(null);
                    }

                    // The unsubscribe happens outside the lock.
                    if (toUnsubscribe != null) {
                        toUnsubscribe.unsubscribe();
                    }
                }
            }));

            subscription = ref.get();

            // Waiting children are attached before the subject is published and before source is
            // subscribed, so they see every item.
            for (final DownstreamSubscriber<? super R> pending : pendingSubscribers) {
                observable.subscribe(new DownstreamSubscriber<R>(pending) {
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
            // The subject is published only after the pending list is drained, all under the lock.
            // A new child therefore goes either into the list or straight to the subject.
            connectable.set(observable);
        }

        onSubscribe.call(subscription);

        // Read again under the lock, because onSubscribe may have torn the connection down
        // synchronously. In that case subscriber is null and source is not subscribed.
        synchronized (lock) {
            toConnect = subscriber;
        }

        if(toConnect != null) {
            source.u5(toConnect);
        }
    }
}
