/*
 * Join pattern over six observables from the RxJava joins API. It stores the six sources and can
 * either grow into a seven-source pattern through append or become a plan through combine, which
 * pairs this pattern with a six-argument selector. append and combine both throw
 * NullPointerException on a null argument before building anything. The constructor does not check
 * its sources.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.functions.Func6;
import rx.joins.Pattern;
import rx.joins.Pattern7;
import rx.joins.Plan0;

import java.util.Objects;

public final class SixSourceCombiner<T1, T2, T3, T4, T5, T6> implements Pattern {
    public final Observable<T1> source1;
    public final Observable<T2> source2;
    public final Observable<T3> source3;
    public final Observable<T4> source4;
    public final Observable<T5> source5;
    public final Observable<T6> source6;

    public SixSourceCombiner(Observable<T1> cVar, Observable<T2> cVar2, Observable<T3> cVar3, Observable<T4> cVar4, Observable<T5> cVar5, Observable<T6> cVar6) {
        this.source1 = cVar;
        this.source2 = cVar2;
        this.source3 = cVar3;
        this.source4 = cVar4;
        this.source5 = cVar5;
        this.source6 = cVar6;
    }

    /**
     * Returns a new Pattern7 holding the same six sources in the same order, with the new source
     * last; this pattern itself is left unchanged.
     */
    public <T7> Pattern7<T1, T2, T3, T4, T5, T6, T7> append(Observable<T7> cVar) {
        Objects.requireNonNull(cVar);
        return new Pattern7<>(this.source1, this.source2, this.source3, this.source4, this.source5, this.source6, cVar);
    }

    public Observable<T1> getSource1() {
        return this.source1;
    }

    public Observable<T2> getSource2() {
        return this.source2;
    }

    public Observable<T3> getSource3() {
        return this.source3;
    }

    public Observable<T4> getSource4() {
        return this.source4;
    }

    public Observable<T5> getSource5() {
        return this.source5;
    }

    public Observable<T6> getSource6() {
        return this.source6;
    }

    /**
     * The returned plan is a CombinedOperator that holds this pattern together with the selector
     * function.
     */
    public <R> Plan0<R> combine(Func6<T1, T2, T3, T4, T5, T6, R> function6) {
        Objects.requireNonNull(function6);
        return new CombinedOperator<>(this, function6);
    }
}
