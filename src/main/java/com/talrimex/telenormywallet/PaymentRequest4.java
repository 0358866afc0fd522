package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;

import java.util.UUID;

/**
 * Ties the merchant data and the amount to the id kept by UuidHolder; both fields are public
 * and mutable.
 */
public class PaymentRequest4 extends UuidHolder {

    public MerchantData merchantData;
    public Amount amount;

    public PaymentRequest4(UUID id, MerchantData merchantData, Amount amount) {
        super(id);
        this.merchantData = merchantData;
        this.amount = amount;
    }

}
