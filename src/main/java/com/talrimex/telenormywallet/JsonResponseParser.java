/*
 * Turns JSON responses into app parameters, an API configuration, bills and coupon cards. The
 * static methods read fields straight from the objects they are given. Coupon parsing runs per
 * instance because image sources are resolved against the base URI given to the constructor. The
 * get methods throw JSONException for a missing or mistyped field, while the opt methods fall back
 * to defaults.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.payments.Bill;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URIUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser {

    public final URI baseUri;

    /**
     * Throws URISyntaxException when baseUrl is not a valid URI, so a parser never holds a
     * malformed base.
     */
    public JsonResponseParser(final String baseUrl) throws URISyntaxException {
        baseUri = new URI(baseUrl);
    }

    //Parse App
    public static JSONObject getAppJson(final JSONObject obj) throws JSONException {
        // Reads the object at page, then app, then app again; a missing level throws
        // JSONException.
        return obj.getJSONObject("page").getJSONObject("app").getJSONObject("app");
    }

    public static List<KeyValuePair> parseAppList(final JSONArray array) throws JSONException {
        List<KeyValuePair> list = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            list.add(parseParam(array.getJSONObject(i)));
        }
        return list;
    }

    public static KeyValuePair parseParam(final JSONObject obj) throws JSONException {
        return new KeyValuePair.Builder().setKey(obj.getString("name"))
                .setValue(obj.getString("value")).build();
    }

    public static ApiConfig parseOperation(final JSONObject obj) throws JSONException {
        return new ApiConfig.ApiConfigBuilder()
                .setHost(obj.getString("operation"))
                .setPath(obj.getString("todo"))
                .setApiKey(obj.getString("errormessage"))
                .build();
    }

    // Parse bill
    public static Bill parseBill(final JSONObject obj) throws JSONException {
        // PayableBill is optional, and optInt gives 0 when it is absent, so such a bill is not
        // payable. TotalAmount is read as a long, so the amount has no fractional part.
        return new Bill.Builder().invoiceNumber(obj.getString("InvoiceNumber"))
                .payable(obj.optInt("PayableBill") != 0)
                .creationDate(MelrebexUtils.parseDate(obj.getString("CreationDate")))
                .dueDate(MelrebexUtils.parseDate(obj.getString("DueDate")))
                .coverageStartDate(MelrebexUtils.parseDate(obj.getString("CoverageStartDate")))
                .coverageEndDate(MelrebexUtils.parseDate(obj.getString("CoverageEndDate")))
                .totalAmount(new BigDecimal(obj.getLong("TotalAmount"))).build();
    }

    // "openbill" holds either a single bill object or an array of bills
    public static List<Bill> parseBills(final JSONObject obj) throws JSONException {
        List<Bill> list = new ArrayList<>();
        // opt returns null when openbill is absent; that, or any value that is neither an object
        // nor an array, leaves the list empty.
        Object billObj = obj.opt("openbill");
        if (billObj instanceof JSONObject) {
            list.add(parseBill((JSONObject) billObj));
        } else if (billObj instanceof JSONArray) {
            JSONArray array = (JSONArray) billObj;
            for (int i = 0; i < array.length(); ++i) {
                list.add(parseBill(array.getJSONObject(i)));
            }
        }
        return list;
    }

    // Parse Coupons
    public Coupon parseCoupon(final JSONObject jo) throws JSONException {
        // ValidityPeriod defaults to 0 when absent, and the image source becomes an absolute URL
        // through resolveUrl.
        return new Coupon.Builder().setAmount(new BigDecimal(jo.getLong("Amount")))
                .setValidityPeriod(jo.optLong("ValidityPeriod"))
                .setImageUrl(resolveUrl(jo.getJSONObject("image").getString("@src")))
                .setAdditionalInfo(parseAppList(jo.getJSONArray("additionalinfo"))).build();
    }

    public CouponCard parseCouponCard(final JSONObject jo) throws JSONException {
        return new CouponCard.Builder().setHeader(jo.getString("header")).setFooter(jo.getString("footer"))
                .setCoupons(parseCoupons(jo.getJSONArray("coupontype"))).build();
    }

    public List<Coupon> parseCoupons(final JSONArray array) throws JSONException {
        List<Coupon> list = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            list.add(parseCoupon(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Resolves the given path against the base URI.
     */
    public String resolveUrl(final String url) {
        // Uses standard URI resolution: a relative path replaces the last segment of the base
        // path, and an absolute URL comes back as given.
        return URIUtils.resolve(baseUri, url).toString();
    }
}
