package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

/**
 * Runs a cancellable call on the calling thread; cancel() reaches the call from any thread.
 */
public class CancellableTask<T> implements Callable<T> {
    public final CancellableCall<T> cancellableCall;

    public CancellableTask(CancellableCall<T> cancellableCall) {
        this.cancellableCall = cancellableCall;
    }

    @Override
    public T call() throws Exception {
        // The call runs on the calling thread, which blocks until it returns or throws.
        return cancellableCall.call();
    }

    public void cancel() {
        // Nothing is kept here, so cancel goes straight to the wrapped call.
        cancellableCall.cancel();
    }
}
