package com.talrimex.telenormywallet;

import java.util.List;

/**
 * The answer to a sender fee query: its result code, the fees and the optional currency exchange
 * (MoneySendPaymentHandler reads them as getFee() and getItems()).
 */
public class SenderFeeResponse extends BaseCode {
    public final List<CommissionFee> fees;
    /**
     * Stored as given, with no copy and no null check.
     */
    public final CurrencyExchange currencyExchange;

    public SenderFeeResponse(int result, List<CommissionFee> fees, CurrencyExchange currencyExchange) {
        super(result);
        this.fees = fees;
        this.currencyExchange = currencyExchange;
    }

    /**
     * MoneySendPaymentHandler reads the fee list under this name.
     */
    public List<CommissionFee> getFee() {
        return fees;
    }

    /**
     * Returns currencyExchange, which a query without an exchange leaves absent.
     */
    public CurrencyExchange getItems() {
        return currencyExchange;
    }
}
