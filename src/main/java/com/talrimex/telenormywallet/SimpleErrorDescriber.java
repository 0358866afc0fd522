package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;

/**
 * Describes an error by the user text of the SDK error it is (ErrorMapper maps any other exception).
 */
public class SimpleErrorDescriber implements ErrorDescriber {
    @Override
    public String describeError(Context context, Exception exception) {
        // SDK errors keep their own user text; any other exception is first mapped, using the
        // context, to an SDK error.
        return (exception instanceof AppSdkException ? (AppSdkException) exception : ErrorMapper.fromException(context, exception)).getUserMessage();
    }
}
