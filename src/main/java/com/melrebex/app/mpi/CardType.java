/*
 * Pairs a provider name with an integer type id and converts it to and from a "provider;id"
 * string.
 */
package com.melrebex.app.mpi;

import com.talrimex.telenormywallet.CardNumbers;
import com.talrimex.telenormywallet.CardTypes;
import com.talrimex.telenormywallet.R;

public class CardType {
    public enum MainCardType {
        OTHER
    }

    public static final String OTHER_KEY = "other", DEFAULT_PROVIDER = "ProviderOther", SEPARATOR = ";";
    public static CardType parse(final String value) {
        // A null value yields a null provider with type id 8. A non-null value must contain the
        // separator followed by an integer; for example, "ProviderOther;3" gives provider
        // "ProviderOther" and id 3.
        if (value == null) {
            return new CardType(null, 8);
        }
        String[] parts = value.split(SEPARATOR);
        return new CardType(parts[0], Integer.valueOf(parts[1]));
    }

    public static CardType fromCardNumber(final String cardNumber) {
        // The number is normalized only when it is non-null, and a null number reaches
        // CardTypes.typeOf unchanged. The provider is always DEFAULT_PROVIDER.
        final int pmDefaults = CardTypes.typeOf(cardNumber != null ? CardNumbers.normalize(cardNumber) : cardNumber);
        return new CardType(DEFAULT_PROVIDER, pmDefaults);
    }

    public final String providerName;
    public final int typeId;

    public CardType(final String providerName, final int typeId) {
        this.providerName = providerName;
        this.typeId = typeId;
    }

    public int getDrawableRes() {
        return R.drawable.bg_bankcard;
    }

    public String serialize() {
        // A null provider is written as the text "null". parse then reads it back as that string
        // rather than as null.
        return providerName + SEPARATOR + typeId;
    }
}
