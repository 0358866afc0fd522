/*
 * Generic result callback: onSuccess receives the value, and onError receives an AppSdkException.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.api.AppSdkException;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(AppSdkException appSdkException);
}
