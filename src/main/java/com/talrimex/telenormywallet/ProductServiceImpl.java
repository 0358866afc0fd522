/*
 * Implements ProductEngine by passing each request to the QueryClient along with a request name
 * and a serializer and parser built for that call. Besides the two injected collaborators the
 * service keeps no state, so calls do not depend on one another or on their order.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.product.messages.CallProductProviderCommand;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductDetailQuery;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductsInCategoryQuery;
import com.melrebex.sdk.core.engine.thin.product.model.CallProductProviderResponse;
import com.melrebex.sdk.core.engine.thin.product.model.Product;

import java.util.List;
import androidx.annotation.NonNull;

/**
 * Every query gets a fresh id from MelrebexUtils.randomUuid(false). Each method pairs its request name
 * string with its own serializer and parser, created new per call.
 */
public class ProductServiceImpl implements ProductEngine {

    public final ConfigHolder requestHelper;
    public final QueryClient queryExecutor;

    public ProductServiceImpl(ConfigHolder requestHelper, QueryClient queryExecutor) {
        this.requestHelper = requestHelper;
        this.queryExecutor = queryExecutor;
    }

    @Override
    @NonNull
    public PurchaseStartResult startPurchase(PurchaseStartCommand details) throws Exception {
        // The details are run through ConfigHolder.prepareDetails and written back onto the
        // command before sending, so the serializer sees the prepared version and the caller's
        // command object is changed in place.
        details.setDetails(requestHelper.prepareDetails(details.getDetails()));
        // Only this method uses executeWithContext, passing the command's own context; all other
        // methods here call plain execute.
        return queryExecutor.executeWithContext(details, details.getContext(), MelrebexUtils.randomUuid(false), "ProductPurchaseStartCommandRequest", new ProductPurchaseSerializer(), new ProductPurchaseStartParser());
    }

    @Override
    @NonNull
    public Product getProductDetail(ProductDetailQuery query) throws Exception {
        // Returns a single Product parsed by ProductDetailParser from the reply to a
        // ProductDetailQueryRequest.
        return queryExecutor.execute(query, MelrebexUtils.randomUuid(false), "ProductDetailQueryRequest", new ProductDetailQuerySerializer(), new ProductDetailParser());
    }

    @Override
    @NonNull
    public List<Product> getProductsInCategory(ProductsInCategoryQuery query) throws Exception {
        // Same pattern as the other queries, with ProductsInCategoryQueryEncoder as the serializer
        // and a parser that yields a list.
        return queryExecutor.execute(query, MelrebexUtils.randomUuid(false), "ProductsInCategoryQueryRequest", new ProductsInCategoryQueryEncoder(), new ProductsInCategoryParser());
    }

    @Override
    @NonNull
    public List<MpiRuleBase> getPurchaseRules(ProviderProduct details) throws Exception {
        // Returns the purchase rules for a ProviderProduct as MpiRuleBase entries built by
        // RuleSetParser.
        return queryExecutor.execute(details, MelrebexUtils.randomUuid(false), "ProductPurchaseRulesQueryRequest", new ProductPurchaseRulesQuerySerializer(), new RuleSetParser());
    }

    @NonNull
    public CallProductProviderResponse callProductProvider(CallProductProviderCommand command) throws Exception {
        return queryExecutor.execute(command, MelrebexUtils.randomUuid(false), "CallProductProviderCommandRequest", new CallProductProviderSerializer(), new CallProductProviderResponseParser());
    }
}
