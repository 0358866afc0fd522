/*
 * Each public method is a one-line wrapper that names a gateway operation and its reply type, then
 * delegates to post. post does all the serializing and transport. One Gson instance from
 * GsonFactory is shared by every call, both for writing requests and for reading replies.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;

/**
 * The telenor ticketing gateway over HTTP: each operation posts its request as JSON to
 * {endpoint}/{operation} (the TicketingJSONEndpoint setting) and reads the JSON reply into the
 * operation's response type. The models go through the AutoValue Gson adapters (GsonFactory).
 */
public class ApiService {
    public final String endpoint;
    public final HttpTransactionFactory http;
    public final Gson gson = GsonFactory.create();

    public ApiService(String endpoint, HttpTransactionFactory http) {
        this.endpoint = endpoint;
        this.http = http;
    }

    public TicketProductsResponse getProducts(GetProductsRequest request) throws Exception {
        return post("GetProducts", request, TicketProductsResponse.class);
    }

    public ProductSecretsResponse validateProduct(ValidateProductRequest request) throws Exception {
        return post("ValidateProduct", request, ProductSecretsResponse.class);
    }

    /**
     * The storno reply is read as the bare GatewayResponse, so only the fields common to all
     * replies are available to the caller.
     */
    public GatewayResponse stornoProduct(StornoProductRequest request) throws Exception {
        return post("StornoProduct", request, GatewayResponse.class);
    }

    public PurchaseResponse renewProductToken(RenewProductTokenRequest request) throws Exception {
        return post("RenewProductToken", request, PurchaseResponse.class);
    }

    public ReceiptIdResponse getAuthKeyInfo(AuthKeyInfoRequest request) throws Exception {
        return post("GetAuthKeyInfo", request, ReceiptIdResponse.class);
    }

    public PurchasedTicketResponse getPurchasedProduct(GetPurchasedProductRequest request) throws Exception {
        return post("GetPurchasedProduct", request, PurchasedTicketResponse.class);
    }

    /**
     * The operation path here is AssignPurchasedProduct, which differs from the method name.
     */
    public PassResponse assignPurchaseToOtherDevice(AssignProductRequest request) throws Exception {
        return post("AssignPurchasedProduct", request, PassResponse.class);
    }

    public CitiesResponse queryCities(CityQueryRequest request) throws Exception {
        return post("CityQuery", request, CitiesResponse.class);
    }

    public ActivationResponse purchase(PurchaseRequest request) throws Exception {
        return post("Purchase", request, ActivationResponse.class);
    }

    /**
     * The URL is the endpoint, a slash and the operation name: with endpoint E and operation
     * CityQuery, the request goes to E/CityQuery. An endpoint that already ends in a slash
     * therefore gives a double slash. Exceptions from the HTTP call or from Gson parsing reach the
     * caller. An empty reply makes fromJson return null.
     */
    public final <T> T post(String operation, Object request, Class<T> responseType) throws Exception {
        String reply = new JsonPostRequest(gson.toJson(request), endpoint + "/" + operation, http).call();
        return gson.fromJson(reply, responseType);
    }
}
