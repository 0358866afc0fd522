/*
 * Wraps an RxJava SequentialSubscription so that one Subscription slot can be swapped over time
 * and unsubscribed through the holder.
 */
package com.talrimex.telenormywallet;

import rx.Subscription;

import rx.internal.subscriptions.SequentialSubscription;

public final class SerialSubscriptionHolder implements Subscription {

	public final SequentialSubscription sequentialSubscription;

	public Subscription getCurrent(){
		return sequentialSubscription.current();
	}

	public SerialSubscriptionHolder() {
		sequentialSubscription = new SequentialSubscription();
	}

	public void replaceSubscription(Subscription newSubscription) {
		// Null is rejected here before it reaches the inner container.
		if(newSubscription == null){ throw new IllegalArgumentException("Subscription can not be null");}
		sequentialSubscription.replace(newSubscription);
	}


	@Override
	public boolean isUnsubscribed() {
		return sequentialSubscription.isUnsubscribed();
	}

	@Override
	public void unsubscribe() {
		// isUnsubscribed and getCurrent delegate to the same inner container and so reflect its
		// state.
		sequentialSubscription.unsubscribe();
	}
}
