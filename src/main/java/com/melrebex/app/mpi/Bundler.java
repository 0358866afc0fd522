/*
 * Moves transactions and amounts through Android Bundles by wrapping them in Serializable holder
 * classes and rebuilding them with their builders on the way out. Each put stores a wrapper under
 * the given key. The matching get casts what getSerializable returns back to that wrapper and
 * calls deserialize.
 */
package com.melrebex.app.mpi;

import android.os.Bundle;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.talrimex.telenormywallet.TransactionItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Bundler {

	public static TransactionItem getTransaction(final Bundle bundle, final String param) {
		// A missing key gives null, and calling deserialize on it throws NullPointerException. A
		// value stored under the key by a different put makes the cast throw ClassCastException.
		return ((SerializedTransactionHistoryItem) bundle.getSerializable(param)).deserialize();
	}

	public static List<TransactionItem> getTransactionList(final Bundle bundle, final String param) {
		final ArrayList<TransactionItem> list = new ArrayList<>();
		// Unchecked cast: the element type is not checked here, only when each element is used in
		// the loop.
		final ArrayList<SerializedTransactionHistoryItem> listTemp = ((ArrayList<SerializedTransactionHistoryItem>) bundle.getSerializable(param));

		for (final SerializedTransactionHistoryItem item : listTemp) {
			list.add(item.deserialize());
		}
		return list;
	}

	public static void putAmount(final Bundle bundle, final String param, final Amount amount) {
		bundle.putSerializable(param, new SerializedAmount(amount));
	}

	public static void putTransaction(final Bundle bundle, final String param, final TransactionItem transaction) {
		bundle.putSerializable(param, new SerializedTransactionHistoryItem(transaction));
	}

	public static void putTransactionList(final Bundle bundle, final String param, final List<TransactionItem> list) {
		// An ArrayList is built because it is Serializable, which the List parameter does not
		// guarantee. The order of the input list is kept.
		final ArrayList<SerializedTransactionHistoryItem> listTemp = new ArrayList<>();

		for (final TransactionItem item : list) {
			listTemp.add(new SerializedTransactionHistoryItem(item));
		}
		bundle.putSerializable(param, listTemp);
	}

	public Amount getAmount(final Bundle bundle, final String param) {
		return ((SerializedAmount) bundle.getSerializable(param)).deserialize();
	}

	public static final class SerializedTransactionHistoryItem implements Serializable {
		private static final long serialVersionUID = 1L;
		final SerializedAmount mAmount;
		final Date mDateTime;
		final String mDescription;

		public SerializedTransactionHistoryItem(final TransactionItem transaction) {
			// Only the amount, date and description are carried. The amount goes through its own
			// wrapper so the item stays Serializable.
			mAmount = new SerializedAmount(transaction.amount);
			mDateTime = transaction.dateTime;
			mDescription = transaction.description;
		}

		public TransactionItem deserialize() {
			return new TransactionItem.Builder()
					.setAmount(mAmount.deserialize())
					.setDateTime(mDateTime)
					.setDescription(mDescription)
					.build();
		}
	}


	public static final class SerializedAmount implements Serializable {
		private static final long serialVersionUID = 1L;
		final BigDecimal mAmount;
		final String mCurrency;

		public SerializedAmount(final Amount amount) {
			// Keeps the amount's BigDecimal value and currency string, both of which are
			// Serializable.
			mAmount = amount.mAmount;
			mCurrency = amount.mCurrency;
		}

		public Amount deserialize() {
			return new Amount.AmountBuilder()
					.setAmount(mAmount)
					.setCurrency(mCurrency)
					.build();
		}
	}

}
