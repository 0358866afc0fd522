package com.talrimex.telenormywallet;

import rx.exceptions.OnErrorThrowable;

public final class FilterOperator2<T> implements rx.Observable.OnSubscribe<T> {
    public final rx.Observable<T> source;
    public final Mapper<? super T, Boolean> predicate;

    public FilterOperator2(rx.Observable<T> source, Mapper<? super T, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void call(DownstreamSubscriber<? super T> subscriber) {
        final FilterOperator2.FilterSubscriber<T> parent = new FilterOperator2.FilterSubscriber<T>(subscriber, predicate);
        // Linking parent to the child means that unsubscribing downstream also unsubscribes from
        // source.
        subscriber.add(parent);
        source.unsafeSubscribe(parent);
    }

    public static final class FilterSubscriber<T> extends DownstreamSubscriber<T> {

        public final DownstreamSubscriber<? super T> child;
        public final Mapper<? super T, Boolean> predicate;

        public boolean done;

        public FilterSubscriber(DownstreamSubscriber<? super T> child, Mapper<? super T, Boolean> predicate) {
            this.child = child;
            this.predicate = predicate;

            // Requests nothing up front. setProducer hands the same producer to the child, so
            // downstream demand drives upstream.
            request(0);
        }

        @Override
        public void onNext(T value) {
            boolean terminate = false;
            try {
                terminate = predicate.call(value);
            } catch (Throwable ex) {
                // A throwing predicate unsubscribes upstream and fails downstream, with the
                // offending value attached as the last cause.
                ErrorReporter.report(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, value));
                return;
            }
            if (terminate) {
                child.onNext(value);
            } else {
                // A dropped value used up one unit of downstream demand, so one more is requested
                // to keep the count.
                request(1);
            }
        }

        @Override
        public void setProducer(ProducerHandle producer) {
            super.setProducer(producer);
            child.setProducer(producer);
        }

        @Override
        public void onError(Throwable ex) {
            // done lets at most one terminal error reach the child. Later errors go to
            // ErrorHandler2.
            if (done) {
                ErrorHandler2.handle(ex);
                return;
            }
            done = true;
            child.onError(ex);
        }

        @Override
        public void onCompleted() {
            // Completion after an error is dropped.
            if (done) {
                return;
            }
            child.onCompleted();
        }

    }
}
