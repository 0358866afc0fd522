/*
 * Implements TicketingModule by forwarding each request to the ApiService held in gateway and
 * unwrapping the response. Every method follows the same order: one gateway call, then
 * checkResponse, then the return of a single field of the response. acknowledgeReceipt returns
 * nothing. A non-zero result code therefore surfaces as a TelenorGwException before any field is
 * read. Exceptions thrown by the gateway itself propagate unchanged through each method's throws
 * clause.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.TelenorGwException;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketProducts;

import java.util.List;

public class TicketingApiAdapter implements TicketingModule {
    /**
     * This field is public and non-final, so it can be replaced after construction; each call
     * reads it at the moment the call is made.
     */
    public ApiService gateway;

    public TicketingApiAdapter(ApiService gateway) {
        this.gateway = gateway;
    }

    @Override
    public TicketProducts fetchTicketProducts(GetProductsRequest request) throws Exception {
        TicketProductsResponse response = gateway.getProducts(request);

        checkResponse(response);
        return response.products;
    }

    @Override
    public ProductSecrets fetchProductSecrets(ValidateProductRequest request) throws Exception {
        ProductSecretsResponse response = gateway.validateProduct(request);

        checkResponse(response);
        return response.secrets;
    }

    @Override
    public void acknowledgeReceipt(StornoProductRequest request) throws Exception {
        // Only the result code of this response is checked; nothing from it is returned to the
        // caller.
        GatewayResponse response = gateway.stornoProduct(request);

        checkResponse(response);
    }

    @Override
    public PurchasedProduct fetchPurchase(RenewProductTokenRequest request) throws Exception {
        PurchaseResponse response = gateway.renewProductToken(request);

        checkResponse(response);
        return response.purchasedProduct;
    }

    @Override
    public String fetchReceiptId(AuthKeyInfoRequest request) throws Exception {
        ReceiptIdResponse response = gateway.getAuthKeyInfo(request);

        checkResponse(response);
        return response.receiptId;
    }

    @Override
    public PurchasedProduct fetchPurchasedTicket(GetPurchasedProductRequest request) throws Exception {
        PurchasedTicketResponse response = gateway.getPurchasedProduct(request);

        checkResponse(response);
        return response.purchasedProduct;
    }

    @Override
    public PurchasedProduct fetchPass(AssignProductRequest request) throws Exception {
        // Calls assignPurchaseToOtherDevice on the gateway and returns the purchased product from
        // its response.
        PassResponse response = gateway.assignPurchaseToOtherDevice(request);

        checkResponse(response);
        return response.purchasedProduct;
    }


    @Override
    public java.util.List<City> fetchCities(CityQueryRequest request) throws Exception {
        CitiesResponse response = gateway.queryCities(request);

        checkResponse(response);
        return response.cities;
    }

    @Override
    public PurchasedProduct fetchActivation(PurchaseRequest request) throws Exception {
        ActivationResponse response = gateway.purchase(request);

        checkResponse(response);
        return response.purchasedProduct;
    }

    /**
     * Zero is the only accepted result code. Any other value, for example 5, throws a
     * TelenorGwException built from that code. The method is final, so subclasses cannot change
     * the check.
     */
    public final void checkResponse(GatewayResponse response) throws Exception {
        if (response.resultCode != 0) {
            throw new TelenorGwException(response.resultCode);
        }
    }


}
