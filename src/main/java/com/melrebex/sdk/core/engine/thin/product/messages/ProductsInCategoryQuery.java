/*
 * Immutable, serializable query for the products in a list of category strings; unlike the other
 * product messages, the provider id here is a String, not an int.
 */
package com.melrebex.sdk.core.engine.thin.product.messages;

import com.talrimex.telenormywallet.UuidHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ProductsInCategoryQuery extends UuidHolder implements Serializable {
    private final List<String> categories;
    private final String providerId;

    public ProductsInCategoryQuery(UUID correlationId, String providerId, List<String> list) {
        super(correlationId);
        this.providerId = providerId;
        // Copied and wrapped read-only, so the caller's later edits do not leak in and a null list
        // throws at once.
        this.categories = Collections.unmodifiableList(new ArrayList(list));
    }

    public List<String> getCategories() {
        return this.categories;
    }

    public String getProviderId() {
        return this.providerId;
    }
}
