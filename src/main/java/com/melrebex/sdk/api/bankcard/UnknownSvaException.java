/*
 * Reports an unknown SVA by passing a fixed English message and text looked up through the Context
 * to AppSdkException.
 */
package com.melrebex.sdk.api.bankcard;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R2;

public class UnknownSvaException extends AppSdkException {

    public UnknownSvaException(Context context) {
        super("Unknown SVA", context.getString(R2.string.app_sdk_bank_card_unknown_sva));
    }
}
