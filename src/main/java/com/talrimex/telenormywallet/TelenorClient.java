package com.talrimex.telenormywallet;

import com.melrebex.app.utils.PersistentStorage;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * The operator's JSON API over HTTP (TelenorClientApi): each operation posts its request as JSON to
 * {endpoint}/{operation} (the TelenorApiEndpoint setting) for the user's operator client id, kept
 * at registration, and answers the page JsonResponseParser reads.
 */
public class TelenorClient implements TelenorClientApi {
    public final String endpoint;
    public final HttpTransactionFactory http;

    public TelenorClient(String endpoint, HttpTransactionFactory http) {
        this.endpoint = endpoint;
        this.http = http;
    }

    /** The coupon list's address, which its relative image paths resolve against. */
    @Override
    public String getBaseUri() {
        return endpoint + "/coupons";
    }

    @Override
    public JSONObject fetchCoupons() throws Exception {
        return post("coupons", new JSONObject());
    }

    @Override
    public JSONObject requestTopup(String planId, BigDecimal quantity, String couponId) throws Exception {
        // The quantity is sent as plain text, so a BigDecimal of 1E+1 goes out as "10", not in
        // exponent form.
        return post("topup", new JSONObject().put("planId", planId).put("quantity", quantity.toPlainString())
                .put("couponId", couponId));
    }

    /**
     * Adds the stored client id to the caller's own JSONObject, which is changed in place. A
     * stored id of null leaves the clientId key out, because org.json drops keys put with null.
     */
    public final JSONObject post(String operation, JSONObject request) throws Exception {
        request.put("clientId", PersistentStorage.getTelenorClientId());
        // The reply body must be a JSON object; anything else throws while it is parsed here.
        return new JSONObject(new JsonPostRequest(request.toString(), endpoint + "/" + operation, http).call());
    }
}
