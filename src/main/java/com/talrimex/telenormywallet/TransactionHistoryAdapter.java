/*
 * ArrayAdapter that shows each transaction as a row with its formatted amount and date. It reuses
 * row views through a ViewHolder kept in the view's tag. The one-argument constructor starts with
 * an empty list to be filled later.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

public class TransactionHistoryAdapter extends ArrayAdapter<TransactionItem> {
	public TransactionHistoryAdapter(Context context) {
		// ArrayAdapter's layout id is 0 because this getView inflates its own row layout.
		super(context, 0, new ArrayList<TransactionItem>(0));
	}

	public TransactionHistoryAdapter(Context context, List<TransactionItem> items) {
		super(context, 0, items);
	}

	@NonNull
	@Override
	public View getView(int position, View view, @NonNull ViewGroup parent) {
		ViewHolder holder;

		// A recycled row already carries its ViewHolder in its tag, so inflating and findViewById
		// run only for new rows.
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_details_transaction_history, parent, false);

			holder = new ViewHolder();

			holder.amountView = (TextView) view.findViewById(R.id.transaction_detail_amount);
			holder.dateView = (TextView) view.findViewById(R.id.transaction_detail_date);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		TransactionItem item = getItem(position);

		// For a null item the row is returned without new text, so a recycled row keeps what it
		// showed before.
		if (item != null) {
			holder.amountView.setText(Formatter.formatAmount(item.amount));
			// Typefaces are set on every bind, because a recycled row may come from any position.
			holder.amountView.setTypeface(FontHelper.getRegularTypeface(getContext()));

			holder.dateView.setTypeface(FontHelper.getLightTypeface(getContext()));
			// The date is formatted for the display locale.
			holder.dateView.setText(Formatter.formatDate(parent.getContext(), item.dateTime));
		}

		return view;
	}

	/**
	 * Caches a row's two text views so rebinding skips view lookups.
	 */
	public static class ViewHolder {
		public TextView amountView;
		public TextView dateView;
	}
}
