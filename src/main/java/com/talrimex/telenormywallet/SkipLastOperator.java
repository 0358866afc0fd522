/*
 * RxJava operator that drops the last count items of a stream. Each item goes into a buffer of at
 * most count values, and once the buffer is full each new item releases the oldest one downstream.
 * Items still in the buffer at completion are never emitted. A count of zero forwards every item
 * without buffering.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayDeque;
import java.util.Deque;

import rx.internal.operators.NotificationLite;

public class SkipLastOperator<T> implements Observable.Operator<T, T> {
    /**
     * The number of items to skip.
     */
    public final int count;

    public SkipLastOperator(int count) {
        if (count < 0) {
            throw new IndexOutOfBoundsException("count could not be negative");
        }
        this.count = count;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
        return new Subscriber<T>(subscriber) {

            public final Deque<Object> buffer = new ArrayDeque<Object>();

            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T t) {
                if (count == 0) {
                    subscriber.onNext(t);
                    return;
                }

                if (buffer.size() == count) {
                    @SuppressWarnings("unchecked")
                    T value = (T) NotificationLite.getValue(buffer.removeFirst());
                    subscriber.onNext(value);
                } else {
                    // While the buffer fills, an incoming item produces no output, so one more
                    // item is requested upstream to make up for it.
                    request(1L);
                }

                buffer.offerLast(NotificationLite.next(t));
            }
        };
    }
}
