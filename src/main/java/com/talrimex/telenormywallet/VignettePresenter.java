package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.wallethistory.HistoryItemType;

/**
 * A bought vignette as the transaction list shows it (VignetteHistoryLoader): its purchase date,
 * and in place of an amount (the SMS purchase has none here) the plate and the vignette type.
 */
public class VignettePresenter implements ServiceTransaction {
    public final String dateText;
    public final String summary;

    public VignettePresenter(Context context, VignetteHistoryItem item) {
        // Both texts are built once, here, from this context's resources; a later language change
        // does not update them.
        dateText = Formatter.formatDate(context, item.mPurchaseTime);
        summary = LicensePlateFormatter.format(context, item.mLicensePlate) + " " + VignetteTypeFormatter.getTypeText(context, item);
    }

    @Override
    public HistoryItemType getType() {
        return HistoryItemType.VIGNETTE;
    }

    @Override
    public String getDateText() {
        return dateText;
    }

    @Override
    public String getAmount() {
        // Always null: the summary stands in for the amount.
        return null;
    }

    @Override
    public String getSummary() {
        return summary;
    }
}
