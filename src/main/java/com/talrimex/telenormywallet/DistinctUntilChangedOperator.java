package com.talrimex.telenormywallet;

import rx.internal.util.UtilityFunctions;

/**
 * Passes an item on only when its key differs from the previous item's key. The first item always
 * passes.
 */
public final class DistinctUntilChangedOperator<T, U> implements rx.c.b<T, T>, PairPredicate<U, U, Boolean> {
    public final Mapper<? super T, ? extends U> keySelector;
    public final PairPredicate<? super U, ? super U, Boolean> comparator;
    @SuppressWarnings("unchecked")
    public static <T> DistinctUntilChangedOperator<T, T> identity(){
        return (DistinctUntilChangedOperator<T, T>) InstanceHolder.instance;
    }
    @SuppressWarnings("unchecked")
    @Override
    public DownstreamSubscriber<? super T> call(DownstreamSubscriber<? super T> child) {
        return new DownstreamSubscriber<T>(child) {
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
                    ErrorReporter.throwOrReport(e, child, t);
                    return;
                }
                U previousKey = previous;
                // The key is stored before the comparison, so the next item is compared with this
                // one even if this one is dropped.
                previous = key;
                if(hasPrevious){
                    boolean same;
                    try{
                        same = comparator.test(previousKey, key);
                    } catch (Throwable e){
                        ErrorReporter.throwOrReport(e, child, key);
                        return;
                    }
                    if(!same){
                        child.onNext(t);
                    } else{
                        // A dropped item is replaced by a request for one more, so filtered items
                        // do not use up downstream demand.
                        request(1);
                    }
                } else{
                    hasPrevious = true;
                    child.onNext(t);
                }
            }
        };
    }

    public DistinctUntilChangedOperator(Mapper<? super T, ? extends U> keySelector) {
        this.keySelector = keySelector;
        // Without a supplied comparator, keys are compared by test() below.
        this.comparator = this;
    }

    public DistinctUntilChangedOperator(PairPredicate<? super U, ? super U, Boolean> comparator) {
        this.keySelector = UtilityFunctions.c();
        this.comparator = comparator;
    }

    @Override
    public Boolean test(U t1, U t2) {
        // True for the same reference or for equals; null matches only null.
        return t1 == t2 || (t1 != null && t1.equals(t2));
    }

    public static final class InstanceHolder{
        public static final DistinctUntilChangedOperator<?, ?> instance = new DistinctUntilChangedOperator<>(UtilityFunctions.c());
    }
}
