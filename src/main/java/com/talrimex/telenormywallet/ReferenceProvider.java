package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;

import java.util.List;

/**
 * Gives the extra references (key/value pairs) sent with a bank card registration.
 */
public interface ReferenceProvider {

    /**
     * An empty list sends no extra references.
     */
    List<Reference> getReferences();
}
