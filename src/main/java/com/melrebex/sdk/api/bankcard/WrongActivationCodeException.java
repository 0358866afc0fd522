/*
 * Signals a rejected activation code by passing a fixed English message, text looked up through
 * the Context, and the caller's maxFailedAttempts unchanged to ServiceException.
 */
package com.melrebex.sdk.api.bankcard;

import android.content.Context;

import com.melrebex.sdk.api.ServiceException;
import com.talrimex.telenormywallet.R2;

public class WrongActivationCodeException extends ServiceException {

    public WrongActivationCodeException(Context context, int maxFailedAttempts) {
        super("Wrong activation code",
                context.getString(R2.string.app_sdk_bank_card_wrong_activation_code),
                maxFailedAttempts);
    }
}
