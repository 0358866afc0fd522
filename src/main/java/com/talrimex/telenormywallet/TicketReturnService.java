package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.MetroStation;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.utils.MetroStationUtils;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * The e-ticket screens' service (the graph gives every ticket fragment one, ProviderModule builds
 * it over the TicketingModule and the LoginService): providers, products, purchase with the MPIN,
 * purchased tickets, their codes and secrets, returns and the metro stations. Each member is what
 * a ticket screen calls.
 */
public interface TicketReturnService {

    /** The providers (cities) tickets can be bought from. */
    Observable<List<City>> getCities();

    /** Drops what is cached for the previous provider. */
    void clearCache();

    /** Products bought before, to buy again. */
    Observable<List<BaseProduct>> getPreviousProducts();

    /** The ticket categories of a provider. */
    Observable<List<RelatedTag>> getRelatedTags(String providerId);

    /**
     * Products of the currently chosen provider that carry a tag with the same name as this one.
     */
    Observable<List<AvailableProduct>> getAvailableProducts(RelatedTag tag);

    /**
     * The product as it is sold right now. Emits an error when it is no longer offered.
     */
    Observable<AvailableProduct> getAvailableProduct(BaseProduct product);

    /** Buys the order, authorised by the MPIN; emits the purchased ticket as it changes. */
    Observable<PurchasedProduct> purchaseTicket(PurchaseOrder order, MPin mpin);

    /**
     * Assigns a ticket bought on another device to this one.
     */
    Observable<PurchasedProduct> purchase(PurchasedProduct product);

    /** Returns (stornos) a purchased ticket, authorised by the MPIN. */
    Completable returnTicket(PurchasedProduct ticket, MPin mpin);

    /** The user's tickets in use or still to be used (the tickets landing). */
    Observable<List<PurchasedProduct>> getProducts();

    /** The user's used tickets (the ticket history). */
    Observable<List<PurchasedProduct>> getPurchasedProducts();

    /**
     * The same list as getProducts, fetched again on each subscription.
     */
    Observable<List<PurchasedProduct>> getTicketSummary();

    /**
     * The same list as getPurchasedProducts, fetched again on each subscription.
     */
    Observable<List<PurchasedProduct>> getSummaryOptions();

    /**
     * Drops the in-memory catalogue only. Nothing is fetched until the next call needs it.
     */
    void refreshAll();

    /**
     * Renews the ticket's purchase token on the server and emits the updated ticket.
     */
    Observable<PurchasedProduct> refreshPurchaseToken(PurchasedProduct ticket);

    /**
     * Fetches the ticket again as the server now holds it.
     */
    Observable<PurchasedProduct> reloadPurchasedProduct(PurchasedProduct ticket);

    /** The aztec code image of a ticket's code. */
    Observable<Bitmap> generateAztecCode(String code);

    /** The ticket's secrets for validating it at a station (its verification code). */
    Observable<ProductSecrets> loadProductSecrets(PurchasedProduct ticket, String verificationCode);

    /**
     * False when the current secret or either end of its window is missing.
     */
    boolean isTicketValid(ProductSecrets secrets);

    /**
     * Stations near the newest last-known device location, which may be null.
     */
    Observable<ArrayList<MetroStation>> getNearestStations(Context context, MetroStationUtils.UndergroundLine line);

    Observable<ArrayList<MetroLine>> getMetroLines(Context context);
}
