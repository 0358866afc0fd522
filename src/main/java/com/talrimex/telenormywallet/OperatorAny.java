/*
 * Rx operator that reduces a stream of T to one Boolean: whether any item matched the predicate,
 * with inverse flipping the answer. call returns an upstream subscriber that sets a
 * SingleDelayedProducer's value at most once, guarded by done. The producer hands that value to
 * the downstream subscriber once it has been requested.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import rx.internal.producers.SingleDelayedProducer;

public final class OperatorAny<T> implements Observable.Operator<Boolean, T> {
    public final boolean inverse;
    public final Func1 <? super T, Boolean> predicate;

    public OperatorAny(Func1<? super T, Boolean> predicate, boolean inverse) {
        this.predicate = predicate;
        this.inverse = inverse;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Boolean> child) {
        SingleDelayedProducer<Boolean> parent = new SingleDelayedProducer<Boolean>(child);
        final Subscriber<T> s = new Subscriber<T>() {
            public boolean done;
            public boolean hasItems;

            @Override
            public void onNext(T t) {
                if(!this.done) {
                    this.hasItems = true;

                    boolean b;
                    try {
                        b = OperatorAny.this.predicate.call(t).booleanValue();
                    } catch (Throwable e) {
                        // Routes the predicate failure to this subscriber's onError, which sets
                        // done and forwards it downstream.
                        Exceptions.throwOrReport(e, this, t);
                        return;
                    }

                    // The first match settles the answer as !inverse, and unsubscribing stops
                    // further upstream items.
                    if(b) {
                        this.done = true;
                        parent.setValue(Boolean.valueOf(!OperatorAny.this.inverse));
                        this.unsubscribe();
                    }
                }

            }

            @Override
            public void onError(Throwable t) {
                if(!this.done) {
                    this.done = true;
                    child.onError(t);
                } else {
                    // A value was already set, so a late error goes to the global Rx hook instead
                    // of the child.
                    RxJavaHooks.onError(t);
                }
            }

            @Override
            public void onCompleted() {
                if(!this.done) {
                    this.done = true;
                    // With no match, the result is FALSE if any item arrived, and inverse only for
                    // an empty stream.
                    if(this.hasItems) {
                        parent.setValue(Boolean.FALSE);
                    } else {
                        parent.setValue(Boolean.valueOf(OperatorAny.this.inverse));
                    }
                }

            }
        };
        child.add(s);
        child.setProducer(parent);
        return s;
    }
}
