package com.talrimex.telenormywallet;

import rx.Observable;
import rx.functions.Func1;

/**
 * Thin holder around an Observable value. It adds join-pattern entry points that delegate to
 * JoinPatterns.
 */
public final class PlanObservable<T> {

    public final Observable<T> observable;

    public PlanObservable(Observable<T> o) {
        this.observable = o;
    }

    public static <T> PlanObservable<T> of(Observable<T> v) {
        return new PlanObservable<T>(v);
    }


    /**
     * Each whenN overload passes its plans to JoinPatterns.when in the given order, then wraps the
     * result with Observable.l1.
     */
    public static final <R> PlanObservable<R> when1(Plan<R> plan) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan)));
    }

    public static final <R> PlanObservable<R> when2(Plan<R> plan, Plan<R> plan2) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2)));
    }

    public static final <R> PlanObservable<R> when3(Plan<R> plan, Plan<R> plan2, Plan<R> plan3) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3)));
    }

    public static final <R> PlanObservable<R> when4(Plan<R> plan, Plan<R> plan2, Plan<R> plan3, Plan<R> plan4) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3, plan4)));
    }

    public static final <R> PlanObservable<R> when5(Plan<R> plan, Plan<R> plan2, Plan<R> plan3, Plan<R> plan4, Plan<R> plan5) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3, plan4, plan5)));
    }

    public static final <R> PlanObservable<R> when6(Plan<R> plan, Plan<R> plan2, Plan<R> plan3, Plan<R> plan4, Plan<R> plan5, Plan<R> plan6) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6)));
    }

    public static final <R> PlanObservable<R> when7(Plan<R> plan, Plan<R> plan2, Plan<R> plan3, Plan<R> plan4, Plan<R> plan5, Plan<R> plan6, Plan<R> plan7) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6, plan7)));
    }

    public static final <R> PlanObservable<R> when8(Plan<R> plan, Plan<R> plan2, Plan<R> plan3, Plan<R> plan4, Plan<R> plan5, Plan<R> plan6, Plan<R> plan7, Plan<R> plan8) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6, plan7, plan8)));
    }

    public static final <R> PlanObservable<R> when9(Plan<R> plan, Plan<R> plan2, Plan<R> plan3, Plan<R> plan4, Plan<R> plan5, Plan<R> plan6, Plan<R> plan7, Plan<R> plan8, Plan<R> plan9) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plan, plan2, plan3, plan4, plan5, plan6, plan7, plan8, plan9)));
    }

    public static final <R> PlanObservable<R> whenIterable(Iterable<? extends Plan<R>> plans) {
        // Fails fast with a message naming the argument, before JoinPatterns receives the
        // iterable.
        if (plans == null) {
            throw new NullPointerException("plans");
        }
        return PlanObservable.of(Observable.create(JoinPatterns.whenAll(plans)));
    }

    /**
     * Varargs form for any number of plans. It uses the same path as the fixed-arity overloads.
     */
    public static final <R> PlanObservable<R> whenArray(Plan<R>... plans) {
        return PlanObservable.of(Observable.create(JoinPatterns.when(plans)));
    }

    /**
     * Pairs this source with a second one into a two-source pattern.
     */
    public final <T2> Pattern2<T, T2> joinWith(Observable<T2> right){
        return JoinPatterns.and(observable, right);
    }

    /**
     * Builds a plan that maps each value of this source through the selector.
     */
    public final <R> Plan<R> createPlan(Func1<T,R> selector) {
        return JoinPatterns.then(observable, selector);
    }

    public Observable<T> getObservable(){
        return observable;
    }
}
