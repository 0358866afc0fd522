package com.talrimex.telenormywallet;

import rx.exceptions.OnErrorThrowable;

/**
 * Casts each upstream item to targetClass. A failed cast ends the stream with an error that
 * carries the offending item.
 */
public class CastOperator<T, R> implements rx.c.b<R, T> {
    public final Class<R> targetClass;

    public CastOperator(Class<R> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public DownstreamSubscriber<? super T> call(DownstreamSubscriber<? super R> child) {
        CastSubscriber<T, R> parent = new CastSubscriber<>(child, this.targetClass);
        // Adding parent to child means that unsubscribing the child also stops the upstream
        // subscription.
        child.add(parent);
        return parent;
    }

    public static final class CastSubscriber<T, R> extends DownstreamSubscriber<T> {
        public boolean done;
        public final DownstreamSubscriber<? super R> downstream;
        public final Class<R> targetClass;

        public CastSubscriber(DownstreamSubscriber<? super R> downstream, Class<R> targetClass) {
            this.downstream = downstream;
            this.targetClass = targetClass;
        }

        @Override
        public void onCompleted() {
            if (this.done) {
                return;
            }
            this.downstream.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // After the first terminal error, later errors go to ErrorHandler2, so downstream sees
            // at most one onError.
            if (this.done) {
                ErrorHandler2.handle(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            R r;
            try {
                // Class.cast passes null through unchanged; only non-null items of another type
                // fail.
                r = this.targetClass.cast(t);
            } catch (Throwable cause) {
                ErrorReporter.handleFatal(cause);
                // Unsubscribes before delivering the error so upstream stops emitting.
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(cause, t));
                return;
            }
            this.downstream.onNext(r);
        }

        @Override
        public void setProducer(ProducerHandle producer) {
            this.downstream.setProducer(producer);
        }
    }
}
