/*
 * Timer task of the debounce: when run, it emits the pending value only if its index is still the
 * latest.
 */
package com.talrimex.telenormywallet;

public class DebounceEmitter implements CompleteAction {
	public final DebounceSubscriber subscriber;
	public final int index;

	public DebounceEmitter(DebounceSubscriber subscriber, int index) {
		this.subscriber = subscriber;
		this.index = index;
	}

	@Override
	public void call() {
		subscriber.state.emitIfCurrent(index, subscriber.serial, subscriber.self);
	}
}
