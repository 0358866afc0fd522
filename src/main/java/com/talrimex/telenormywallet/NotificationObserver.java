/*
 * Turns each Observer callback into an RxJava Notification and passes it to one Action1, so a
 * single function handles next values, the error and completion in the order they arrive.
 */
package com.talrimex.telenormywallet;

import rx.Observer;
import rx.functions.Action1;

import rx.Notification;

public final class NotificationObserver<T> implements Observer<T> {

    public final Action1<Notification<? super T>> subscriber;

    public NotificationObserver(Action1<Notification<? super T>> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
        subscriber.call(Notification.createOnCompleted());
    }

    @Override
    public void onError(Throwable t) {
        subscriber.call(Notification.createOnError(t));
    }

    @Override
    public void onNext(T o) {
        subscriber.call(Notification.createOnNext(o));
    }
}
