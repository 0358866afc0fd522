/*
 * Collects upstream items into lists and emits the current list each time a boundary observable
 * signals, then one last list when the boundary completes. call gets the boundary from the
 * selector and wraps the child in a SerializedSubscriber. It then subscribes a closing subscriber
 * whose onNext flushes the buffer and whose terminal events end the BufferSubscriber.
 * BufferSubscriber guards its list and its emitted flag with its own monitor, because upstream
 * items and boundary signals can arrive on different threads. Once emitted is set, every later
 * event is dropped.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func0;
import rx.observers.SerializedSubscriber;
import rx.observers.Subscribers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class BufferingOperator<T, TClosing> implements Observable.Operator<List<T>, T> {

    /**
     * The constructor that takes a plain observable wraps it in a selector that always returns it,
     * so both constructors go through the same call path.
     */
    public final Func0<? extends Observable<? extends TClosing>> closingSelector;
    /**
     * Used only as the initial capacity of each new ArrayList. A buffer can still grow past this
     * size.
     */
    public final int bufferSize;

    public BufferingOperator(final Observable<? extends TClosing> closing, int initialCapacity) {
        this.closingSelector = new Func0<Observable<? extends TClosing>>() {
            @Override
            public Observable<? extends TClosing> call() {
                return closing;
            }
        };
        this.bufferSize = initialCapacity;
    }

    public BufferingOperator(Func0<? extends Observable<? extends TClosing>> closingSelector, int initialCapacity) {
        this.closingSelector = closingSelector;
        this.bufferSize = initialCapacity;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super List<T>> child) {
        Observable<? extends TClosing> boundary;

        // If the selector throws, the error is routed to the child through throwOrReport. An empty
        // subscriber is then returned, so upstream items go nowhere.
        try {
            boundary = closingSelector.call();
        } catch (Throwable e) {
            Exceptions.throwOrReport(e, child);
            return Subscribers.empty();
        }

        // Serialized because flushBuffer runs on the boundary's thread while onError can come from
        // upstream, so downstream calls may otherwise overlap.
        final BufferSubscriber bufferSubscriber = new BufferSubscriber(new SerializedSubscriber<>(child));

        Subscriber<TClosing> closingSubscriber = new Subscriber<TClosing>() {
            @Override
            public void onNext(TClosing args) {
                bufferSubscriber.flushBuffer();
            }

            @Override
            public void onError(Throwable e) {
                bufferSubscriber.onError(e);
            }

            @Override
            public void onCompleted() {
                bufferSubscriber.onCompleted();
            }
        };

        // Both subscribers are added to the child, so unsubscribing the child cancels the boundary
        // subscription and the upstream together.
        child.add(closingSubscriber);
        child.add(bufferSubscriber);

        // The boundary is subscribed before the upstream, so a boundary signal can arrive first
        // and flush an empty list.
        boundary.unsafeSubscribe(closingSubscriber);

        return bufferSubscriber;
    }

    public final class BufferSubscriber extends Subscriber<T> {

        public final Subscriber<? super List<T>> downstream;
        public List<T> buffer;
        /**
         * Set by the first terminal event or by a failed flush. After that, buffer is null or
         * ignored, and every method returns early.
         */
        public boolean emitted;

        public BufferSubscriber(Subscriber<? super List<T>> downstream) {
            this.downstream = downstream;
            this.buffer = new ArrayList<>(bufferSize);
        }

        @Override
        public void onNext(T t) {
            synchronized (this) {
                if (emitted) {
                    return;
                }
                buffer.add(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (emitted) {
                    return;
                }
                emitted = true;
                // An error drops whatever is buffered, so no partial list is emitted before
                // onError.
                buffer = null;
            }
            downstream.onError(e);
            unsubscribe();
        }

        @Override
        public void onCompleted() {
            try {
                List<T> toEmit;
                synchronized (this) {
                    if (emitted) {
                        return;
                    }
                    emitted = true;
                    toEmit = buffer;
                    buffer = null;
                }
                // The remaining list is emitted even when it is empty. If downstream throws here,
                // the error goes to downstream and onCompleted is skipped.
                downstream.onNext(toEmit);
            } catch (Throwable t) {
                Exceptions.throwOrReport(t, downstream);
                return;
            }
            downstream.onCompleted();
            unsubscribe();
        }

        public void flushBuffer() {
            List<T> toEmit;
            synchronized (this) {
                if (emitted) {
                    return;
                }
                toEmit = buffer;
                // A fresh list is swapped in under the lock, so items arriving during the
                // downstream call go into the next buffer and not into the list being emitted.
                buffer = new ArrayList<>(bufferSize);
            }
            try {
                downstream.onNext(toEmit);
            } catch (Throwable t) {
                // A throwing downstream ends the operator: it unsubscribes, sets emitted so later
                // events are dropped, and reports the error unless a terminal event already won.
                unsubscribe();
                synchronized (this) {
                    if (emitted) {
                        return;
                    }
                    emitted = true;
                }
                Exceptions.throwOrReport(t, downstream);
            }
        }
    }
}
