/*
 * Implements TicketingGateway over a ProductApiClient. Each method forwards its query to the
 * client, passes the response's status block to checkResponseStatus, and then unwraps the payload
 * the interface returns. A non-zero status ends the call with a MelrebexTicketingGwException
 * before any payload is read. Exceptions thrown by the client itself propagate unchanged.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.City;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FacadeElement;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Product;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.melrebex.ticketing.service.MelrebexTicketingGwException;

import java.util.ArrayList;

public class TicketingGatewayAdapter implements TicketingGateway {

    public final ProductApiClient gateway;

    public TicketingGatewayAdapter(ProductApiClient gateway) {
        this.gateway = gateway;
    }

    @Override
    public ArrayList<PurchasedProduct> getPurchasedProducts(Ticket ticket) throws Exception {
        // After the status check, the list held in the response is returned as is.
        ResponseBase responseBase = gateway.getPurchasedProducts(ticket);
        checkResponseStatus(responseBase.getSummary());
        return responseBase.getPurchases().getItems();
    }

    @Override
    public ValidityInfoAdapters.ProductContext validateProduct(Product2 validationQuery) throws Exception {
        ValidityInfoAdapters response = gateway.validateProduct(validationQuery);
        checkResponseStatus(response.getSummary());
        return response.getProductContext();
    }

    @Override
    public ArrayList<FacadeElement> getFacadeElements(ProductSecretAdapters getOneTicketQuery) throws Exception {
        PurchasedProductAdapters response = gateway.getFacadeElements(getOneTicketQuery);
        checkResponseStatus(response.getSummary());
        return response.getFacadeElements().getItems();
    }

    @Override
    public PurchasedProduct getPurchasedProduct(Ticket getOneTicketQuery) throws Exception {
        // Makes the same client call as getPurchasedProducts. An empty list gives null; otherwise
        // the first item is returned and any others are ignored.
        ResponseBase response = gateway.getPurchasedProducts(getOneTicketQuery);
        checkResponseStatus(response.getSummary());
        return response.getPurchases().getItems().isEmpty() ? null : response.getPurchases().getItems().get(0);
    }

    @Override
    public String renewProductToken(RequestToken renewTokenQuery) throws Exception {
        OwnerAdapters updateTokenResponse = gateway.renewProductToken(renewTokenQuery);
        checkResponseStatus(updateTokenResponse.getSummary());
        // The renewed token is taken from the label in the response metadata.
        return updateTokenResponse.getMetadata().getLabel();
    }

    @Override
    public RequiredIdentifierAdapters.Details getRequiredIdentifiers(RelatedTagAdapters identifiersGetQuery) throws Exception {
        // getProducts also serves getProduct, which keeps only the first product.
        RequiredIdentifierAdapters response = gateway.getProducts(identifiersGetQuery);
        checkResponseStatus(response.getSummary());
        return response.getDetails();
    }

    @Override
    public ArrayList<City> getCities(ProductOwnerAdapters cityGetQuery) throws Exception {
        ProductPeriodsAdapters cityResultData = gateway.cityQuery(cityGetQuery);
        // For this call the status comes from getDetails rather than getSummary.
        checkResponseStatus(cityResultData.getDetails());
        return cityResultData.getCityList().getCities();
    }

    @Override
    public Product getProduct(RelatedTagAdapters getProductListQuery) throws Exception {
        RequiredIdentifierAdapters response = gateway.getProducts(getProductListQuery);
        checkResponseStatus(response.getSummary());
        // Returns null when the product list is empty, otherwise the first product.
        return response.getDetails().getProducts().isEmpty() ? null : response.getDetails().getProducts().get(0);
    }

    @Override
    public PurchasedProduct assignPurchasedProduct(ModelAdapters getAssignablePurchaseQuery) throws Exception {
        ProductAdapters response = gateway.assignPurchasedProduct(getAssignablePurchaseQuery);
        checkResponseStatus(response.getSummary());
        return response.getProduct().getProduct();
    }

    // Any non-zero status code is reported as a gateway error
    public final void checkResponseStatus(FacadeAdapters response) throws Exception {
        // Compared through intValue, so only a zero result passes. The exception is built from the
        // raw result value.
        if (response.getResult().intValue() != 0) {
            throw new MelrebexTicketingGwException(response.getResult());
        }
    }
}
