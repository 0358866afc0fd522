package com.talrimex.telenormywallet;

/**
 * Base of a holder for values of type T, given a flag when made (RecordHolder passes false).
 * Written with only the members its callers use.
 */
public abstract class BaseHolder<T> {

    /**
     * Fixed when the holder is made; there is no setter.
     */
    public final boolean flag;

    public BaseHolder(boolean flag) {
        this.flag = flag;
    }
}
