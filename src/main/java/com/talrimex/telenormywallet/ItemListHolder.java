/*
 * Keeps a fixed list of CommissionFee items together with one CurrencyExchange handler.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemListHolder {

    public final List<CommissionFee> items;
    public final CurrencyExchange handler;

    public ItemListHolder(List<CommissionFee> items, CurrencyExchange handler) {
        // The copy means later changes to the caller's list do not show here, and callers cannot
        // modify the returned list.
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.handler = handler;
    }

    public List<CommissionFee> getItems() {
        return items;
    }

    public CurrencyExchange getHandler() {
        return handler;
    }
}
