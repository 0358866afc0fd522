/*
 * Caps the total demand passed upstream at the take limit, so the source is not asked for more
 * items than will be forwarded.
 */
package com.talrimex.telenormywallet;

import rx.Producer;

import java.util.concurrent.atomic.AtomicLong;

public class TakeProducer implements Producer {

    public final TakeSubscriber subscriber;
    public final Producer producer;
    public final AtomicLong requested;

    public TakeProducer(TakeSubscriber subscriber, Producer producer) {
        this.subscriber = subscriber;
        this.producer = producer;
        this.requested = new AtomicLong(0);
    }

    @Override
    public void request(long n) {
        if (n > 0 && !subscriber.done) {
            // only count the requests when the n > 0
            for (; ; ) {
                long r = requested.get();
                long u = subscriber.operator.limit - r;
                u = Math.min(n, u);

                if (u == 0) {
                    return;
                }

                if (requested.compareAndSet(r, r + u)) {
                    producer.request(u);
                    break;
                }
            }
        }
    }
}
