/*
 * Declares the navigation actions that a transaction screen host must offer: history for a date
 * range, the transaction list and one transaction's detail, deleting one or older transactions,
 * and opening integrated merchant details or top-up coupons.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.Date;
import java.util.List;

/**
 * Screens of the payments and their history.
 */
public interface TransactionNavigator {
    void showTransactionHistory(Date start, Date end, List<TransactionItem> transactions);

    void showTransactions();

    void deleteOldTransactions();

    void showTransactionDetail(PaymentTransaction transaction, boolean emailRequest);

    void showTransaction(PaymentTransaction transaction);

    void loadCoreModule(int transactionId);

    void deleteTransaction(PaymentTransaction transaction);

    void showIntegratedTransactionDetail(IntegratedMerchantProcess merchantPaymentProcess);

    void showTopupCouponList(long transactionId);
}
