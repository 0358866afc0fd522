/*
 * Turns a card number into a small integer code by detecting its brand with CardBrands and
 * comparing it with four known brand objects; isOneOf tests that code against a list.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.CardBrands;

/**
 * Numeric card type codes of a card number's brand, as MpiUtils draws them (0 Visa, 1 MasterCard,
 * 2 AmEx, 9 Maestro) and CardType.parse defaults them (8, other).
 */
public final class CardTypes {

    public static final int VISA = 0;
    public static final int MASTERCARD = 1;
    public static final int AMEX = 2;
    public static final int OTHER = 8;
    public static final int MAESTRO = 9;

    private CardTypes() {
    }

    public static int typeOf(String cardNumber) {
        CardBrand brand = CardBrands.detectByNumber(cardNumber);
        // Brands are compared by identity, so only the exact objects CardBrands holds match; any
        // other brand gives OTHER.
        if (brand == CardBrands.visa) {
            return VISA;
        } else if (brand == CardBrands.masterCard) {
            return MASTERCARD;
        } else if (brand == CardBrands.amEx) {
            return AMEX;
        } else if (brand == CardBrands.maestro) {
            return MAESTRO;
        }
        return OTHER;
    }

    public static boolean isOneOf(String cardNumber, byte... types) {
        int type = typeOf(cardNumber);
        // The bytes widen to int before the comparison, so isOneOf(n, (byte) 1, (byte) 9) holds
        // for a MasterCard or Maestro number; with no types it is false.
        for (byte t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
