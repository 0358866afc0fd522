package com.talrimex.telenormywallet;

/**
 * A card brand (issuer network): its name and whether a card number is valid for it
 * (CardBrands holds the known brands). BankCardManager's BrandDescriptor is this type.
 */
public interface CardBrand {

    String getName();

    boolean isValidNumber(String number);
}
