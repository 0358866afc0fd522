/*
 * Groups upstream items into lists and emits each list downstream either on a timer or as soon as
 * it holds count items, and flushes what is left on completion. call picks one of two subscribers.
 * When timespan equals timeshift, an ExactBufferSubscriber keeps a single list that is swapped out
 * on every tick. Otherwise an OverlappingBufferSubscriber opens a new list every timeshift and
 * closes each one timespan later, so lists may overlap or leave gaps. Both use one scheduler
 * worker for their timers, guard their state with their own monitor, and emit outside the lock
 * through a SerializedSubscriber, because timer ticks and upstream items can arrive on different
 * threads.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.observers.SerializedSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

/**
 * Buffers elements into custom collections where the
 * buffer is created at a regular interval or when it
 * reaches a predefined size limit or completes normally.
 *
 * @param <T> the value type of the flow
 */
public final class BufferWithTimeOperator<T> implements Observable.Operator<List<T>, T> {

    public final long timespan;

    public final long timeshift;

    public final TimeUnit unit;

    public final int count;

    public final Scheduler scheduler;

    public BufferWithTimeOperator(long time, long shift, TimeUnit unit, int count, Scheduler scheduler) {
        this.timespan = time;
        this.timeshift = shift;
        this.unit = unit;
        this.count = count;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super List<T>> child) {
        Scheduler.Worker inner = scheduler.createWorker();

        // Timer emissions and upstream emissions can run concurrently, so the child is wrapped to
        // serialize its signals.
        final SerializedSubscriber<List<T>> s = new SerializedSubscriber<List<T>>(child);

        if (timespan == timeshift) {
            ExactBufferSubscriber parent = new ExactBufferSubscriber(s, inner);
            // Adding the worker to the parent cancels its timers when the parent unsubscribes, and
            // adding the parent to the child lets a downstream unsubscribe reach upstream.
            parent.add(inner);
            child.add(parent);

            parent.schedulePeriodic();

            return parent;
        }

        OverlappingBufferSubscriber parent = new OverlappingBufferSubscriber(s, inner);
        parent.add(inner);
        child.add(parent);

        // The first list is opened at once because the periodic action first fires only after one
        // timeshift; with timeshift 1s, items from the first second would otherwise have no open
        // list to land in.
        parent.startBuffer();
        parent.schedulePeriodic();

        return parent;
    }

    /**
     * Non-overlapping mode with one current list: every timespan tick emits it and starts a new
     * one, and reaching count emits it early.
     */
    public final class ExactBufferSubscriber extends Subscriber<T> {

        public final Subscriber<? super List<T>> child;

        public final Scheduler.Worker worker;

        public List<T> buffer;

        public boolean done;

        public ExactBufferSubscriber(Subscriber<? super List<T>> child, Scheduler.Worker worker) {
            this.child = child;
            this.worker = worker;
            this.buffer = new ArrayList<T>();
        }

        public void schedulePeriodic() {
            CompleteAction action = new CompleteAction() {
                @Override
                public void call() {
                    flushBuffer();
                }
            };

            worker.schedulePeriodically(action, timespan, timespan, unit);
        }

        @Override
        public void onNext(T t) {
            List<T> list;

            synchronized (this) {
                if (done) {
                    return;
                }

                List<T> buf = buffer;
                buf.add(t);

                // Emits exactly when the list reaches count; with count 3 and items a, b, c
                // arriving before the next tick, [a, b, c] is emitted on c and the tick later
                // emits only what arrived after c.
                if (buf.size() != count) {
                    return;
                }

                // The full list is replaced under the lock and emitted after the lock is released,
                // so the child is never called while holding the monitor.
                buffer = new ArrayList<T>();

                list = buf;
            }

            child.onNext(list);
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (done) {
                    return;
                }

                done = true;
                // Setting done turns later onNext calls, ticks and completion into no-ops.
                buffer = null;
            }
            child.onError(e);
            unsubscribe();
        }

        @Override
        public void onCompleted() {
            try {
                // Stops the timer first so no tick can race the final emission.
                worker.unsubscribe();
                List<T> b;

                synchronized (this) {
                    if (done) {
                        return;
                    }

                    done = true;
                    b = buffer;
                    buffer = null;
                }

                // The remaining list is emitted even when it holds no items, and completion
                // follows.
                child.onNext(b);
            } catch (Throwable e) {
                // A failure while emitting the last list is reported to the child and completion
                // is skipped.
                Exceptions.throwOrReport(e, child);
                return;
            }
            child.onCompleted();
            unsubscribe();
        }

        /**
         * Runs on every tick; the swapped-out list is emitted even if no item arrived during that
         * period.
         */
        public void flushBuffer() {
            List<T> b;

            synchronized (this) {
                if (done) {
                    return;
                }

                b = buffer;
                buffer = new ArrayList<T>();
            }

            try {
                child.onNext(b);
            } catch (Throwable e) {
                // Reported to this subscriber so its error path sets done and stops further
                // emissions.
                Exceptions.throwOrReport(e, this);
            }
        }
    }

    /**
     * Each timeshift opens a new list in buffers and schedules its own close after timespan, and
     * each item goes into every open list. With timespan 3s and timeshift 1s up to three lists are
     * open, so one item can appear in three emitted lists. With timespan 1s and timeshift 3s,
     * two-second gaps arise whose items are dropped.
     */
    public final class OverlappingBufferSubscriber extends Subscriber<T> {

        public final Subscriber<? super List<T>> child;

        public final Scheduler.Worker worker;

        public final List<List<T>> buffers;

        public boolean done;

        public OverlappingBufferSubscriber(Subscriber<? super List<T>> child, Scheduler.Worker worker) {
            this.child = child;
            this.worker = worker;
            this.buffers = new LinkedList<List<T>>();
        }

        public void schedulePeriodic() {
            CompleteAction action = new CompleteAction() {
                @Override
                public void call() {
                    startBuffer();
                }
            };

            worker.schedulePeriodically(action, timeshift, timeshift, unit);
        }

        /**
         * Registers the new list before scheduling its close; once done is set, nothing is
         * registered or scheduled.
         */
        public void startBuffer() {
            List<T> b = new ArrayList<T>();
            synchronized (this) {
                if (done) {
                    return;
                }
                buffers.add(b);
            }

            CompleteAction action = new CompleteAction() {
                @Override
                public void call() {
                    // The action captures this exact list instance, so the timer closes exactly
                    // the list it opened.
                    emitBuffer(b);
                }
            };

            worker.schedule(action, timespan, unit);
        }

        @Override
        public void onNext(T t) {
            List<List<T>> chunks = null;

            synchronized (this) {
                if (done) {
                    return;
                }

                Iterator<List<T>> it = buffers.iterator();
                while (it.hasNext()) {
                    List<T> list = it.next();
                    list.add(t);
                    // A list that fills to count is removed and emitted now; its timer later finds
                    // it gone in emitBuffer and emits nothing.
                    if (list.size() == count) {
                        it.remove();
                        if (chunks == null) {
                            chunks = new LinkedList<List<T>>();
                        }
                        chunks.add(list);
                    }
                }
            }

            if (chunks == null) {
                return;
            }

            // Emitted outside the lock, in the order the lists were opened.
            for (List<T> list : chunks) {
                child.onNext(list);
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (done) {
                    return;
                }

                done = true;
                buffers.clear();
            }
            child.onError(e);
            unsubscribe();
        }

        @Override
        public void onCompleted() {
            try {
                List<List<T>> b;
                synchronized (this) {
                    if (done) {
                        return;
                    }

                    done = true;
                    // Snapshot of the still-open lists, emitted oldest first before completion.
                    b = new LinkedList<List<T>>(buffers);
                    buffers.clear();
                }

                for (List<T> list : b) {
                    child.onNext(list);
                }
            } catch (Throwable e) {
                Exceptions.throwOrReport(e, child);
                return;
            }
            child.onCompleted();
            unsubscribe();
        }

        /**
         * Looks the list up by identity and emits it only if still open, so a list already emitted
         * on reaching count, or cleared on termination, is not sent twice.
         */
        public void emitBuffer(List<T> b) {
            boolean emit = false;

            synchronized (this) {
                if (done) {
                    return;
                }

                Iterator<List<T>> it = buffers.iterator();
                while (it.hasNext()) {
                    List<T> curr = it.next();
                    if (curr == b) {
                        emit = true;
                        it.remove();
                        break;
                    }
                }
            }
            if (emit) {
                try {
                    child.onNext(b);
                } catch (Throwable e) {
                    Exceptions.throwOrReport(e, this);
                }
            }
        }
    }
}
