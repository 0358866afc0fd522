package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser values of a 3-D Secure challenge (user agent, Accept header, screen, language, time
 * zone...), as key/value pairs.
 */
public class ChallengeParams extends ArrayList<StringKeyValue> implements ReferenceProvider {

    /** The values as the references a bank card registration sends (AddBankCardFragment). */
    @Override
    public List<Reference> getReferences() {
        // Builds a new list on each call, one reference per pair in list order; no values give an
        // empty list.
        List<Reference> references = new ArrayList<>();
        for (StringKeyValue value : this) {
            references.add(new Reference(value.getKey(), value.getValue()));
        }
        return references;
    }
}
