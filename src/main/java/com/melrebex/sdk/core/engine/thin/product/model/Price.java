/*
 * Immutable, serializable price made of a read-only list of amounts, which may mix BaseAmount
 * subclasses, plus a separate BigDecimal fee.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Price implements Serializable {
    private final List<BaseAmount> amounts;
    private final BigDecimal feeAmount;

    public Price(@NonNull Collection<? extends BaseAmount> collection, @NonNull BigDecimal feeAmount) {
        // Copies the collection into a new list in its iteration order and wraps it, so later
        // edits to the source do not reach the price; a null collection throws
        // NullPointerException.
        this.amounts = Collections.unmodifiableList(new ArrayList(collection));
        this.feeAmount = feeAmount;
    }

    @NonNull
    public List<BaseAmount> getAmounts() {
        return this.amounts;
    }

    @NonNull
    public BigDecimal getFeeAmount() {
        return this.feeAmount;
    }

    public String toString() {
        return "Price{amounts=" + this.amounts + ", feeAmount=" + this.feeAmount + '}';
    }
}
