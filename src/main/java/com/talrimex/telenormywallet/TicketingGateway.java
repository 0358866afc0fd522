/*
 * Declares the melrebex ticketing gateway's calls, each taking one query object and returning that
 * gateway's own model types. Its City, Product and PurchasedProduct come from the melrebex model
 * package, not the telenor types that TicketingModule returns. Every method is a synchronous call
 * declared to throw Exception.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.City;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FacadeElement;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Product;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;

import java.util.ArrayList;

/**
 * The melrebex ticketing gateway's operations (TicketingGatewayAdapter over ProductApiClient;
 * MelrebexTicketingModule registers it as "MelrebexTicketingModule"). Each throws
 * MelrebexTicketingGwException for a non-zero result.
 */
public interface TicketingGateway {
    ArrayList<PurchasedProduct> getPurchasedProducts(Ticket ticket) throws Exception;

    /**
     * Returns ValidityInfoAdapters.ProductContext rather than a secrets object like
     * TicketingModule's fetchProductSecrets.
     */
    ValidityInfoAdapters.ProductContext validateProduct(Product2 validationQuery) throws Exception;

    ArrayList<FacadeElement> getFacadeElements(ProductSecretAdapters getOneTicketQuery) throws Exception;

    PurchasedProduct getPurchasedProduct(Ticket getOneTicketQuery) throws Exception;

    /**
     * Yields the renewed token as a plain String, whereas TicketingModule.fetchPurchase returns a
     * whole PurchasedProduct.
     */
    String renewProductToken(RequestToken renewTokenQuery) throws Exception;

    RequiredIdentifierAdapters.Details getRequiredIdentifiers(RelatedTagAdapters identifiersGetQuery) throws Exception;

    ArrayList<City> getCities(ProductOwnerAdapters cityGetQuery) throws Exception;

    /**
     * Returns a single Product object rather than a list.
     */
    Product getProduct(RelatedTagAdapters getProductListQuery) throws Exception;

    PurchasedProduct assignPurchasedProduct(ModelAdapters getAssignablePurchaseQuery) throws Exception;
}
