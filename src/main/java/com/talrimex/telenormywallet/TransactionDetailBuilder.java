package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.Set;

/**
 * Builds the detail rows and status summary shown for a payment transaction or an integrated
 * merchant process (IntegratedProcessAdapter forwards to TransactionDetailsFactory).
 */
public interface TransactionDetailBuilder {
    /**
     * Detail rows for a stored payment transaction.
     */
    Set<TransactionDetailsFactory.DetailRow> getAvailableOptions(Context context, PaymentTransaction transaction);

    /**
     * The For variants take an integrated merchant process instead of a stored transaction and
     * give results of the same kinds.
     */
    Set<TransactionDetailsFactory.DetailRow> getAvailableOptionsFor(Context context, IntegratedMerchantProcess process);

    /**
     * Status summary for a stored payment transaction.
     */
    TransactionDetailsFactory.StatusSummary getProcessState(Context context, PaymentTransaction transaction);

    TransactionDetailsFactory.StatusSummary getProcessStateFor(Context context, IntegratedMerchantProcess process);
}
