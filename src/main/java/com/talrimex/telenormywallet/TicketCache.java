/*
 * Persists ticket data in one private SharedPreferences file: the previous purchase list as Gson
 * JSON, its date, and the product catalog version and timestamp. init must run before any other
 * method, because every accessor uses the static preferences field, which stays null until then;
 * later init calls keep the first instance. Dates are stored as epoch milliseconds with 0 meaning
 * absent, and every write goes through apply(), which updates memory at once and writes to disk in
 * the background.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class TicketCache {
    public static final String PREFS_NAME = "telenortickets";
    /**
     * Captures the generic List<BaseProduct> type so Gson can turn the stored JSON back into a
     * typed list.
     */
    public static final Type PRODUCT_LIST_TYPE = new TypeToken<List<BaseProduct>>(){}.getType();

    /**
     * The stored key names are the lowercased forms of these literals, computed once at class
     * load.
     */
    public static final String PREVIOUS_PURCHASE_LIST_KEY = "PREVIOUS_PURCHASE_LIST".toLowerCase();
    public static final String PREVIOUS_PURCHASE_LIST_DATE_KEY = "PREVIOUS_PURCHASE_LIST_DATE".toLowerCase();
    public static final String PRODUCT_CATALOG_TIMESTAMP_KEY = "PRODUCT_CATALOG_TIMESTAMP".toLowerCase();
    public static final String PRODUCT_CATALOG_VERSION_KEY = "PRODUCT_CATALOG_VERSION".toLowerCase();

    public static SharedPreferences preferences;

    public static void init(Context context) {
        if(preferences == null) {
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Removes every key in this file, catalog version and timestamp included, not just the
     * purchase data.
     */
    public static void clear() {
        preferences.edit().clear().apply();
    }

    public static List<BaseProduct> getPreviousPurchases() {
        String json = preferences.getString(PREVIOUS_PURCHASE_LIST_KEY, null);

        // A missing entry yields null rather than an empty list.
        if(json != null) {
            Gson gson = createGson();
            // Parses with the same adapter setup that setPreviousPurchases uses to write, through
            // a Gson built fresh for this call.
            return gson.fromJson(json, PRODUCT_LIST_TYPE);
        }

        return null;
    }

    public static void setPreviousPurchases(List<BaseProduct> purchaseList) {
        if(purchaseList != null) {
            Gson gson = createGson();
            String json = gson.toJson(purchaseList);

            preferences.edit().putString(PREVIOUS_PURCHASE_LIST_KEY, json).apply();
        } else {
            // Putting a null string removes the key in SharedPreferences, so getPreviousPurchases
            // then returns null.
            preferences.edit().putString(PREVIOUS_PURCHASE_LIST_KEY, null).apply();
        }
    }

    public static Date getPreviousPurchaseDate() {
        long timestamp = preferences.getLong(PREVIOUS_PURCHASE_LIST_DATE_KEY, 0);

        // Because 0 marks absence, a stored date of exactly the epoch reads back as null.
        if(timestamp != 0) {
            return new Date(timestamp);
        }

        return null;
    }

    public static void setPreviousPurchaseDate(Date date) {
        if(date != null) {
            preferences.edit().putLong(PREVIOUS_PURCHASE_LIST_DATE_KEY, date.getTime()).apply();
        } else {
            // Writes 0 instead of removing the key, which the getter reads as no date.
            preferences.edit().putLong(PREVIOUS_PURCHASE_LIST_DATE_KEY, 0).apply();
        }
    }

    public static String getProductCatalogVersion() {
        return preferences.getString(PRODUCT_CATALOG_VERSION_KEY, null);
    }

    public static void setProductCatalogVersion(String productCatalogVersion) {
        // A null version removes the key, as putString with null does in SharedPreferences.
        preferences.edit().putString(PRODUCT_CATALOG_VERSION_KEY, productCatalogVersion).apply();
    }

    public static Date getProductCatalogTimestamp() {
        long timestamp = preferences.getLong(PRODUCT_CATALOG_TIMESTAMP_KEY, 0);

        if(timestamp != 0) {
            return new Date(timestamp);
        }

        return null;
    }

    public static void setProductCatalogTimestamp(Date date) {
        // Same scheme as the purchase date: null is stored as 0, which the getter turns back into
        // null.
        if(date != null) {
            preferences.edit().putLong(PRODUCT_CATALOG_TIMESTAMP_KEY, date.getTime()).apply();
        } else {
            preferences.edit().putLong(PRODUCT_CATALOG_TIMESTAMP_KEY, 0).apply();
        }
    }

    /**
     * Builds a new Gson on each call with the GsonAdapterFactory adapters but, unlike
     * GsonFactory.create, with HTML escaping left on.
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapterFactory(GsonAdapterFactory.create());

        return builder.create();
    }
}
