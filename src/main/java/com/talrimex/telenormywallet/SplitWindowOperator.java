/*
 * Splits a source into consecutive windows and emits each window downstream as an Observable
 * backed by a UnicastSubject. call opens the first window at once and then subscribes the
 * boundary. After that, every boundary item completes the current window and emits a new one.
 * WindowSubscriber runs an emitter loop: the thread that sets emitting does the work, while other
 * threads append items, SENTINEL markers or NotificationLite terminal markers to queue, and that
 * thread drains them. An error or completion from either the source or the boundary closes the
 * open window and then ends downstream.
 */
package com.talrimex.telenormywallet;

import rx.Observer;
import rx.Subscriber;
import rx.observers.SerializedSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.internal.operators.NotificationLite;
import rx.subjects.UnicastSubject;

public final class SplitWindowOperator<T, U> implements Observable.Operator<Observable<T>, T> {

    public final Observable<U> boundary;

    public SplitWindowOperator(Observable<U> boundary) {
        this.boundary = boundary;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Observable<T>> t) {
        final WindowSubscriber<T> w = new WindowSubscriber<>(t);
        final WindowBoundarySubscriber<T, U> bs = new WindowBoundarySubscriber<>(w);

        // Both subscribers are added to the child, so unsubscribing downstream cancels the source
        // and the boundary together.
        t.add(w);
        t.add(bs);

        // The first window opens before the boundary is subscribed. Items that arrive before any
        // boundary signal go into it, since emitItem drops values while no window exists.
        w.drain();

        boundary.unsafeSubscribe(bs);

        return w;
    }

    // Queued marker that requests the current window to be closed and a new one opened.
    public static final Object SENTINEL = new Object();

    /**
     * Turns each boundary item into a drain call that rotates the window. Boundary termination
     * ends the whole operator through the parent.
     */
    public static final class WindowBoundarySubscriber<T, U> extends Subscriber<U> {
        public final WindowSubscriber<T> parent;

        public WindowBoundarySubscriber(WindowSubscriber<T> parent) {
            this.parent = parent;
        }

        @Override
        public void onStart() {
            // The boundary is requested without limit, so every signal rotates a window at once.
            request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(U t) {
            parent.drain();
        }

        @Override
        public void onError(Throwable e) {
            parent.onError(e);
        }

        @Override
        public void onCompleted() {
            parent.onCompleted();
        }
    }

    public static final class WindowSubscriber<T> extends Subscriber<T> {
        public final Subscriber<? super Observable<T>> downstream;
        /**
         * Guards emitting and queue. The window fields are touched only by the thread that
         * currently holds emitting.
         */
        public final Object lock;
        public boolean emitting;
        /**
         * Null when nothing is pending. Entries are processed in arrival order.
         */
        public List<Object> queue;

        public Observer<T> currentSubject;
        public Observable<T> currentWindow;

        public WindowSubscriber(Subscriber<? super Observable<T>> downstream) {
            // Window emissions and terminal events can come from the source thread or the boundary
            // thread, so downstream is serialized.
            this.downstream = new SerializedSubscriber<>(downstream);
            this.lock = new Object();
        }

        @Override
        public void onStart() {
            // Requests without limit, because items are pushed straight into the current window
            // with no backpressure.
            request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(T t) {
            List<Object> toDrain;
            synchronized (lock) {
                // Another thread is emitting, so the item is queued and that thread delivers it in
                // its loop.
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList<>();
                    }
                    queue.add(t);
                    return;
                }
                toDrain = queue;
                queue = null;
                emitting = true;
            }
            // Entries queued earlier are drained before t, which keeps the order. create ensures t
            // itself is emitted only once, even if the loop repeats.
            boolean create = true;
            boolean skipFinal = false;
            try {
                do {
                    drainQueue(toDrain);

                    if (create) {
                        emitItem(t);
                        create = false;
                    }
                    // emitting is cleared inside the same lock that found the queue empty, so no
                    // entry can be queued after the check and then left waiting.
                    synchronized (lock) {
                        toDrain = queue;
                        queue = null;
                        if (toDrain == null) {
                            emitting = false;
                            skipFinal = true;
                            return;
                        }
                    }
                } while (!downstream.isUnsubscribed());
            } finally {
                // If an exception escapes, emitting is reset so later calls can emit again.
                // skipFinal avoids doing it twice after a normal exit.
                if (!skipFinal) {
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (lock) {
                if (emitting) {
                    // An error while another thread is emitting replaces the whole queue, dropping
                    // pending items and boundary signals, so the error is handled next.
                    queue = Collections.singletonList(NotificationLite.error(e));
                    return;
                }
                queue = null;
                // emitting is never released after this, so every later event is queued and never
                // drained.
                emitting = true;
            }

            emitError(e);
        }

        @Override
        public void onCompleted() {
            List<Object> toDrain = null;
            synchronized (lock) {
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList<>();
                    }
                    // Completion is appended behind pending entries, so they are delivered before
                    // the window and downstream complete.
                    queue.add(NotificationLite.completed());
                    return;
                }
                toDrain = queue;
                queue = null;
                emitting = true;
            }

            try {
                // Pending entries go out before completion. A failure while draining them ends the
                // operator with that error instead.
                drainQueue(toDrain);
            } catch (Throwable t) {
                emitError(t);
                return;
            }

            emitCompleted();
        }

        /**
         * The window fields are cleared before anything is signalled. The open window gets the
         * same error before downstream does, and then the source is unsubscribed.
         */
        public void emitError(Throwable t) {
            Observer<T> close = currentSubject;
            currentSubject = null;
            currentWindow = null;
            if (close != null) {
                close.onError(t);
            }
            downstream.onError(t);
            unsubscribe();
        }

        public void emitCompleted() {
            Observer<T> close = currentSubject;
            currentSubject = null;
            currentWindow = null;
            if (close != null) {
                close.onCompleted();
            }
            downstream.onCompleted();
            unsubscribe();
        }

        /**
         * Used for the first window and for each boundary signal. When busy, it queues SENTINEL so
         * the emitting thread rotates the window in order with the items around it.
         */
        public void drain() {
            List<Object> toDrain;
            synchronized (lock) {
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList<>();
                    }
                    queue.add(SENTINEL);
                    return;
                }
                toDrain = queue;
                queue = null;
                emitting = true;
            }
            boolean create = true;
            boolean skipFinal = false;
            try {
                do {
                    drainQueue(toDrain);
                    if (create) {
                        completeWindow();
                        create = false;
                    }
                    synchronized (lock) {
                        toDrain = queue;
                        queue = null;
                        if (toDrain == null) {
                            emitting = false;
                            skipFinal = true;
                            return;
                        }
                    }
                } while (!downstream.isUnsubscribed());
            } finally {
                if (!skipFinal) {
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        /**
         * Handling stops at the first terminal marker. Anything queued after it is discarded.
         */
        public void drainQueue(List<Object> toDrain) {
            if (toDrain == null) {
                return;
            }
            for (Object o : toDrain) {
                if (o == SENTINEL) {
                    completeWindow();
                } else {
                    if (NotificationLite.isError(o)) {
                        emitError(NotificationLite.getError(o));
                        break;
                    } else if (NotificationLite.isCompleted(o)) {
                        emitCompleted();
                        break;
                    } else {
                        @SuppressWarnings("unchecked")
                        T t = (T) o;
                        emitItem(t);
                    }
                }
            }
        }

        /**
         * Completes the old window, then emits a new one. For example, with source a, b, then a
         * boundary signal, then c, the first window gets a and b and completes, and the second
         * window gets c.
         */
        public void completeWindow() {
            Observer<T> close = currentSubject;
            if (close != null) {
                close.onCompleted();
            }
            createSubject();
            downstream.onNext(currentWindow);
        }

        /**
         * Does nothing when no window is open, as after a terminal event.
         */
        public void emitItem(T value) {
            Observer<T> close = currentSubject;
            if (close != null) {
                close.onNext(value);
            }
        }

        public void createSubject() {
            // A UnicastSubject accepts a single subscriber and buffers items until that subscriber
            // arrives, so a window can be subscribed after it is emitted.
            UnicastSubject<T> close = UnicastSubject.create();
            currentSubject = close;
            currentWindow = close;
        }
    }
}
