/*
 * Immutable holder of seven typed observables, exposed both as public fields and as accessors of
 * the same names. It subscribes to nothing and joins nothing, so how the sources are combined is
 * left to the operator that reads them. Source n keeps type parameter Tn, so each position keeps
 * its own element type.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.joins.Pattern;

/**
 * The seven sources CombinedSevenSourceOperator reads (rx.joins.Pattern7, which
 * SixSourceCombiner.append builds, keeps its sources package-private).
 */
public final class SevenSourceCombiner<T1, T2, T3, T4, T5, T6, T7> implements Pattern {
    public final Observable<T1> source1;
    public final Observable<T2> source2;
    public final Observable<T3> source3;
    public final Observable<T4> source4;
    public final Observable<T5> source5;
    public final Observable<T6> source6;
    public final Observable<T7> source7;

    /**
     * Each source is stored as given, in the order passed, with source1 first.
     */
    public SevenSourceCombiner(Observable<T1> source1, Observable<T2> source2, Observable<T3> source3, Observable<T4> source4,
            Observable<T5> source5, Observable<T6> source6, Observable<T7> source7) {
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
        this.source6 = source6;
        this.source7 = source7;
    }

    public Observable<T1> source1() {
        return source1;
    }

    public Observable<T2> source2() {
        return source2;
    }

    public Observable<T3> source3() {
        return source3;
    }

    public Observable<T4> source4() {
        return source4;
    }

    public Observable<T5> source5() {
        return source5;
    }

    public Observable<T6> source6() {
        return source6;
    }

    public Observable<T7> source7() {
        return source7;
    }
}
