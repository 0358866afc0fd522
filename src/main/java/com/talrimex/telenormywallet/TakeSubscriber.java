/*
 * Forwards items downstream until the take limit is reached, then completes downstream and
 * unsubscribes from the source. The done flag lets downstream see only one terminal event.
 */
package com.talrimex.telenormywallet;

import rx.Producer;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

public class TakeSubscriber extends Subscriber {
    public final Subscriber downstream;
    public final OperatorTake operator;
    public int emitted;
    public boolean done;

    public TakeSubscriber(OperatorTake operator, Subscriber downstream) {
        this.operator = operator;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            downstream.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            done = true;
            try {
                downstream.onError(e);
            } finally {
                unsubscribe();
            }
        } else {
            // Errors after termination go to RxJavaHooks.onError instead of downstream.
            RxJavaHooks.onError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (isUnsubscribed()) {
            return;
        }
        // emitted counts every arriving item and c is its zero-based index, so with limit 3 the
        // third item (c = 2) sets stop.
        int c = emitted++;
        if (c < operator.limit) {
            boolean stop = emitted == operator.limit;

            downstream.onNext(t);

            // Unsubscribing after the last item stops the source from sending more.
            if (stop && !done) {
                done = true;
                try {
                    downstream.onCompleted();
                } finally {
                    unsubscribe();
                }
            }
        }
    }

    @Override
    public void setProducer(final Producer p) {
        // Wraps the upstream producer so downstream requests are capped by TakeProducer.
        downstream.setProducer(new TakeProducer(this, p));
    }
}
