/*
 * Reports a rejected card number by passing a fixed English message and text looked up through the
 * Context to AppSdkException.
 */
package com.melrebex.sdk.api.bankcard;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R2;

public class InvalidCardNumberException extends AppSdkException {

    public InvalidCardNumberException(Context context) {
        super("Invalid card number", context.getString(R2.string.app_sdk_bank_card_invalid_card_number));
    }
}
