package com.talrimex.telenormywallet;

public class DelaySubscriber extends DownstreamSubscriber {
    public final DelayOperator delayOperator;
    public final rx.d.a worker;
    public final DownstreamSubscriber downstream;
    public boolean done;

    public DelaySubscriber(DelayOperator delayOperator, DownstreamSubscriber subscriber, rx.d.a worker, DownstreamSubscriber downstream) {
        super(subscriber);
        this.delayOperator = delayOperator;
        this.worker = worker;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        // Completion is scheduled with the same delay as the items.
        worker.I(new DelayCompleteAction(this), delayOperator.delay, delayOperator.unit);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are not delayed. They are scheduled right away and can arrive before items still
        // waiting.
        worker.r(new DelayErrorAction(this, e));
    }

    @Override
    public void onNext(Object o) {
        worker.I(new DelayNextAction(this, o), delayOperator.delay, delayOperator.unit);
    }
}
