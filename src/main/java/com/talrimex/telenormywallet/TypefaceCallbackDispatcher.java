/*
 * Delivers the outcome of a font fetch to a FontsContractCompat callback on a chosen Handler's
 * thread. dispatchResult checks success and posts either the typeface or the failure code. The
 * handler is either passed in or made by HandlerFactory.
 */
package com.talrimex.telenormywallet;

import android.graphics.Typeface;
import android.os.Handler;
import androidx.annotation.NonNull;

public class TypefaceCallbackDispatcher {
    @NonNull
    public final androidx.core.provider.FontsContractCompat.FontRequestCallback callback;
    @NonNull
    public final Handler handler;

    public TypefaceCallbackDispatcher(@NonNull androidx.core.provider.FontsContractCompat.FontRequestCallback callback2, @NonNull Handler handler2) {
        this.callback = callback2;
        this.handler = handler2;
    }

    public TypefaceCallbackDispatcher(@NonNull androidx.core.provider.FontsContractCompat.FontRequestCallback callback2) {
        this.callback = callback2;
        // With no handler supplied, HandlerFactory.create() provides the one every callback is
        // posted to.
        this.handler = HandlerFactory.create();
    }

    public void dispatchResult(@NonNull FontFetcher.TypefaceResult result) {
        if (result.isSuccess()) {
            dispatchSuccess(result.typeface);
        } else {
            // On failure only resultCode is passed on; the result's typeface is not read.
            dispatchFailure(result.resultCode);
        }
    }

    /**
     * Posting instead of calling directly means the callback runs later on the handler's thread,
     * not on the thread that finished the fetch; the reason is captured as a final local for the
     * Runnable.
     */
    public final void dispatchFailure(final int reason) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                TypefaceCallbackDispatcher.this.callback.onTypefaceRequestFailed(reason);
            }
        });
    }

    /**
     * Same posting pattern as dispatchFailure, handing the fetched typeface to
     * onTypefaceRetrieved.
     */
    public final void dispatchSuccess(@NonNull final Typeface typeface) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                TypefaceCallbackDispatcher.this.callback.onTypefaceRetrieved(typeface);
            }
        });
    }
}
