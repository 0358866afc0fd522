package com.talrimex.telenormywallet;

/**
 * Told when the bank card header's selected card changes (BankCardHeaderView).
 */
public interface SelectionChangedListener {
    /**
     * Carries no card; the new selection must be read from the header.
     */
    void onSelectionChanged();
}
