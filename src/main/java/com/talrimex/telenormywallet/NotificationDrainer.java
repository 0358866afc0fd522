package com.talrimex.telenormywallet;

import rx.functions.Action1;

import rx.Notification;

/**
 * A subscriber that handles the first notification of a queue on {@code drain}: a completion
 * is passed to the onCompleted callback, otherwise the head is consumed and its value passed to
 * the onNext callback.
 */
public final class NotificationDrainer<T> extends AbstractSubscriber {
	public final NotificationQueue<T> queue;
	public final Action1<T> onNext;
	public final CompleteAction onCompleted;

	/**
	 * Construct the notification drainer.
	 *
	 * @param queue the queue to drain
	 * @param onNext the onNext callback that will be called
	 * @param onCompleted the onCompleted callback that will be called
	 */
	public NotificationDrainer(final NotificationQueue<T> queue, final Action1<T> onNext, final CompleteAction onCompleted) {
		this.onNext = onNext;
		this.onCompleted = onCompleted;
		this.queue = queue;

		// The queue is the one source this plan consumes from.
		addSource(queue);
	}

	/**
	 * A completion stays queued; a value is consumed. An empty queue does nothing.
	 */
	@Override public void drain() {
		if (!queue.getQueue().isEmpty()) {
			final Notification<T> event = queue.getQueue().peek();
			if (event.isOnCompleted()) {
				onCompleted.call();
			} else {
				// Consumed before delivering the value; a completion is not consumed.
				consume();
				onNext.call(event.getValue());
			}
		}
	}

}
