/*
 * Adapts a PaymentTransaction into a wallet history entry. The title is the transaction reference,
 * the date and formatted amount come from PaymentTransactionUtils, and the subtitle is always
 * null. The status and type are mapped from the transaction, and details are built from its
 * payment number when there is one.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.wallethistory.HistoryItemStatus;
import com.melrebex.app.wallethistory.HistoryItemType;

import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletHistoryItem extends BaseHistoryItem {
    public final PaymentTransaction transaction;
    public final Context context;

    public WalletHistoryItem(PaymentTransaction transaction, Context context) {
        this.transaction = transaction;
        this.context = context;
    }

    @Override
    @Nullable
    public String getTitle() {
        return PaymentTransactionUtils.getTransactionReference(transaction);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return null;
    }

    @Override
    public Date getDate() {
        return PaymentTransactionUtils.getPaymentDate(transaction);
    }

    @Override
    public String getDescription() {
        return PaymentTransactionUtils.getFormattedAmount(context, transaction);
    }

    @Override
    @Nullable
    public HistoryDetails getDetails() throws Exception {
        // getRawProviderId is evaluated twice, once for this check and again for the request; a
        // null payment number means there are no details.
        if (getRawProviderId() == null) {
            return null;
        }
        return HistoryDetails.of(new DetailsRequestFactory().create(getRawProviderId()));
    }

    public Integer getRawProviderId() {
        return PaymentTransactionUtils.getPaymentNumber(transaction);
    }

    @Override
    @NonNull
    public HistoryItemStatus getStatus() {
        return new HistoryStatusMapper().map(PaymentTransactionUtils.resolveStatus(transaction));
    }

    @Override
    @NonNull
    public HistoryItemType getType() {
        // The three exact type strings map to MASTERPASS, BILL and TOPUP. Any other value,
        // including null, gives DEFAULT, because calling equals on the literal is null-safe.
        if ("MasterPassCheckout".equals(transaction.type)) {
            return HistoryItemType.MASTERPASS;
        } else if ("TelenorSettle".equals(transaction.type)) {
            return HistoryItemType.BILL;
        } else {
            return "TelenorTopup".equals(transaction.type) ? HistoryItemType.TOPUP : HistoryItemType.DEFAULT;
        }
    }
}
