/*
 * Debounce for RxJava 1: each value replaces the pending one and restarts a timer. A value reaches
 * downstream only if no newer one arrives within the timeout. DebounceState keeps the pending
 * value and an index under its own lock. Each timer carries the index it was scheduled with, and
 * it does nothing once the index has moved on.
 */
package com.talrimex.telenormywallet;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.observers.SerializedSubscriber;
import rx.subscriptions.SerialSubscription;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

public final class DebounceOperator<T> implements Observable.Operator<T, T> {
	public final long timeout;
	public final TimeUnit unit;
	public final Scheduler scheduler;

	public DebounceOperator(long timeout, TimeUnit unit, Scheduler scheduler) {
		this.timeout = timeout;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public Subscriber<? super T> call(Subscriber<? super T> t1) {
		Scheduler.Worker worker = scheduler.createWorker();
		final SerializedSubscriber<T> serial = new SerializedSubscriber<T>(t1);
		// Holds only the latest timer; setting a new one unsubscribes the one before it.
		final SerialSubscription slot = new SerialSubscription();

		serial.add(worker);
		serial.add(slot);

		return new DebounceSubscriber<T>(this, t1, slot, worker, serial);
	}

	public static final class DebounceState<T> {
		public int index;
		public T value;
		public boolean emitting;
		public boolean hasValue;
		public boolean completed;

		public synchronized void reset() {
			// Advancing the index makes every emitter that is already scheduled stale.
			index++;
			value = null;
			hasValue = false;
		}

		// Emits the pending value only if no newer value arrived since it was scheduled.
		public void emitIfCurrent(int index, final Subscriber<T> child, final Subscriber<?> self) {
			final T value;
			synchronized (this) {
				if (emitting || !hasValue || index != this.index) {
					return;
				}
				value = this.value;
				this.value = null;
				hasValue = false;
				// While emitting is set, a completion only marks completed, and this call then
				// sends onCompleted after onNext.
				emitting = true;
			}
			try {
				child.onNext(value);
			} catch (Throwable e) {
				Exceptions.throwOrReport(e, self, value);
				return;
			}
			synchronized (this) {
				if (!completed) {
					emitting = false;
					return;
				}
			}
			child.onCompleted();
		}

		public void completeDebounced(Subscriber<T> child, final Subscriber<?> self) {
			final T value;
			final boolean hasValue;
			synchronized (this) {
				if (emitting) {
					completed = true;
					return;
				}
				value = this.value;
				hasValue = this.hasValue;
				this.value = null;
				this.hasValue = false;
				emitting = true;
			}
			if (hasValue) {
				try {
					child.onNext(value);
				} catch (Throwable e) {
					Exceptions.throwOrReport(e, self, value);
					return;
				}
			}
			child.onCompleted();
		}

		public synchronized int setValue(T t) {
			value = t;
			hasValue = true;
			// Returns the new index; for example, 4 becomes 5. A later value makes it 6, so the
			// emitter holding 5 does nothing.
			return ++index;
		}
	}
}
