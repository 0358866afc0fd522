/*
 * RxJava 1 operator that casts each upstream item to a given class before passing it downstream.
 * call wraps the child in a CastSubscriber and links the two so they unsubscribe together. A
 * failed cast unsubscribes from upstream and turns into one onError that carries the offending
 * value. The done flag then routes later errors to the global hook and drops completion.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaHooks;

import rx.exceptions.OnErrorThrowable;

public class CastOperator<T, R> implements Observable.Operator<R, T> {
    public final Class<R> targetClass;

    public CastOperator(Class<R> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super R> child) {
        CastSubscriber<T, R> parent = new CastSubscriber<>(child, this.targetClass);
        // Adding parent to child means unsubscribing downstream also unsubscribes from upstream.
        child.add(parent);
        return parent;
    }

    public static final class CastSubscriber<T, R> extends Subscriber<T> {
        /**
         * Set only by the first onError. After that, onCompleted is ignored and further errors go
         * to RxJavaHooks.
         */
        public boolean done;
        public final Subscriber<? super R> downstream;
        public final Class<R> targetClass;

        public CastSubscriber(Subscriber<? super R> downstream, Class<R> targetClass) {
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
            // After the first terminal error, later errors go to RxJavaHooks.onError, so downstream sees
            // at most one onError.
            if (this.done) {
                RxJavaHooks.onError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            R r;
            try {
                // Class.cast throws ClassCastException when t is non-null and not an instance; a
                // null item passes through as null.
                r = this.targetClass.cast(t);
            } catch (Throwable cause) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being delivered
                // as onError.
                Exceptions.throwIfFatal(cause);
                // Unsubscribing before reporting stops upstream from emitting more items after the
                // failure.
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(cause, t));
                return;
            }
            this.downstream.onNext(r);
        }

        @Override
        public void setProducer(Producer producer) {
            // The operator maps items one to one, so downstream requests are handed straight to
            // the upstream producer.
            this.downstream.setProducer(producer);
        }
    }
}
