package com.talrimex.telenormywallet;

import rx.Subscriber;

/**
 * An operator which hands back the same subscriber that it receives.
 */
public final class IdentityOperator<T> implements rx.Observable.Operator<T, T> {

    /**
     * The instance is created only when Holder is first touched, that is, on the first
     * getInstance() call.
     */
    public static final class Holder {
        public static final IdentityOperator<Object> INSTANCE = new IdentityOperator<>();
    }

    public static <T> IdentityOperator<T> getInstance() {
        // One instance serves every T because call() returns its argument untouched and keeps no
        // state.
        return (IdentityOperator<T>) Holder.INSTANCE;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> o) {
        return o;
    }
}
