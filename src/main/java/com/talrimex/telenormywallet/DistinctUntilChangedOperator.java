/*
 * RxJava operator that forwards an item only when its key differs from the key of the item just
 * before it. Keys come from a key selector, or are the items themselves when only a comparator is
 * given. Without a comparator, keys are compared by this class's own call method. The first item
 * always passes, and each dropped item requests one more from upstream so demand stays balanced.
 * Errors from the selector or the comparator go to the child through throwOrReport.
 */
package com.talrimex.telenormywallet;

import rx.internal.util.UtilityFunctions;

public final class DistinctUntilChangedOperator<T, U> implements rx.Observable.Operator<T, T>, rx.functions.Func2<U, U, Boolean> {
    public final rx.functions.Func1<? super T, ? extends U> keySelector;
    public final rx.functions.Func2<? super U, ? super U, Boolean> comparator;
    @SuppressWarnings("unchecked")
    public static <T> DistinctUntilChangedOperator<T, T> identity(){
        // Returns one shared instance, built lazily in InstanceHolder and cast to the caller's
        // type.
        return (DistinctUntilChangedOperator<T, T>) InstanceHolder.instance;
    }
    @SuppressWarnings("unchecked")
    @Override
    public rx.Subscriber<? super T> call(rx.Subscriber<? super T> child) {
        return new rx.Subscriber<T>(child) {
            public U previous;
            public boolean hasPrevious;
            @Override
            public void onCompleted() {
                child.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(T t) {
                U key;
                try{
                    key = keySelector.call(t);
                } catch (Throwable e){
                    rx.exceptions.Exceptions.throwOrReport(e, child, t);
                    return;
                }
                // The new key becomes previous before the comparison, so even a failing comparison
                // moves the baseline forward; keys 1, 1, 2, 1 emit the first, third and fourth
                // items.
                U previousKey = previous;
                previous = key;
                if(hasPrevious){
                    boolean same;
                    try{
                        same = comparator.call(previousKey, key);
                    } catch (Throwable e){
                        rx.exceptions.Exceptions.throwOrReport(e, child, key);
                        return;
                    }
                    if(!same){
                        child.onNext(t);
                    } else{
                        request(1);
                    }
                } else{
                    hasPrevious = true;
                    child.onNext(t);
                }
            }
        };
    }

    public DistinctUntilChangedOperator(rx.functions.Func1<? super T, ? extends U> keySelector) {
        this.keySelector = keySelector;
        // Without a supplied comparator, keys are compared by call() below.
        this.comparator = this;
    }

    public DistinctUntilChangedOperator(rx.functions.Func2<? super U, ? super U, Boolean> comparator) {
        this.keySelector = (rx.functions.Func1) UtilityFunctions.identity();
        this.comparator = comparator;
    }

    @Override
    public Boolean call(U t1, U t2) {
        // Null equals only null: (null, null) gives true, and (null, "a") gives false.
        return t1 == t2 || (t1 != null && t1.equals(t2));
    }

    public static final class InstanceHolder{
        public static final DistinctUntilChangedOperator<?, ?> instance = new DistinctUntilChangedOperator<>(UtilityFunctions.identity());
    }
}
