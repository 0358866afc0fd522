package com.talrimex.telenormywallet;

import android.view.View;
import android.widget.TextView;

import com.melrebex.app.lotto.data.CurrentPurchase;

/**
 * Shows a lotto purchase on its result page (LottoResultFragment): the bet's numbers and the
 * weeks/draws it was played for.
 */
public final class PurchaseViewBinder {

    /**
     * Both views are set on every call, so no text from an earlier purchase is left behind.
     */
    public static void bind(View view, CurrentPurchase purchase) {
        TextView numbers = (TextView) view.findViewById(R.id.purchase_numbers);
        TextView weeks = (TextView) view.findViewById(R.id.purchase_weeks);
        // Without lotto data both fields are cleared and nothing else is read.
        if (purchase.mLotto == null) {
            numbers.setText(null);
            weeks.setText(null);
            return;
        }
        numbers.setText(LottoSheetFormatter.formatSheets(view.getContext(), purchase.mLotto.mSheets));
        // Weeks are shown as a plain decimal number.
        weeks.setText(String.valueOf(purchase.mLotto.mWeeks));
    }
}
