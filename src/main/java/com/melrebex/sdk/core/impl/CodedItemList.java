/*
 * Holds a result code with a list of transaction records, built through Builder. The constructor
 * takes the code and items from the builder. It requires the items to be non-null only when the
 * code is 0, and keeps an unmodifiable copy of the list. With any other code the list may be
 * absent, so items can be null.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.TransactionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CodedItemList extends BaseCode {

    public final List<TransactionRecord> items;

    public CodedItemList(Builder builder) {
        super(Builder.getCode(builder));
        // items are only validated for a successful result code
        if (this.code == 0) {
            MelrebexUtils.checkNotNull(Builder.getItems(builder));
        }
        // The list is copied into a new ArrayList before wrapping, so later changes to the list
        // given to withItems do not show here, and a null list stays null.
        items = Builder.getItems(builder) == null ? null : Collections.unmodifiableList(new ArrayList(Builder.getItems(builder)));
    }


    /**
     * The setters return the builder for chaining; each build call makes a separate snapshot of
     * the current code and items.
     */
    public static final class Builder {
        public int code;
        public List<TransactionRecord> items;

        public Builder() {
        }

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }

        public Builder withItems(List<TransactionRecord> items) {
            this.items = items;
            return this;
        }

        public CodedItemList build() {
            return new CodedItemList(this);
        }

        public static int getCode(Builder builder) {
            return builder.code;
        }

        /**
         * Returns a raw List, so the constructor's copy is unchecked.
         */
        public static List getItems(Builder builder) {
            return builder.items;
        }
    }
}
