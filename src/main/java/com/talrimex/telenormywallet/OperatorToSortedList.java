/*
 * Rx operator that collects every item into a list, sorts it once the source completes, and emits
 * that list as one value. The comparator is either the natural ordering or an adapter around a
 * Func2. call builds the collecting subscriber and wires it to the downstream through a
 * SingleDelayedProducer, which holds the sorted list until it is requested.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.internal.producers.SingleDelayedProducer;

public final class OperatorToSortedList<T> implements Observable.Operator<List<T>, T> {
    /**
     * Natural ordering casts each element to Comparable, so non-comparable items fail only at sort
     * time, inside onCompleted.
     */
    public static final Comparator NATURAL_ORDER = new NaturalComparator();

    public final Comparator<? super T> comparator;
    public final int capacity;

    public OperatorToSortedList(int initialCapacity) {
        this.comparator = NATURAL_ORDER;
        this.capacity = initialCapacity;
    }

    public OperatorToSortedList(final Func2<? super T, ? super T, Integer> comparison,
                                int initialCapacity) {
        this.capacity = initialCapacity;
        this.comparator = new Comparator<T>() {

            @Override
            public int compare(T lhs, T rhs) {
                return comparison.call(lhs, rhs);
            }
        };
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super List<T>> child) {
        final SingleDelayedProducer<List<T>> parent = new SingleDelayedProducer<List<T>>(child);
        Subscriber<T> s = new Subscriber<T>() {
            public List<T> buffer = new ArrayList<T>(OperatorToSortedList.this.capacity);
            public boolean done;

            @Override
            public void onStart() {
                // Requests Long.MAX_VALUE, that is unbounded, since nothing is emitted before
                // completion anyway.
                this.request(9223372036854775807L);
            }

            @Override
            public void onNext(T t) {
                if (!this.done) {
                    this.buffer.add(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                if (!this.done) {
                    this.done = true;
                    List e = this.buffer;
                    // The buffer is detached before sorting, so the subscriber no longer holds the
                    // list once it is handed downstream.
                    this.buffer = null;

                    try {
                        Collections.sort(e, OperatorToSortedList.this.comparator);
                    } catch (Throwable error) {
                        // A comparator failure, such as a ClassCastException from NATURAL_ORDER or
                        // a null Integer from the Func2, is routed to onError, and no list is
                        // emitted.
                        Exceptions.throwOrReport(error, this);
                        return;
                    }

                    parent.setValue(e);
                }

            }
        };
        child.add(s);
        child.setProducer(parent);
        return s;
    }

    public static final class NaturalComparator implements Comparator<Object> {

        @Override
        @SuppressWarnings("unchecked")
        public int compare(Object o1, Object o2) {
            return ((Comparable)o1).compareTo(o2);
        }
    }
}
