package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

/**
 * A call that another thread can cancel while it runs.
 */
public interface CancellableCall<T> extends Callable<T> {
    /**
     * cancel may arrive on another thread before, during or after call().
     */
    void cancel();
}
