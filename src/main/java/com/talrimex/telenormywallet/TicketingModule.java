/*
 * Declares the telenor gateway calls that TicketReturnServiceImpl makes: one request object in,
 * the telenor model out. Each is a synchronous call declared to throw Exception, so the service
 * wraps it in fromCallable to defer it and to route failures to onError.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketProducts;

import java.util.List;

/**
 * The telenor ticketing gateway's operations as the app uses them (TicketingApiAdapter over the
 * ApiService). Each throws TelenorGwException for a non-zero result code.
 */
public interface TicketingModule {
    /**
     * Serves both the provider catalogue and the purchased tickets by state; which one comes back
     * depends on the request fields that are set.
     */
    TicketProducts fetchTicketProducts(GetProductsRequest request) throws Exception;

    ProductSecrets fetchProductSecrets(ValidateProductRequest request) throws Exception;

    /**
     * Returns nothing, so success means only that no exception was thrown;
     * TicketReturnServiceImpl.returnTicket relies on that.
     */
    void acknowledgeReceipt(StornoProductRequest request) throws Exception;

    PurchasedProduct fetchPurchase(RenewProductTokenRequest request) throws Exception;

    String fetchReceiptId(AuthKeyInfoRequest request) throws Exception;

    PurchasedProduct fetchPurchasedTicket(GetPurchasedProductRequest request) throws Exception;

    PurchasedProduct fetchPass(AssignProductRequest request) throws Exception;

    List<City> fetchCities(CityQueryRequest request) throws Exception;

    /**
     * The PurchaseRequest must carry the catalogue version and timestamp, as purchaseTicket
     * supplies them.
     */
    PurchasedProduct fetchActivation(PurchaseRequest request) throws Exception;
}
