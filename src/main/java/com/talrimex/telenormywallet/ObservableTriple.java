package com.talrimex.telenormywallet;

import static java.util.Objects.requireNonNull;

/**
 * append and combineLatest reject null with NullPointerException before building anything. The
 * constructor accepts its three sources unchecked.
 */
public final class ObservableTriple<T1, T2, T3> implements CombinableSources {

    public final rx.c<T1> first;
    public final rx.c<T2> second;
    public final rx.c<T3> third;

    public ObservableTriple(rx.c<T1> first, rx.c<T2> second, rx.c<T3> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public <T4> ObservableQuad<T1, T2, T3, T4> append(rx.c<T4> fourth){
        requireNonNull(fourth);
        return new ObservableQuad<>(first, second, third, fourth);
    }

    public rx.c<T1> getFirst() {
        return first;
    }

    public rx.c<T2> getSecond() {
        return second;
    }

    public rx.c<T3> getThird() {
        return third;
    }

    public <R> CombineLatestBase<R> combineLatest(TriFunction<T1, T2, T3, R> op){
        requireNonNull(op);
        return new CombineLatestOperator<>(this, op);
    }
}
