/*
 * Immutable holder for the list of purchased products in a GetPurchasedProducts response body,
 * built directly or through BodyBuilder, which returns a PurchasedProductsResponse.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;

import java.util.ArrayList;

/**
 * AutoValue's base class for ResponseBase.PurchaseList (the GetPurchasedProducts response "Body";
 * JSON "Purchased"), written by hand in the generated shape; PurchasedProductsResponse is its
 * final class with the Gson adapter.
 */
abstract class BasePurchasedProductsBody extends ResponseBase.PurchaseList {
    private final ArrayList<PurchasedProduct> items;

    BasePurchasedProductsBody(ArrayList<PurchasedProduct> items) {
        // The list is required; null fails at once, and the list itself is kept without copying.
        if (items == null) {
            throw new NullPointerException("Null Purchased");
        }
        this.items = items;
    }

    @Override
    public ArrayList<PurchasedProduct> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "Body{Purchased=" + items + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any PurchaseList whose getItems list is equal element by element.
        return o == this || (o instanceof ResponseBase.PurchaseList && items.equals(((ResponseBase.PurchaseList) o).getItems()));
    }

    @Override
    public int hashCode() {
        // Same value as one step of the usual multiply-and-XOR mix, 1 * 1000003 ^ hash; an empty
        // ArrayList hashes to 1, giving 1000003 ^ 1 = 1000002.
        return 1000003 ^ items.hashCode();
    }

    static final class BodyBuilder extends ResponseBase.PurchaseList.PurchaseListBuilder {
        private ArrayList<PurchasedProduct> items;

        @Override
        public ResponseBase.PurchaseList.PurchaseListBuilder setItems(ArrayList<PurchasedProduct> items) {
            if (items == null) {
                throw new NullPointerException("Null Purchased");
            }
            this.items = items;
            return this;
        }

        @Override
        public ResponseBase.PurchaseList build() {
            // setItems already rejects null, so this only fires when setItems was never called.
            if (items == null) {
                throw new IllegalStateException("Missing required properties: Purchased");
            }
            return new PurchasedProductsResponse(items);
        }
    }
}
