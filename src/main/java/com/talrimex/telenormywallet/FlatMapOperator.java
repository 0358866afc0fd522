/*
 * Maps each upstream value to an observable that acts only as a trigger. The trigger's first item
 * or its completion hands that value's index to a shared DebounceOperator.DebounceState, which
 * decides what reaches the serialized child. Upstream values and upstream completion are also
 * passed to that state. Errors go to the child and unsubscribe the outer subscriber. Inner
 * subscriptions are kept in a composite tied to the child, so unsubscribing the child cancels
 * them.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.observers.SerializedSubscriber;
import rx.subscriptions.CompositeSubscription;

public final class FlatMapOperator<T, U> implements rx.Observable.Operator<T, T> {
	public final Func1<? super T, ? extends rx.Observable<U>> mapper;

	public FlatMapOperator(Func1<? super T, ? extends rx.Observable<U>> mapper) {
		this.mapper = mapper;
	}

	@Override
	public Subscriber<? super T> call(final Subscriber<? super T> child) {
		final SerializedSubscriber<T> s = new SerializedSubscriber<T>(child);

		final CompositeSubscription csub = new CompositeSubscription();
		child.add(csub);

		return new OuterSubscriber(child, s, csub);
	}

	public class OuterSubscriber extends Subscriber {
		public final SerializedSubscriber serialized;
		public final CompositeSubscription composite;
		public final DebounceOperator.DebounceState indexer = new DebounceOperator.DebounceState();
		public final Subscriber<?> self = this;

		public OuterSubscriber(Subscriber child, SerializedSubscriber serialized, CompositeSubscription composite) {
			super(child);
			this.serialized = serialized;
			this.composite = composite;
		}

		@Override
		public void onCompleted() {
			indexer.completeDebounced(serialized, this);
		}

		@Override
		public void onError(Throwable e) {
			serialized.onError(e);
			unsubscribe();
			indexer.reset();
		}

		@Override
		public void onNext(Object t) {
			rx.Observable<U> observable;
			try {
				// A mapper failure is handed to throwOrReport and the value is not recorded.
				observable = (rx.Observable<U>) ((Func1) mapper).call(t);
			} catch (Throwable e) {
				Exceptions.throwOrReport(e, this);
				return;
			}
			// The index is taken only after mapping succeeds, so a failed mapping never becomes a
			// pending value.
			int index = indexer.setValue(t);

			InnerSubscriber subscriber = new InnerSubscriber(index);
			composite.add(subscriber);

			observable.unsafeSubscribe(subscriber);
		}

		@Override
		public void onStart() {
			// Requests unbounded upstream.
			request(Long.MAX_VALUE);
		}

		/**
		 * Subscriber of the observable returned by the mapper for one value.
		 */
		public class InnerSubscriber extends Subscriber {
			public final int index;

			public InnerSubscriber(int index) {
				this.index = index;
			}

			@Override
			public void onCompleted() {
				indexer.emitIfCurrent(index, serialized, self);
				unsubscribe();
			}

			@Override
			public void onError(Throwable e) {
				self.onError(e);
			}

			@Override
			public void onNext(Object node) {
				// Any item is treated as the trigger's completion.
				onCompleted();
			}
		}
	}
}
