package com.talrimex.telenormywallet;

import rx.Observable;

/**
 * Two sources joined with and(), waiting to be turned into a plan.
 */
public final class Pattern2<T1, T2> implements CombinableSources {
    public final Observable<T1> first;
    public final Observable<T2> second;

    public Pattern2(Observable<T1> first, Observable<T2> second) {
        this.first = first;
        this.second = second;
    }
}
