/*
 * Amount with a fixed BigDecimal value in the inherited currency; both are set once in the
 * constructor and never change.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;

public class FixedAmount extends BaseAmount implements Serializable {
    private final BigDecimal value;

    public FixedAmount(@NonNull String currency, @NonNull BigDecimal value) {
        super(currency);
        this.value = value;
    }

    @NonNull
    public BigDecimal getValue() {
        return this.value;
    }

    /**
     * Uses the plain BigDecimal toString, so scale is kept: a value of 5.00 prints as 5.00.
     */
    public String toString() {
        return "FixedAmount{currency=" + this.currency + ", value=" + this.value + '}';
    }
}
