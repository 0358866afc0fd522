/*
 * Implements TransactionDetailBuilder by forwarding each call unchanged to the matching static
 * method of TransactionDetailsFactory, keeping no state of its own. The two option methods return
 * sets of detail rows and the two state methods return a status summary. Each pair has one variant
 * for a payment transaction and one for an integrated merchant process.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.Set;

public class IntegratedProcessAdapter implements TransactionDetailBuilder {

    @Override
    public Set<TransactionDetailsFactory.DetailRow> getAvailableOptions(Context context, PaymentTransaction transaction) {
        return TransactionDetailsFactory.getPaymentDetails(context, transaction);
    }

    @Override
    public Set<TransactionDetailsFactory.DetailRow> getAvailableOptionsFor(Context context, IntegratedMerchantProcess process) {
        return TransactionDetailsFactory.getMerchantProcessDetails(context, process);
    }

    @Override
    public TransactionDetailsFactory.StatusSummary getProcessState(Context context, PaymentTransaction transaction) {
        return TransactionDetailsFactory.getPaymentStatusSummary(context, transaction);
    }

    @Override
    public TransactionDetailsFactory.StatusSummary getProcessStateFor(Context context, IntegratedMerchantProcess process) {
        return TransactionDetailsFactory.getMerchantProcessStatusSummary(context, process);
    }


}
