/*
 * Splits source items into windows, each a separate Observable emitted to the child. Every item
 * from the boundary Observable opens a window, and the Observable that windowClosingSelector
 * returns for that item closes it on its first item or completion. Each source item is pushed into
 * every window open at that moment, so windows may overlap. WindowMainSubscriber keeps the open
 * windows in a list guarded by lock. Its subscribers live in one CompositeSubscription tied to the
 * child, so termination or downstream unsubscription tears them down together.
 */
package com.talrimex.telenormywallet;

import rx.Observer;
import rx.observers.SerializedObserver;
import rx.Subscriber;
import rx.functions.Func1;
import rx.observers.SerializedSubscriber;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.subjects.UnicastSubject;

/**
 * Subdivides a source Observable into Observable windows, opening a new
 * window each time the boundary Observable emits an item and closing it
 * when the Observable selected for that item emits or completes.
 *
 * @param <T> the item type
 * @param <U> the item type signalling the opening of windows
 * @param <V> the item type of the closing Observables (ignored)
 */
public final class WindowBoundaryOperator<T, U, V> implements Observable.Operator<Observable<T>, T> {

    public final Observable<? extends U> other;

    public final Func1<? super U, ? extends Observable<? extends V>> windowClosingSelector;

    public WindowBoundaryOperator(Observable<? extends U> other,
    Func1<? super U, ? extends Observable<? extends V>> windowClosingSelector) {
        this.other = other;
        this.windowClosingSelector = windowClosingSelector;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super Observable<T>> child) {
        CompositeSubscription composite = new CompositeSubscription();
        // Linking the composite to the child means a downstream unsubscribe cancels the source,
        // boundary and closing subscriptions.
        child.add(composite);

        final WindowMainSubscriber w = new WindowMainSubscriber(child, composite);

        Subscriber<U> oSubscriber = new Subscriber<U>() {
            @Override
            public void onStart() {
                // Boundary items are not throttled; each one opens a window.
                request(Long.MAX_VALUE);
            }
            @Override
            public void onNext(U args) {
                w.openWindow(args);
            }
            @Override
            public void onError(Throwable e) {
                // An error or completion of the boundary ends the whole operator, terminating all
                // open windows.
                w.onError(e);
            }
            @Override
            public void onCompleted() {
                w.onCompleted();
            }
        };

        composite.add(w);
        composite.add(oSubscriber);

        // The boundary is subscribed here, before the returned subscriber is attached to the
        // source.
        other.unsafeSubscribe(oSubscriber);

        return w;
    }

    public static final class WindowHandle<T> {
        public final Observer<T> subject;
        public final Observable<T> observable;

        public WindowHandle(Observer<T> subject,
                Observable<T> observable) {
            // Wrapped because source items and the closing signal can reach the same subject from
            // different threads.
            this.subject = new SerializedObserver<T>(subject);
            this.observable = observable;
        }
    }

    public final class WindowMainSubscriber extends Subscriber<T> {
        public final Subscriber<? super Observable<T>> child;
        public final Object lock;
        public final List<WindowHandle<T>> windows;
        public boolean done;

        public final CompositeSubscription subscription;

        public WindowMainSubscriber(Subscriber<? super Observable<T>> child,
                CompositeSubscription composite) {
            super();
            this.child = new SerializedSubscriber<Observable<T>>(child);
            this.lock = new Object();
            this.windows = new LinkedList<WindowHandle<T>>();
            this.subscription = composite;
        }

        @Override
        public void onStart() {
            // The source is requested without bound; windows exert no backpressure on it.
            request(Long.MAX_VALUE);
        }
        @Override
        public void onNext(T t) {
            List<WindowHandle<T>> list;
            synchronized (lock) {
                if (done) {
                    return;
                }
                // the copy is taken under the lock so the windows can be signalled outside of it
                list = new ArrayList<WindowHandle<T>>(windows);
            }

            // Each item goes to every window open when it arrived; with no open window the item is
            // dropped.
            for (WindowHandle<T> wh : list) {
                wh.subject.onNext(t);
            }
        }
        @Override
        public void onError(Throwable e) {
            try {
                List<WindowHandle<T>> list;
                synchronized (lock) {
                    if (done) {
                        return;
                    }

                    done = true;
                    // Windows are snapshotted and cleared under the lock, then signalled outside
                    // it, so later openWindow and closeWindow calls see done and do nothing.
                    list = new ArrayList<WindowHandle<T>>(windows);
                    windows.clear();
                }

                for (WindowHandle<T> wh : list) {
                    wh.subject.onError(e);
                }

                // The finally block releases every subscription even if signalling a window or the
                // child throws.
                child.onError(e);
            } finally {
                // Release all the resources
                subscription.unsubscribe();
            }
        }
        @Override
        public void onCompleted() {
            try {
                List<WindowHandle<T>> list;
                synchronized (lock) {
                    if (done) {
                        return;
                    }

                    done = true;
                    list = new ArrayList<WindowHandle<T>>(windows);
                    windows.clear();
                }

                for (WindowHandle<T> wh : list) {
                    wh.subject.onCompleted();
                }

                child.onCompleted();
            } finally {
                // Release all the resources
                subscription.unsubscribe();
            }
        }

        public void openWindow(U boundary) {
            // The window is created before taking the lock; if the operator is already done it is
            // discarded without being emitted.
            final WindowHandle<T> wh = createWindow();

            synchronized (lock) {
                if (done) {
                    return;
                }
                windows.add(wh);
            }

            // The window reaches the child before its closing Observable is obtained and
            // subscribed, and source items arriving in between are already delivered to it.
            child.onNext(wh.observable);

            final Observable<? extends V> closingObservable;

            try {
                // A selector failure is routed to onError, which terminates every window and the
                // child.
                closingObservable = windowClosingSelector.call(boundary);
            } catch (Throwable e) {

                onError(e);
                return;
            }

            Subscriber<V> closingSubscriber = new Subscriber<V>() {

                // Local flag so that only the first onNext or onCompleted closes the window; later
                // signals from the closing Observable are ignored.
                public boolean done;

                @Override
                public void onNext(V args) {
                    onCompleted();
                }
                @Override
                public void onError(Throwable e) {
                    WindowMainSubscriber.this.onError(e);
                }
                @Override
                public void onCompleted() {
                    if (done) {
                        return;
                    }

                    done = true;
                    closeWindow(wh);
                    // Removing itself from the composite also unsubscribes it, stopping the
                    // closing Observable.
                    subscription.remove(this);
                }
            };

            subscription.add(closingSubscriber);

            closingObservable.unsafeSubscribe(closingSubscriber);
        }

        /**
         * Finds the handle by identity and completes it only if still open; after termination the
         * list is already cleared and the window already signalled, so nothing is sent twice.
         */
        public void closeWindow(WindowHandle<T> wh) {
            boolean complete = false;
            synchronized (lock) {
                if (done) {
                    return;
                }
                for (Iterator<WindowHandle<T>> it = windows.iterator(); it.hasNext(); ) {
                    WindowHandle<T> wh0 = it.next();
                    if (wh0 == wh) {
                        it.remove();
                        complete = true;
                        break;
                    }
                }
            }
            if (complete)
                wh.subject.onCompleted();
        }

        public WindowHandle<T> createWindow() {
            // A UnicastSubject allows a single subscriber per window and buffers items until that
            // subscriber arrives.
            UnicastSubject<T> bsw = UnicastSubject.create();
            return new WindowHandle<T>(bsw, bsw);
        }
    }
}
