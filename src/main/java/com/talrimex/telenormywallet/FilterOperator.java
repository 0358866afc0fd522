/*
 * Operator that passes each upstream item downstream and then completes the stream right after the
 * first item for which the predicate returns true, so the matching item is delivered too. For
 * items 1, 2, 3 and a predicate testing for 2, downstream receives 1 and 2 and then onCompleted,
 * and 3 is never forwarded. The downstream subscriber's demand is forwarded upstream through
 * requestUpstream.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class FilterOperator<T> implements Observable.Operator<T, T> {

    public final Func1<? super T, Boolean> predicate;

    public FilterOperator(Func1<? super T, Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        final FilterSubscriber subscriber = new FilterSubscriber(child);
        // Adding the inner subscriber to the child means unsubscribing the child also unsubscribes
        // it from upstream.
        child.add(subscriber);
        child.setProducer(new Producer() {
            @Override
            public void request(long n) {
                // Subscriber.request is protected, so the producer reaches it through the public
                // requestUpstream wrapper.
                subscriber.requestUpstream(n);
            }

        });
        return subscriber;
    }

    public final class FilterSubscriber extends Subscriber<T> {

        public final Subscriber<? super T> downstream;

        /**
         * Set once this subscriber has ended the stream itself, so later upstream terminal events
         * are not passed on a second time.
         */
        public boolean done;

        public FilterSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(T t) {

            // The item goes out before the predicate runs, which is why the matching item is still
            // delivered.
            downstream.onNext(t);

            boolean result = false;
            try {
                result = predicate.call(t).booleanValue();
            } catch (Throwable ex) {
                done = true;
                // throwOrReport rethrows fatal errors and otherwise sends the failure, with the
                // item, to downstream onError.
                Exceptions.throwOrReport(ex, downstream, t);
                unsubscribe();
                return;
            }
            if (result) {
                done = true;
                downstream.onCompleted();
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                downstream.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            if (!done) {
                downstream.onCompleted();
            }
        }

        public void requestUpstream(long n) {
            request(n);
        }

    }
}
