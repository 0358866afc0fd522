package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.product.messages.ProductDetailQuery;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductsInCategoryQuery;
import com.melrebex.sdk.core.engine.thin.product.model.Product;

import java.util.List;

/**
 * The SDK's product module (registered as MODULE_NAME): product details and categories, the
 * payment instruments a product may be bought with, and the start of a purchase.
 */
public interface ProductEngine {

    /**
     * The SDK registers this module under this name, so the value has to match wherever the module
     * is looked up.
     */
    String MODULE_NAME = "ProductModule";

    Product getProductDetail(ProductDetailQuery query) throws Exception;

    List<Product> getProductsInCategory(ProductsInCategoryQuery query) throws Exception;

    /**
     * Gives the rules for which payment instruments may buy this product. Each method throws on
     * gateway or parse errors.
     */
    List<MpiRuleBase> getPurchaseRules(ProviderProduct product) throws Exception;

    PurchaseStartResult startPurchase(PurchaseStartCommand command) throws Exception;
}
