/*
 * Turns each upstream signal into an action on one worker: values and completion run after the
 * operator's delay, and errors run with no delay. The actions read and set the done flag and use
 * the downstream and worker held here.
 */
package com.talrimex.telenormywallet;

import rx.Scheduler;
import rx.Subscriber;

public class DelaySubscriber extends Subscriber {
    public final DelayOperator delayOperator;
    public final Scheduler.Worker worker;
    public final Subscriber downstream;
    public boolean done;

    public DelaySubscriber(DelayOperator delayOperator, Subscriber subscriber, Scheduler.Worker worker, Subscriber downstream) {
        // Passing the downstream to super shares its subscription list, so unsubscribing one side
        // also unsubscribes the other.
        super(subscriber);
        this.delayOperator = delayOperator;
        this.worker = worker;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        worker.schedule(new DelayCompleteAction(this), delayOperator.delay, delayOperator.unit);
    }

    @Override
    public void onError(Throwable e) {
        // With no delay, an error can run ahead of values still waiting; the done flag it sets
        // then makes those value actions skip.
        worker.schedule(new DelayErrorAction(this, e));
    }

    @Override
    public void onNext(Object o) {
        worker.schedule(new DelayNextAction(this, o), delayOperator.delay, delayOperator.unit);
    }
}
