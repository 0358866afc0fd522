package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.List;

/**
 * A payment instrument chosen for a two-phase payment; it adds its references to the request.
 */
public interface PaymentInstrument {
    /**
     * These references are added to the request of the payment this instrument pays.
     */
    List<StringKeyValue> getReferences();
}
