package com.talrimex.telenormywallet;

import com.melrebex.app.wallethistory.HistoryItemType;

/**
 * A history entry of a wallet service (vignette, lottery, parking) as the transaction list shows it
 * (TransactionListAdapter.ServiceViewHolder, Filters, CardHistoryTask, VignetteHistoryLoader).
 * Written with only the members its callers use.
 */
public interface ServiceTransaction {

    /**
     * Picks the row's title. ServiceDescriptorFactory shows the unknown title for any type other
     * than vignette, lottery or parking.
     */
    HistoryItemType getType();

    /** The date as text, localized by the list. */
    String getDateText();

    /** The formatted amount, or null when the entry has none. */
    String getAmount();

    /** A short summary shown in place of a missing amount, or null. */
    String getSummary();
}
