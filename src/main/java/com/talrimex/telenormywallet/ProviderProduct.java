/*
 * Value holder for a provider product: an id passed to UuidHolder, an integer provider id, an
 * internal id string, a list of key–value parameters and a fixed amount, all final and exposed
 * through getters.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;

import java.util.List;
import java.util.UUID;

public class ProviderProduct extends UuidHolder {
    public ProviderProduct(UUID id, int providerId, String internalId, List<StringKeyValue> parameters, FixedAmount fixedAmount) {
        super(id);
        this.providerId = providerId;
        this.internalId = internalId;
        this.parameters = parameters;
        this.fixedAmount = fixedAmount;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getInternalId() {
        return internalId;
    }

    public List<StringKeyValue> getParameters() {
        return parameters;
    }

    public FixedAmount getFixedAmount() {
        return fixedAmount;
    }

    public final int providerId;
    public final String internalId;
    /**
     * The list is stored by reference, so any later change the caller makes to it shows through
     * getParameters.
     */
    public final List<StringKeyValue> parameters;
    public final FixedAmount fixedAmount;
}
