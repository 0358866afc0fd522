/*
 * Abstract, serializable base for a money amount that holds only its currency string; subclasses
 * such as FixedAmount add the value.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public abstract class BaseAmount implements Serializable {
    protected final String currency;

    public BaseAmount(@NonNull String currency) {
        this.currency = currency;
    }

    @NonNull
    public String getCurrency() {
        return this.currency;
    }
}
