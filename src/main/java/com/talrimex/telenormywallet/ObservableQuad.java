package com.talrimex.telenormywallet;

import rx.Observable;

/**
 * Four sources joined with and(), as ObservableTriple.append builds them.
 */
public final class ObservableQuad<T1, T2, T3, T4> implements CombinableSources {
    public final Observable<T1> first;
    public final Observable<T2> second;
    public final Observable<T3> third;
    public final Observable<T4> fourth;

    public ObservableQuad(Observable<T1> first, Observable<T2> second, Observable<T3> third, Observable<T4> fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
