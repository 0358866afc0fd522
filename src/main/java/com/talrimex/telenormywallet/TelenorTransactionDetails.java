/*
 * Static helpers that append display rows for a transaction to a caller-supplied set.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.transaction.TransactionDetailType;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.Set;

public class TelenorTransactionDetails {
    public TelenorTransactionDetails() {
    }

    /**
     * Reads the SettlementRecord stored under "TelenorData" in the transaction's data. It adds an
     * amount row, formatted with the currency code that Formatter takes from context, and an
     * invoice-number row whose value is the record's label passed through
     * Formatter.orNotAvailable.
     */
    public static void addTelenorSettleDetails(Set<TransactionDetailsFactory.DetailRow> details, Context context, PaymentTransaction transaction) {
        SettlementRecord record = (SettlementRecord) transaction.data.get("TelenorData");
        String amount = Formatter.formatCurrency(record.amount, Formatter.getCurrencyCode(context));
        details.add(new TransactionDetailsFactory.DetailRow(TransactionDetailType.TELENOR_SETTLE_AMOUNT, context.getString(R.string.telenor_detail_label_settle_amount), amount, R.drawable.ic_cash_grey600_24dp));
        details.add(new TransactionDetailsFactory.DetailRow(TransactionDetailType.TELENOR_SETTLE_INVOICE_NUMBER, context.getString(R.string.telenor_detail_label_invoice_number), Formatter.orNotAvailable(context, record.label), R.drawable.ic_bill_grey600_24dp));
    }

    public static void addIntegratedMerchantDetails(Set<TransactionDetailsFactory.DetailRow> details, Context context, IntegratedMerchantProcess process) {
    }
}
