/*
 * Holds three observables as a join pattern that can grow by one source or be turned into a plan.
 * append returns a four-source Pattern4, and combineLatest wraps op with a Pattern3 of the same
 * three sources into a Plan3. Both methods reject a null argument with NullPointerException before
 * building anything.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.functions.Func3;
import rx.joins.Pattern;
import rx.joins.Pattern3;
import rx.joins.Pattern4;
import rx.joins.Plan0;
import rx.joins.Plan3;

import static java.util.Objects.requireNonNull;

public final class ObservableTriple<T1, T2, T3> implements Pattern {

    public final Observable<T1> first;
    public final Observable<T2> second;
    public final Observable<T3> third;

    public ObservableTriple(Observable<T1> first, Observable<T2> second, Observable<T3> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public <T4> Pattern4<T1, T2, T3, T4> append(Observable<T4> fourth){
        requireNonNull(fourth);
        return new Pattern4<>(first, second, third, fourth);
    }

    public Observable<T1> getFirst() {
        return first;
    }

    public Observable<T2> getSecond() {
        return second;
    }

    public Observable<T3> getThird() {
        return third;
    }

    public <R> Plan0<R> combineLatest(Func3<T1, T2, T3, R> op){
        requireNonNull(op);
        return new Plan3<>(new Pattern3<>(first, second, third), op);
    }
}
