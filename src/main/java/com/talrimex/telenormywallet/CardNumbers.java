package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.CardBrands;

/**
 * Card number helpers: the digits-only form and validity for the number's own brand (length and,
 * where the brand has one, the Luhn checksum).
 */
public final class CardNumbers {

    private CardNumbers() {
    }

    public static String normalize(String cardNumber) {
        // normalize keeps only the digits of the number.
        return Formatter.digitsOnly(cardNumber);
    }

    public static boolean isValid(String cardNumber) {
        // isValid does not normalize. The number reaches brand detection and the brand's check
        // exactly as given.
        return CardBrands.detectByNumber(cardNumber).isValidNumber(cardNumber);
    }
}
