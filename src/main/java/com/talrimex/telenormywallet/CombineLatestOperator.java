/*
 * Pairs each upstream item with the latest item from a second source and sends the combiner's
 * result to a serialized child. The second source only updates a shared latest-value cell. Output
 * is produced only for upstream items that arrive after the source has emitted something.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func2;
import rx.observers.SerializedSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestOperator<T, U, R> implements rx.Observable.Operator<R, T> {
	public final rx.Observable<? extends U> source;

	public final Func2<? super T, ? super U, ? extends R> combiner;

	public static final Object NO_VALUE = new Object();

	public CombineLatestOperator(rx.Observable<? extends U> source, Func2<? super T, ? super U, ? extends R> combiner) {
		this.source = source;
		this.combiner = combiner;
	}

	@Override
	public Subscriber<? super T> call(Subscriber<? super R> child) {
		final SerializedSubscriber<R> s = new SerializedSubscriber<R>(child, false);
		child.add(s); // hook up for unsubscription
		// Holds NO_VALUE until the second source emits; upstream items seen before then are
		// dropped, not combined.
		final AtomicReference<Object> latest = new AtomicReference<Object>(NO_VALUE);

		Subscriber<T> first = new Subscriber<T>(s, true) {
			@Override
			public void onNext(T t) {
				@SuppressWarnings("unchecked")
				U u = (U) latest.get();
				if (u != NO_VALUE) {
					try {
						R r = combiner.call(t, u);
						s.onNext(r);
					} catch (Throwable e) {
						Exceptions.throwOrReport(e, this);
					}
				}
			}

			@Override
			public void onCompleted() {
				s.onCompleted();
				s.unsubscribe();
			}

			@Override
			public void onError(Throwable e) {
				s.onError(e);
				s.unsubscribe();
			}
		};
		@SuppressWarnings("unchecked")
		Subscriber<U> second = new Subscriber<U>() {
			@Override
			public void onCompleted() {
				// If the second source finished without a value, no upstream item can ever be
				// combined, so the output ends; otherwise later upstream items keep combining with
				// its last value.
				if (latest.get() == NO_VALUE) {
					s.onCompleted();
					s.unsubscribe();
				}
			}

			@Override
			public void onError(Throwable e) {
				s.onError(e);
				s.unsubscribe();
			}

			@Override
			public void onNext(U t) {
				latest.set(t);
			}
		};

		s.add(first);
		s.add(second);

		source.unsafeSubscribe(second);

		return first;
	}
}
