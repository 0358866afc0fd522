/*
 * Reports a rejected cardholder name by passing a fixed English message and text looked up through
 * the Context to AppSdkException.
 */
package com.melrebex.sdk.api.bankcard;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R2;

public class InvalidCardholderNameException extends AppSdkException {

    public InvalidCardholderNameException(Context context) {
        super("Invalid cardholder name", context.getString(R2.string.app_sdk_bank_card_bad_card_holder_name));
    }
}
