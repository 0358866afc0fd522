package com.talrimex.telenormywallet;

/**
 * Pairs each value with the result of scheduler.b(), read at the moment onNext runs. Completion
 * and errors pass through unchanged.
 */
public final class TimestampOperator<T> implements rx.c.b<TimestampedValue<T>, T> {
	public final rx.d scheduler;

	public TimestampOperator(rx.d scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public DownstreamSubscriber<? super T> call(final DownstreamSubscriber<? super TimestampedValue<T>> subscriber) {
		return new DownstreamSubscriber<T>(subscriber) {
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
				subscriber.onNext(new TimestampedValue<>(scheduler.b(), value));
			}
		};
	}
}
