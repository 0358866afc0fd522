/*
 * Request built from ItemListRequestBuilder: the limit goes to BaseCode's constructor and the item
 * list is stored as given.
 */
package com.talrimex.telenormywallet;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListRequest extends BaseCode {
    @NonNull
    public final List<ItemListEntry> items;

    public ItemListRequest(ItemListRequestBuilder builder) {
        super(builder.limit);
        // Keeps the builder's list reference, so later changes to that list show here.
        this.items = builder.items;
    }

    public static class ItemListRequestBuilder  {
        /**
         * Defaults to 0 when limit is never called.
         */
        public int limit;
        public List<ItemListEntry> items;

        public ItemListRequest build() {
            return new ItemListRequest(this);
        }

        public ItemListRequestBuilder items(@Nullable List<ItemListEntry> items) {
            this.items = items;
            return this;
        }

        public ItemListRequestBuilder limit(@NonNull int limit) {
            this.limit = limit;
            return this;
        }
    }
}
