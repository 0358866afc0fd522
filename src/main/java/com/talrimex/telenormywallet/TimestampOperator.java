package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Timestamped;

/**
 * Pairs each value with the result of scheduler.now(), read at the moment onNext runs. Completion
 * and errors pass through unchanged.
 */
public final class TimestampOperator<T> implements Observable.Operator<Timestamped<T>, T> {
	public final Scheduler scheduler;

	public TimestampOperator(Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public Subscriber<? super T> call(final Subscriber<? super Timestamped<T>> subscriber) {
		return new Subscriber<T>(subscriber) {
			@Override
			public void onCompleted() {
				subscriber.onCompleted();
			}

			@Override
			public void onError(Throwable e) {
				subscriber.onError(e);
			}

			@Override
			public void onNext(T value) {
				subscriber.onNext(new Timestamped<>(scheduler.now(), value));
			}
		};
	}
}
