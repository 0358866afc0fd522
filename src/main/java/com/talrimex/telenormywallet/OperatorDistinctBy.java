package com.talrimex.telenormywallet;

import java.util.HashSet;
import java.util.Set;

import rx.internal.util.UtilityFunctions;

/**
 * Passes on only the first value for each key the mapper returns, using equals and hashCode of the
 * key. The set keeps every distinct key until the stream terminates.
 */
public final class OperatorDistinctBy<T, U> implements rx.Observable.Operator<T, T> {
    public final rx.functions.Func1<? super T, ? extends U> mapper;

    /**
     * Returns the shared operator instance whose key is the value itself.
     *
     * @param <T> the value type
     * @return the shared operator instance
     */
    @SuppressWarnings("unchecked")
    public static <T> OperatorDistinctBy<T, T> identity() {
        return (OperatorDistinctBy<T, T>)InstanceHolder.INSTANCE;
    }

    public OperatorDistinctBy(rx.functions.Func1<? super T, ? extends U> mapper) {
        this.mapper = mapper;
    }

    @Override
    public rx.Subscriber<? super T> call(final rx.Subscriber<? super T> t) {
        return new rx.Subscriber<T>(t) {
            public Set<U> seen = new HashSet<U>();

            @Override
            public void onNext(T value) {
                U key = mapper.call(value);
                if (seen.add(key)) {
                    t.onNext(value);
                } else {
                    // a duplicate was dropped, so ask upstream for one more
                    request(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The key set is dropped on terminal events, so the keys are not held after the
                // stream ends.
                seen = null;
                t.onError(e);
            }

            @Override
            public void onCompleted() {
                seen = null;
                t.onCompleted();
            }

        };
    }

    /** Holder of the singleton instance. */
    public static final class InstanceHolder {
        /** The singleton instance. */
        public static final OperatorDistinctBy<?, ?> INSTANCE
                = new OperatorDistinctBy<>(UtilityFunctions.identity());
    }

}
