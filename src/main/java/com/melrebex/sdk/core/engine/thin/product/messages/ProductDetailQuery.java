/*
 * Immutable, serializable query for one product, named by its internal id string, at the provider
 * with the given numeric id, with extra key–value parameters; the correlation UUID goes to the
 * UuidHolder constructor.
 */
package com.melrebex.sdk.core.engine.thin.product.messages;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.talrimex.telenormywallet.UuidHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ProductDetailQuery extends UuidHolder implements Serializable {
    private final String internalId;
    private final List<StringKeyValue> parameters;
    private final int providerId;

    public ProductDetailQuery(UUID correlationId, int providerId, String internalId, List<StringKeyValue> list) {
        super(correlationId);
        this.providerId = providerId;
        this.internalId = internalId;
        // The list is copied and then wrapped, so changes to the caller's list after construction
        // are not seen and getParameters rejects changes; a null list fails here.
        this.parameters = Collections.unmodifiableList(new ArrayList(list));
    }

    public String getInternalId() {
        return this.internalId;
    }

    public List<StringKeyValue> getParameters() {
        return this.parameters;
    }

    public int getProviderId() {
        return this.providerId;
    }
}
