/*
 * RxJava 1 operator that passes every event through unchanged but runs upstream unsubscription on
 * the given scheduler. The wrapper returned to upstream forwards everything to the downstream
 * subscriber. When downstream unsubscribes, a task on a fresh scheduler worker unsubscribes the
 * wrapper and then the worker.
 */
package com.talrimex.telenormywallet;

import rx.Producer;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class UnsubscribeOnOperator<T> implements rx.Observable.Operator<T, T> {
    public final rx.Scheduler scheduler;

    public UnsubscribeOnOperator(rx.Scheduler scheduler) {
        this.scheduler = scheduler;
    }


    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
        // Created without a parent subscriber, so downstream unsubscription does not reach it
        // directly; only the scheduled task below ends it.
        final Subscriber<T> wrapper = new Subscriber<T>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T v) {
                subscriber.onNext(v);
            }

            @Override
            public void setProducer(Producer p) {
                // Passing the producer to downstream lets downstream's requests drive upstream
                // backpressure.
                subscriber.setProducer(p);
            }
        };

        subscriber.add(Subscriptions.create(new CompleteAction() {
                            @Override
                            public void call() {
                                final rx.Scheduler.Worker innerWorker = scheduler.createWorker();
                                innerWorker.schedule(new CompleteAction() {
                                    @Override
                                    public void call() {
                                        wrapper.unsubscribe();
                                        // Unsubscribing the worker after the wrapper releases it;
                                        // one worker is made for each downstream unsubscription.
                                        innerWorker.unsubscribe();
                                    }
                                });
                            }
                        }));

        return wrapper;
    }


}
