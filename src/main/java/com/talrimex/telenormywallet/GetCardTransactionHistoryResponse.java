/*
 * Immutable response that holds a result code and a list of transaction items, built with the
 * nested Builder. On success (result 0) the list must be non-null. On any other result it may be
 * null.
 */
package com.talrimex.telenormywallet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCardTransactionHistoryResponse extends BaseCode {


    public static final class Builder {
        public int result;
        public List<TransactionItem> transactionItems;

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setTransactionItems(List<TransactionItem> transactionItems) {
            this.transactionItems = transactionItems;
            return this;
        }

        public GetCardTransactionHistoryResponse build() {
            return new GetCardTransactionHistoryResponse(this);
        }
    }

    public GetCardTransactionHistoryResponse(Builder builder) {
        super(builder.result);
        // The unmodifiable wrapper is a view, not a copy, so later changes to the builder's list
        // still show through it.
        this.transactionItems = builder.transactionItems == null ? null : Collections.unmodifiableList(builder.transactionItems);
        // Only the success code requires items; a failed response may carry none.
        if(this.code == 0) {
            MelrebexUtils.requireNonNull(transactionItems);
        }
    }

//region Fields

    public final List<TransactionItem> transactionItems;
//endregion Fields

    @Override
    public String toString() {
        // A null list is printed as "null" instead of throwing.
        return "GetCardTransactionHistoryResponse [mResult="
                + code + ", mTransactionItems="
                + Arrays.toString(transactionItems == null ? null : transactionItems.toArray()) + "]";
    }

}
