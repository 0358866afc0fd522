/*
 * Wraps an Observable and exposes the RxJava join-pattern operators. joinWith combines this source
 * with another into a pattern, createPlan turns this source and a selector into a plan, and the
 * static whenN methods merge plans into one PlanObservable. The joins library emits from a plan
 * once every source in its pattern has produced a value, so the plans passed to a when call
 * compete for the values arriving from their sources.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.functions.Func1;
import rx.joins.Pattern2;
import rx.joins.Plan0;
import rx.joins.operators.OperatorJoinPatterns;

/**
 * Thin holder around an Observable value. It adds join-pattern entry points that delegate to
 * OperatorJoinPatterns.
 */
public final class PlanObservable<T> {

    /**
     * The wrapped source. The constructor does not check it for null.
     */
    public final Observable<T> observable;

    public PlanObservable(Observable<T> o) {
        this.observable = o;
    }

    /**
     * Same as the constructor, usable with generic inference.
     */
    public static <T> PlanObservable<T> of(Observable<T> v) {
        return new PlanObservable<T>(v);
    }


    /**
     * Each whenN overload passes its plans to OperatorJoinPatterns.when in the given order, then wraps
     * the result with Observable.create.
     */
    public static final <R> PlanObservable<R> when1(Plan0<R> plan) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan)));
    }

    public static final <R> PlanObservable<R> when2(Plan0<R> plan, Plan0<R> plan2) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2)));
    }

    public static final <R> PlanObservable<R> when3(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3)));
    }

    public static final <R> PlanObservable<R> when4(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3, Plan0<R> plan4) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3, plan4)));
    }

    public static final <R> PlanObservable<R> when5(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3, Plan0<R> plan4, Plan0<R> plan5) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3, plan4, plan5)));
    }

    public static final <R> PlanObservable<R> when6(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3, Plan0<R> plan4, Plan0<R> plan5, Plan0<R> plan6) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6)));
    }

    public static final <R> PlanObservable<R> when7(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3, Plan0<R> plan4, Plan0<R> plan5, Plan0<R> plan6, Plan0<R> plan7) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6, plan7)));
    }

    public static final <R> PlanObservable<R> when8(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3, Plan0<R> plan4, Plan0<R> plan5, Plan0<R> plan6, Plan0<R> plan7, Plan0<R> plan8) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6, plan7, plan8)));
    }

    public static final <R> PlanObservable<R> when9(Plan0<R> plan, Plan0<R> plan2, Plan0<R> plan3, Plan0<R> plan4, Plan0<R> plan5, Plan0<R> plan6, Plan0<R> plan7, Plan0<R> plan8, Plan0<R> plan9) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6, plan7, plan8, plan9)));
    }

    public static final <R> PlanObservable<R> whenIterable(Iterable<? extends Plan0<R>> plans) {
        // Fails fast with a message naming the argument, before OperatorJoinPatterns receives the
        // iterable.
        if (plans == null) {
            throw new NullPointerException("plans");
        }
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plans)));
    }

    /**
     * Varargs form of the same operation, with no null check before delegating.
     */
    public static final <R> PlanObservable<R> whenArray(Plan0<R>... plans) {
        return PlanObservable.of(Observable.create(OperatorJoinPatterns.when(plans)));
    }

    /**
     * Pairs this source with another. The pattern matches when both have produced a value, and
     * further and calls can extend it.
     */
    public final <T2> Pattern2<T, T2> joinWith(Observable<T2> right){
        return OperatorJoinPatterns.and(observable, right);
    }

    /**
     * Makes a one-source plan that maps each value from this observable through the selector.
     */
    public final <R> Plan0<R> createPlan(Func1<T,R> selector) {
        return OperatorJoinPatterns.then(observable, selector);
    }

    /**
     * Returns the wrapped observable itself, not a copy.
     */
    public Observable<T> getObservable(){
        return observable;
    }
}
