/*
 * Signals a locked bank card by passing a fixed English message, text looked up through the
 * Context, and the caller's maxFailedAttempts unchanged to ServiceException.
 */
package com.melrebex.sdk.api.bankcard;

import android.content.Context;

import com.melrebex.sdk.api.ServiceException;
import com.talrimex.telenormywallet.R2;

public class BankCardLockedException extends ServiceException {

    public BankCardLockedException(Context context, int maxFailedAttempts) {
        super("Card locked",
                context.getResources().getString(R2.string.app_sdk_bank_card_locked),
                maxFailedAttempts);
    }
}
