/*
 * Persists one BillingAddress as a Gson JSON string under a single key in a private
 * SharedPreferences file, and exposes load and save as lazy RxJava 1 Observables. Both Observables
 * run their work only when subscribed. getBillingAddress completes without emitting when nothing
 * is stored or the stored JSON fails to parse, because loadBillingAddress returns null in both
 * cases and the filter drops it.
 */
package com.talrimex.telenormywallet;

import rx.Observable;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrebex.app.sendmoney.model.BillingAddress;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class BillingAddressRepository implements BillingAddressDataSource {

    public static final Logger LOGGER = Logger.forClass(BillingAddressRepository.class);
    public static final String PREFS_NAME = "MasterCardMoneySendBillingAddressRepository";
    public final String PREF_KEY = "PREF_KEY_BILLING_ADDRESS";
    public final SharedPreferences preferences;

    public BillingAddressRepository(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Boolean isPresent(BillingAddress address) {
        return address != null;
    }

    @Override
    public Observable<BillingAddress> getBillingAddress() {
        return Observable
                .fromCallable(this::loadBillingAddress)
                .filter(address -> isPresent(address));
    }


    @Override
    public Observable<BillingAddress> saveBillingAddress(final BillingAddress address) {
        // Emits the same address once it is written; saving again replaces the earlier value under
        // PREF_KEY.
        return Observable.fromCallable(() -> storeBillingAddress(address));
    }

    public final BillingAddress storeBillingAddress(BillingAddress address) throws Exception {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(PREF_KEY, new Gson().toJson(address));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after this sees the new value.
        editor.apply();

        return address;
    }

    public final BillingAddress loadBillingAddress() throws Exception {
        if (preferences.contains(PREF_KEY)) {
            Gson gson = new Gson();
            String strBillingAddress = preferences.getString(PREF_KEY, "");

            try {
                return gson.fromJson(strBillingAddress, BillingAddress.class);
            } catch (JsonSyntaxException e) {
                LOGGER.warn("Can not retrieve saved billing address.");
            }
        }

        return null;
    }


}
