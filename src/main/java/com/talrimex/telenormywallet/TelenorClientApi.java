package com.talrimex.telenormywallet;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * The operator's JSON API as TopupHandler uses it: the coupon list, a top-up request, and the base
 * URI relative image paths resolve against.
 */
public interface TelenorClientApi {

    String getBaseUri();

    JSONObject fetchCoupons() throws Exception;

    /**
     * The quantity is a BigDecimal, so its exact value and scale reach the request.
     */
    JSONObject requestTopup(String planId, BigDecimal quantity, String couponId) throws Exception;
}
