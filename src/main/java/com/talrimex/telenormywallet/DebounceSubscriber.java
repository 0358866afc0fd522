/*
 * Upstream side of the debounce. onNext stores the value and schedules an emitter for the timeout
 * in the shared slot. Completion flushes the pending value, and errors go straight downstream.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.observers.SerializedSubscriber;
import rx.subscriptions.SerialSubscription;

import rx.Scheduler;

public class DebounceSubscriber<T> extends Subscriber {
	public final SerialSubscription slot;
	public final DebounceOperator<T> operator;
	public final DebounceOperator.DebounceState<T> state;
	public final Scheduler.Worker worker;
	public final SerializedSubscriber serial;
	public final Subscriber<?> self = this;

	public DebounceSubscriber(DebounceOperator<T> operator, Subscriber<? super T> t1, SerialSubscription slot, Scheduler.Worker worker, SerializedSubscriber child) {
		super(t1);
		this.state = new DebounceOperator.DebounceState<T>();
		this.operator = operator;
		this.slot = slot;
		this.worker = worker;
		this.serial = child;
	}

	@Override
	public void onStart() {
		// Takes everything upstream sends, since only the latest value is kept.
		request(Long.MAX_VALUE);
	}

	@Override
	public void onCompleted() {
		state.completeDebounced(serial, self);
	}

	@Override
	public void onError(Throwable throwable) {
		serial.onError(throwable);
		unsubscribe();
		// The reset advances the index so that a timer still queued cannot emit after the error.
		state.reset();
	}

	@Override
	public void onNext(Object o) {
		T t = (T) o;
		int index = state.setValue(t);
		slot.set(worker.schedule(new DebounceEmitter(this, index), operator.timeout, operator.unit));
	}
}
