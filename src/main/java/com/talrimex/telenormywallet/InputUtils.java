/*
 * Static helpers that turn amounts into text and check email and phone strings against Android's
 * Patterns, throwing AppSdkException on a mismatch.
 */
package com.talrimex.telenormywallet;

import android.util.Patterns;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.impl.Amount2;

import java.math.BigDecimal;

public final class InputUtils {
    public static String formatAmount(Amount2 amount) {
        return amount == null?"":joinAmountCurrency(amount.getValue(), amount.getCurrency());
    }

    public static String stripNonDigits(String input) {
        // Removes every non-digit character: "+1 (555) 01" becomes "155501".
        return input.replaceAll("\\D*", "");
    }

    public static String joinAmountCurrency(BigDecimal amount, String currency) {
        // Gives "12.50 EUR" for 12.50 and "EUR"; if either part is null the result is empty.
        return amount != null && currency != null?String.format("%s %s", new Object[]{amount, currency}):"";
    }

    public static void validateEmail (String email) throws AppSdkException {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw new AppSdkException("Invalid email address","Invalid email address");
        }
    }

    public static void validatePhone(String phone) throws AppSdkException {
        if (!Patterns.PHONE.matcher(phone).matches()) {
            throw new AppSdkException("Invalid phone number", "Invalid phone number");
        }
    }
}
