/*
 * For each item of the main source, emits the zipper's result over that item and the latest value
 * of every other source. This happens only once each other source has sent at least one value.
 * call gathers the other sources and subscribes them through ZipInnerSubscriber before subscribing
 * the main source. All of them write into one atomic array, with slot 0 for the main item and a
 * counter of other slots still empty. An error, completion of the main source, or completion of
 * another source that never sent a value ends the stream.
 */
package com.talrimex.telenormywallet;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.FuncN;
import rx.observers.SerializedSubscriber;
import rx.plugins.RxJavaHooks;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.Observable;

public final class ZipOperator<T, R> implements Observable.OnSubscribe<R> {
	public final Observable<T> source;
	public final Observable<?>[] sources;
	public final Iterable<Observable<?>> sourcesIterable;
	public final FuncN<R> zipper;

	public ZipOperator(Observable<T> source, Observable<?>[] sources, Iterable<Observable<?>> sourcesIterable, FuncN<R> zipper) {
		this.source = source;
		this.sources = sources;
		this.sourcesIterable = sourcesIterable;
		this.zipper = zipper;
	}

	@Override
	public void call(Subscriber<? super R> t1) {
		final SerializedSubscriber<R> serial = new SerializedSubscriber<R>(t1);
		Observable<?>[] sources = this.sources;
		int length;
		if (sources != null) {
			length = sources.length;
		} else {
			sources = new Observable<?>[8];
			length = 0;
			for (Observable<?> observable : this.sourcesIterable) {
				if (length == sources.length) {

					// Grows by a quarter when full: 8 slots become 10, then 12, then 15.
					sources = Arrays.copyOf(sources, (length >> 2) + length);
				}
				sources[length++] = observable;
			}
		}

		ZipSubscriber<T, R> main = new ZipSubscriber<T, R>(t1, zipper, length);
		serial.add(main);

		for (int i = 0; i < length; i++) {
			if (serial.isUnsubscribed()) {
				return;
			}

			// slot 0 belongs to the main source, the other sources use slots 1..length
			ZipInnerSubscriber inner = new ZipInnerSubscriber(main, i + 1);
			main.add(inner);

			Observable<?> o = sources[i];

			o.unsafeSubscribe(inner);
		}

		// The main source comes last, so values the other sources emit while being subscribed are
		// already stored.
		source.unsafeSubscribe(main);
	}

	public static final class ZipInnerSubscriber extends Subscriber<Object> {
		public final ZipSubscriber<?, ?> parent;
		public final int index;

		public ZipInnerSubscriber(ZipSubscriber<?, ?> parent, int index) {
			this.parent = parent;
			this.index = index;
		}

		@Override
		public void onCompleted() {
			parent.innerCompleted(index);
		}

		@Override
		public void onError(Throwable e) {
			parent.innerError(index, e);
		}

		@Override
		public void onNext(Object o) {
			parent.innerNext(index, o);
		}
	}

	public static final class ZipSubscriber<T, R> extends Subscriber<T> {
		/**
		 * Marks a slot that has received no value yet, so even a null value counts as received.
		 */
		public static final Object EMPTY = new Object();
		public final Subscriber<? super R> child;
		public final FuncN<R> zipper;
		public final AtomicReferenceArray<Object> values;
		public final AtomicInteger remaining;
		public boolean done;

		public ZipSubscriber(Subscriber<? super R> child, FuncN<R> zipper, int size) {
			this.child = child;
			this.zipper = zipper;
			AtomicReferenceArray<Object> values = new AtomicReferenceArray<Object>(size + 1);
			for (int i = 0; i <= size; i++) {
				values.lazySet(i, EMPTY);
			}
			this.values = values;
			this.remaining = new AtomicInteger(size);
			// Requests nothing up front. setProducer hands the main source's producer to
			// downstream, so downstream's requests reach it directly.
			request(0);
		}

		public void innerNext(int index, Object value) {
			// Only the first value in a slot decrements remaining; with two other sources it goes
			// 2, 1, 0 and then stays 0.
			if (values.getAndSet(index, value) == EMPTY) {
				remaining.decrementAndGet();
			}
		}

		public void innerError(int index, Throwable e) {
			onError(e);
		}

		public void innerCompleted(int index) {
			if (values.get(index) == EMPTY) {
				onCompleted();
			}
		}

		@Override
		public void onNext(T t) {
			if (done) {
				return;
			}
			// Until every slot has a value, the main item is dropped and one more is requested in
			// its place.
			if (remaining.get() == 0) {
				AtomicReferenceArray<Object> values = this.values;
				int i = values.length();
				values.lazySet(0, t);

				Object[] os = new Object[values.length()];

				for (int index = 0; index < i; index++) {
					os[index] = values.get(index);
				}
				R value;

				try {
					value = zipper.call(os);
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					onError(ex);
					return;
				}
				child.onNext(value);
			} else {
				request(1);
			}
		}

		@Override
		public void setProducer(Producer p) {
			super.setProducer(p);
			child.setProducer(p);
		}

		@Override
		public void onCompleted() {
			if (done) {
				return;
			}
			done = true;
			unsubscribe();
			child.onCompleted();
		}

		@Override
		public void onError(Throwable e) {
			if (done) {
				// A terminal event was already sent, so a later error goes to the global hook.
				RxJavaHooks.onError(e);
				return;
			}
			done = true;
			unsubscribe();
			child.onError(e);
		}
	}
}
