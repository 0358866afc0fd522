/*
 * Ties each ticket tab to a predicate that selects purchased products and to the string resource
 * for the tab's label, and values() yields the tabs in declaration order: valid, not yet valid,
 * used.
 */
package com.melrebex.app.etickets.utils;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.talrimex.telenormywallet.Predicate;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketFilters;

public enum TicketsFilter {
    VALID (TicketFilters.VALID, R.string.tickets_tab_valid),
    NOT_YET_VALID (TicketFilters.NOT_YET_VALID, R.string.tickets_tab_not_yet_valid),
    USED (TicketFilters.USED, R.string.tickets_tab_used);

    /**
     * Predicate that decides whether a purchased product belongs under this tab.
     */
    private final Predicate<PurchasedProduct> mFilter;
    private final int mTabTextResId;

    TicketsFilter(Predicate<PurchasedProduct> filter, int tabTextResId) {
        mFilter = filter;
        mTabTextResId = tabTextResId;
    }

    public Predicate<PurchasedProduct> getFilter() {
        return mFilter;
    }

    public int getTabTextResId() {
        return mTabTextResId;
    }
}
