/*
 * RxJava 1 operator that forwards items only while the downstream has unmet demand. It drops the
 * rest and passes each dropped item to the optional onDrop action. The installed producer only
 * adds requests to a shared counter, and the inner subscriber asks upstream for everything and
 * spends one unit of that counter per forwarded item. A done flag lets only the first terminal
 * event through.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.internal.operators.BackpressureUtils;
import rx.plugins.RxJavaHooks;

import java.util.concurrent.atomic.AtomicLong;

public class OperatorOnBackpressureDrop<T> implements Observable.Operator<T, T> {
	public final Action1<? super T> onDrop;

	public OperatorOnBackpressureDrop() {
		this(null);
	}

	public OperatorOnBackpressureDrop(Action1<? super T> onDrop) {
		this.onDrop = onDrop;
	}

	@Override
	public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
		final AtomicLong requested = new AtomicLong();
		subscriber.setProducer(new Producer() {
			@Override
			public void request(long n) {
				// getAndAddRequest caps the running total at Long.MAX_VALUE instead of letting it
				// overflow.
				BackpressureUtils.getAndAddRequest(requested, n);
			}
		});

		return new Subscriber<T>(subscriber) {
			public boolean done;

			@Override
			public void onCompleted() {
				if (!done) {
					done = true;
					subscriber.onCompleted();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (!done) {
					done = true;
					subscriber.onError(e);
				} else {
					// An error that arrives after termination goes to the global RxJavaHooks
					// handler instead of downstream.
					RxJavaHooks.onError(e);
				}
			}

			@Override
			public void onNext(T t) {
				if (done) {
					return;
				}
				// For example, after request(2) the first two items pass and the counter reaches
				// 0, so a third item is dropped until more is requested.
				if (requested.get() > 0) {
					subscriber.onNext(t);
					requested.decrementAndGet();
				} else {
					if (onDrop != null) {
						try {
							onDrop.call(t);
						} catch (Throwable e) {
							// throwOrReport rethrows fatal errors and otherwise sends the failure,
							// with the item attached, to this subscriber's onError.
							Exceptions.throwOrReport(e, this, t);
						}
					}
				}
			}

			@Override
			public void onStart() {
				// Upstream is asked for an unbounded amount, so limiting happens only in onNext.
				request(Long.MAX_VALUE);
			}
		};
	}

	public static final class Holder {
		public static final OperatorOnBackpressureDrop<Object> INSTANCE = new OperatorOnBackpressureDrop<>();
	}

	/**
	 * Shared instance with no onDrop action. The unchecked cast relies on the operator holding no
	 * per-type state outside call.
	 */
	public static <T> OperatorOnBackpressureDrop<T> instance() {
		return (OperatorOnBackpressureDrop<T>) Holder.INSTANCE;
	}
}
