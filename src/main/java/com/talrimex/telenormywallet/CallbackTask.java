package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Handler;

import com.melrebex.sdk.api.AppSdkException;

/**
 * An SDK operation run on an executor: call() does the work, and its result or its failure (an SDK
 * error as it is, any other as the SDK error ErrorMapper makes of it) goes to the callback on the
 * handler's thread.
 */
public abstract class CallbackTask<T> implements Runnable {
    public final Context context;
    public final Handler handler;
    public final ResultCallback<T> callback;

    public CallbackTask(Context context, Handler handler, ResultCallback<T> callback) {
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * The result is returned as Object and cast to T in run. That cast is unchecked, so a wrong
     * type only fails where the callback uses it.
     */
    public abstract Object call() throws Exception;

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            final T result = (T) call();
            // The result is posted, so onSuccess runs on the handler's thread, not on the
            // executor's.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        } catch (Exception e) {
            // The mapping runs on the worker thread before posting, so onError always receives an
            // AppSdkException.
            final AppSdkException error = e instanceof AppSdkException ? (AppSdkException) e : ErrorMapper.fromException(context, e);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
        }
    }
}
