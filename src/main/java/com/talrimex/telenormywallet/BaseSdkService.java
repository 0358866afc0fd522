package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;

/**
 * Base of the SDK's service facades (CheckoutService, GesTicketService, TransactionCreator,
 * ProcessServiceWrapper, ...): they keep the caller's context and turn any failure of a module
 * call into the SDK's exception type. Written with only the members those subclasses use.
 */
public abstract class BaseSdkService {

    /**
     * This context is what ErrorMapper gets when a failure must become an SDK exception.
     */
    public final Context context;

    public BaseSdkService(Context context) {
        this.context = context;
    }

    /** An SDK exception passes as it is; any other goes through ErrorMapper. */
    public AppSdkException toSdkException(Exception e) {
        // The type is checked first, so an SDK exception reaches the caller unchanged and is never
        // mapped a second time.
        if (e instanceof AppSdkException) {
            return (AppSdkException) e;
        }
        return ErrorMapper.fromException(context, e);
    }
}
