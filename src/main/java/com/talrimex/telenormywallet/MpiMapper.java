/*
 * Converts transaction items into Payment2 objects. Each item's amount is rebuilt as a new Amount
 * with the same value and currency, its dateTime becomes the date, and its description becomes the
 * label.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.ArrayList;
import java.util.List;

public class MpiMapper {

  public static Amount toAmountDto(Amount amount) {
    return new Amount.AmountBuilder().setAmount(amount.mAmount)
            .setCurrency(amount.mCurrency)
            .build();
  }

  public static Payment2 toMpiItem(TransactionItem paymentItem) {
    return new Payment2.Builder().setAmount(toAmountDto(paymentItem.amount))
            .setDate(paymentItem.dateTime)
            .setLabel(paymentItem.description)
            .build();
  }

  /**
   * Keeps input order; an empty list gives an empty list, and a null list throws
   * NullPointerException when iterated.
   */
  public static List<Payment2> toMpiItems(List<TransactionItem> paymentItems) {
    List<Payment2> payments = new ArrayList<>();
    for (TransactionItem paymentItem : paymentItems) {
      payments.add(toMpiItem(paymentItem));
    }
    return payments;
  }
}
