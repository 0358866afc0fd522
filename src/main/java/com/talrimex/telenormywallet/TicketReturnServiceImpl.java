/*
 * Implements the ticket screens' service by wrapping each TicketingModule call in
 * Observable.fromCallable or Completable.fromCallable, so the call runs on the subscribing thread
 * or its subscribeOn scheduler, and any exception reaches the subscriber as onError. The provider
 * catalogue flows through getCatalog, which getRelatedTags, getAvailableProducts and
 * purchaseTicket read; it also writes the catalogue's version and timestamp into TicketCache for
 * purchaseTicket to quote. Purchase and return first turn the MPin into a token through mpinToken.
 * The catalog and catalogCityId fields are shared mutable state, touched only inside the
 * synchronized getCatalog, clearCache and refreshAll.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.MetroStation;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.utils.MetroStationUtils;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketProducts;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Completable;
import rx.Observable;

/**
 * The ticket screens' service over the telenor ticketing gateway (TicketingModule). Requests carry
 * this device's telenor client id; purchase and return are authorised by an MPIN token from the
 * LoginService. The product catalogue of the chosen provider is kept in memory (and its version in
 * TicketCache, which a purchase must quote); products bought before are kept in TicketCache.
 * Every call is a cold Observable: the gateway is called when the screen subscribes.
 */
public class TicketReturnServiceImpl implements TicketReturnService {
    /**
     * This is the requested width and height in pixels. The bitmap in generateAztecCode takes its
     * size from the returned matrix, not from this constant.
     */
    public static final int AZTEC_CODE_SIZE = 400;

    public final TicketingModule ticketingModule;
    public final LoginService loginService;

    /** The catalogue of catalogCityId, until the provider changes or refreshAll. */
    public TicketProducts catalog;
    /**
     * City id that catalog was fetched for; getCatalog compares the requested id with it to decide
     * whether catalog can be reused.
     */
    public String catalogCityId;

    public TicketReturnServiceImpl(TicketingModule ticketingModule, LoginService loginService) {
        this.ticketingModule = ticketingModule;
        this.loginService = loginService;
    }

    /**
     * Read from PersistentStorage on each request rather than kept in a field, so an id stored
     * after construction is used by the next call.
     */
    public static String clientId() {
        return PersistentStorage.getTelenorClientId();
    }

    /**
     * The default locale's language code, such as "en". It is read per request, so a locale change
     * applies to the next call.
     */
    public static String language() {
        return Locale.getDefault().getLanguage();
    }

    /** The catalogue of a provider (city), fetched once; its version is what a purchase quotes. */
    public synchronized TicketProducts getCatalog(String cityId) throws Exception {
        // Refetches when nothing is cached, when cityId is null, or when it differs from the
        // cached city. Example: getCatalog("A") fetches, a second getCatalog("A") returns the same
        // object, and getCatalog("B") fetches and replaces it. A null cityId refetches every time,
        // because it is stored as catalogCityId and the null test comes first.
        if (catalog == null || cityId == null || !cityId.equals(catalogCityId)) {
            // The fetch happens while this object's lock is held, so concurrent callers wait
            // instead of fetching twice. If it throws, catalog, catalogCityId and TicketCache keep
            // their old values.
            TicketProducts products = ticketingModule.fetchTicketProducts(GetProductsRequest.builder()
                    .setClientId(clientId())
                    .setCityId(cityId)
                    .setLanguage(language())
                    .build());
            // The version and timestamp are kept in TicketCache as well as in memory. refreshAll
            // leaves them there; clearCache nulls them, which makes purchaseTicket fetch the
            // catalogue again.
            TicketCache.setProductCatalogVersion(products.version());
            TicketCache.setProductCatalogTimestamp(products.updateTimestamp());
            catalog = products;
            catalogCityId = cityId;
        }
        return catalog;
    }

    /**
     * A null available list becomes a new empty list, so the loops over it run zero times instead
     * of throwing.
     */
    public static List<AvailableProduct> availableOf(TicketProducts products) {
        return products.availableTickets() != null ? products.availableTickets() : new ArrayList<>();
    }

    /**
     * Nothing is cached here, so every call goes to the gateway. Only the ticket state, client id
     * and language are set; a null purchased list from the server becomes an empty list.
     */
    public List<PurchasedProduct> purchasedTickets(TicketState state) throws Exception {
        TicketProducts products = ticketingModule.fetchTicketProducts(GetProductsRequest.builder()
                .setClientId(clientId())
                .setTicketState(state)
                .setLanguage(language())
                .build());
        return products.purchasedTickets() != null ? products.purchasedTickets() : new ArrayList<>();
    }

    /**
     * Called inside the fromCallable of purchaseTicket and returnTicket, so the token is requested
     * only on subscription. If it fails, the gateway request is never sent.
     */
    public String mpinToken(MPin mpin) throws Exception {
        // the token's validity period (CreateToken's validityPeriod, which the request must carry): one purchase or return
        return loginService.getMpinToken(mpin, 60);
    }

    @Override
    public Observable<List<City>> getCities() {
        return Observable.fromCallable(() -> {
            // Copies the module's list into a new ArrayList, so
            // TicketUtils.prioritizeDefaultCities works on a list owned here rather than on the
            // one the module returned.
            List<City> cities = new ArrayList<>(ticketingModule.fetchCities(new CityQueryRequest(clientId(), null, null, language())));
            TicketUtils.prioritizeDefaultCities(cities);
            return cities;
        });
    }

    @Override
    public synchronized void clearCache() {
        // Unlike refreshAll, this also nulls the catalogue version and timestamp in TicketCache,
        // so the next purchaseTicket reloads the catalogue before buying.
        catalog = null;
        catalogCityId = null;
        TicketCache.setProductCatalogVersion(null);
        TicketCache.setProductCatalogTimestamp(null);
    }

    @Override
    public Observable<List<BaseProduct>> getPreviousProducts() {
        return Observable.fromCallable(() -> {
            List<BaseProduct> previous = TicketCache.getPreviousPurchases();
            // A null from TicketCache, meaning nothing has been recorded yet, becomes an empty
            // list.
            return previous != null ? previous : new ArrayList<BaseProduct>();
        });
    }

    /** The distinct tags of the provider's products, in the order they first appear. */
    @Override
    public Observable<List<RelatedTag>> getRelatedTags(String providerId) {
        // Deduplicates by tag name and keeps the first RelatedTag object seen for each name; names
        // is a side list used only for the lookup. Example: products tagged [a, b] and [b, c] give
        // [a, b, c]. Products with a null tag list are skipped.
        return Observable.fromCallable(() -> {
            List<RelatedTag> tags = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (AvailableProduct product : availableOf(getCatalog(providerId))) {
                if (product.relatedTags() == null) {
                    continue;
                }
                for (RelatedTag tag : product.relatedTags()) {
                    if (!names.contains(tag.name())) {
                        names.add(tag.name());
                        tags.add(tag);
                    }
                }
            }
            return tags;
        });
    }

    /** The chosen provider's products that carry the tag. */
    @Override
    public Observable<List<AvailableProduct>> getAvailableProducts(RelatedTag tag) {
        return Observable.fromCallable(() -> {
            List<AvailableProduct> products = new ArrayList<>();
            // Takes the provider from the first element of PersistentStorage's stored purchase
            // provider at subscription time, not from a parameter, so the saved provider decides
            // which catalogue is filtered.
            for (AvailableProduct product : availableOf(getCatalog(PersistentStorage.getEticketPurchaseProvider().first))) {
                if (product.relatedTags() == null) {
                    continue;
                }
                for (RelatedTag productTag : product.relatedTags()) {
                    // Matches by name only. A product tag with a null name never matches, and a
                    // null tag.name() yields an empty list. The break adds each product at most
                    // once, even when several of its tags share the name.
                    if (productTag.name() != null && productTag.name().equals(tag.name())) {
                        products.add(product);
                        break;
                    }
                }
            }
            return products;
        });
    }

    /** The product as it is on sale now; an error when it is no longer sold. */
    @Override
    public Observable<AvailableProduct> getAvailableProduct(BaseProduct product) {
        return Observable.fromCallable(() -> {
            // Asks the gateway for just this product id and owner instead of reading the cached
            // catalogue, so the answer reflects current availability.
            TicketProducts products = ticketingModule.fetchTicketProducts(GetProductsRequest.builder()
                    .setClientId(clientId())
                    .setProductId(product.productId())
                    .setOwnerId(product.ownerId())
                    .setLanguage(language())
                    .build());
            for (AvailableProduct available : availableOf(products)) {
                if (product.productId().equals(available.baseProduct().productId())) {
                    return available;
                }
            }
            // An empty reply, or one without this product id, ends the Observable with
            // NoSuchElementException through onError.
            throw new java.util.NoSuchElementException("Product " + product.productId() + " is not available");
        });
    }

    @Override
    public Observable<PurchasedProduct> purchaseTicket(PurchaseOrder order, MPin mpin) {
        return Observable.fromCallable(() -> {
            // With no catalogue version in TicketCache (nothing loaded yet, or after clearCache),
            // this loads the saved provider's catalogue first; getCatalog's side effect stores the
            // version and timestamp quoted below.
            if (TicketCache.getProductCatalogVersion() == null) {
                getCatalog(PersistentStorage.getEticketPurchaseProvider().first);
            }
            Date catalogTimestamp = TicketCache.getProductCatalogTimestamp();
            // Quotes the version and timestamp held in TicketCache, sending a missing timestamp as
            // new Date(0), the epoch. The MPin token is fetched while this builder is evaluated,
            // just before fetchActivation.
            PurchasedProduct purchased = ticketingModule.fetchActivation(PurchaseRequest.builder()
                    .setClientId(clientId())
                    .setProduct(order.product)
                    .setToken(mpinToken(mpin))
                    .setPcVersion(TicketCache.getProductCatalogVersion())
                    .setPcUpdateTimestamp(catalogTimestamp != null ? catalogTimestamp : new Date(0))
                    .setQuantity(order.quantity)
                    .setValidityStart(order.validityStart)
                    .setRequiredIdentifier(order.requiredIdentifier)
                    .setTransportDistanceDetails(order.transportDistanceDetails)
                    .setLanguage(language())
                    .build());
            // Runs only after fetchActivation returns without throwing, so a failed purchase is
            // never added to the previous products.
            rememberPurchase(order.product.baseProduct());
            return purchased;
        });
    }

    /** Puts the product first among the products bought before (once). */
    public static void rememberPurchase(BaseProduct product) {
        // Rebuilds the list with the product first and drops any earlier entry with the same
        // product id. Example: previous [B, A, C] plus product A gives [A, B, C]. The list is not
        // capped in size here.
        List<BaseProduct> previous = TicketCache.getPreviousPurchases();
        List<BaseProduct> updated = new ArrayList<>();
        updated.add(product);
        if (previous != null) {
            for (BaseProduct earlier : previous) {
                if (!earlier.productId().equals(product.productId())) {
                    updated.add(earlier);
                }
            }
        }
        TicketCache.setPreviousPurchases(updated);
        // Stamps the device clock's current time as the last purchase date.
        TicketCache.setPreviousPurchaseDate(new Date());
    }

    /** Takes a ticket bought on another device over to this one (the product sent carries this device's client id). */
    @Override
    public Observable<PurchasedProduct> purchase(PurchasedProduct product) {
        // The device name sent is Build.MODEL, or "Android" when MODEL is null. The result is the
        // ticket the gateway returns.
        return Observable.fromCallable(() -> ticketingModule.fetchPass(AssignProductRequest.builder()
                .setProduct(TicketUtils.withCurrentClientId(product))
                .setName(Build.MODEL != null ? Build.MODEL : "Android")
                .build()));
    }

    @Override
    public Completable returnTicket(PurchasedProduct ticket, MPin mpin) {
        // Completable.fromCallable needs a return value, hence the null below. Completion means
        // acknowledgeReceipt returned; any exception, including one from mpinToken, becomes
        // onError.
        return Completable.fromCallable(() -> {
            ticketingModule.acknowledgeReceipt(StornoProductRequest.builder()
                    .setClientId(clientId())
                    .setProduct(ticket)
                    .setToken(mpinToken(mpin))
                    .setLanguage(language())
                    .build());
            return null;
        });
    }

    /** The tickets in use or still to be used. */
    @Override
    public Observable<List<PurchasedProduct>> getProducts() {
        // Active here and Inactive in getPurchasedProducts are the only two states this class
        // requests. Each subscription fetches afresh.
        return Observable.fromCallable(() -> purchasedTickets(TicketState.Active));
    }

    /** The used (or returned) tickets. */
    @Override
    public Observable<List<PurchasedProduct>> getPurchasedProducts() {
        return Observable.fromCallable(() -> purchasedTickets(TicketState.Inactive));
    }

    @Override
    public Observable<List<PurchasedProduct>> getTicketSummary() {
        // Returns the same Observable as getProducts, so the summary lists the Active tickets.
        return getProducts();
    }

    @Override
    public Observable<List<PurchasedProduct>> getSummaryOptions() {
        // Returns the same Observable as getPurchasedProducts, so the options list the Inactive
        // tickets.
        return getPurchasedProducts();
    }

    /** Drops the catalogue, so the next screen fetches it again. */
    @Override
    public synchronized void refreshAll() {
        // Leaves the version and timestamp in TicketCache. A purchase after refreshAll quotes them
        // as they are, unless a screen calls getCatalog first.
        catalog = null;
        catalogCityId = null;
    }

    @Override
    public Observable<PurchasedProduct> refreshPurchaseToken(PurchasedProduct ticket) {
        // Sends a RenewProductTokenRequest for the ticket and emits the PurchasedProduct the
        // gateway returns in its place.
        return Observable.fromCallable(() -> ticketingModule.fetchPurchase(RenewProductTokenRequest.builder()
                .setClientId(clientId())
                .setProduct(ticket)
                .setLanguage(language())
                .build()));
    }

    @Override
    public Observable<PurchasedProduct> reloadPurchasedProduct(PurchasedProduct ticket) {
        // Fetches the gateway's current record of this one ticket and emits it.
        return Observable.fromCallable(() -> ticketingModule.fetchPurchasedTicket(GetPurchasedProductRequest.builder()
                .setClientId(clientId())
                .setProduct(ticket)
                .setLanguage(language())
                .build()));
    }

    @Override
    public Observable<Bitmap> generateAztecCode(String code) {
        return Observable.fromCallable(() -> {
            // Encodes the string as an aztec symbol; the matrix is then copied pixel by pixel,
            // black for set modules and white otherwise, with no transparent pixels. Example: a
            // 400 by 400 matrix means 160,000 setPixel calls.
            BitMatrix matrix = new AztecWriter().encode(code, BarcodeFormat.AZTEC, AZTEC_CODE_SIZE, AZTEC_CODE_SIZE);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        });
    }

    @Override
    public Observable<ProductSecrets> loadProductSecrets(PurchasedProduct ticket, String verificationCode) {
        return Observable.fromCallable(() -> ticketingModule.fetchProductSecrets(
                new ValidateProductRequest(clientId(), ticket, verificationCode, language())));
    }

    /** Valid when the current secret's window holds the server's time (or, without it, now). */
    @Override
    public boolean isTicketValid(ProductSecrets secrets) {
        ProductSecret current = secrets.current();
        // A missing current secret, start or end makes the ticket invalid instead of throwing.
        if (current == null || current.getValidFrom() == null || current.getValidTo() == null) {
            return false;
        }
        // Both bounds are inclusive, and the server's timestamp is preferred over the device
        // clock. Example: with validFrom 10:00:00 and validTo 10:05:00, a time of 10:05:00 is
        // valid and 10:05:01 is not.
        Date at = secrets.timestamp() != null ? secrets.timestamp() : new Date();
        return !at.before(current.getValidFrom()) && !at.after(current.getValidTo());
    }

    @Override
    public Observable<ArrayList<MetroStation>> getNearestStations(Context context, MetroStationUtils.UndergroundLine line) {
        // The location is read when the Observable is subscribed, and a null location is passed on
        // to MetroStationUtils as it is.
        return Observable.fromCallable(() -> MetroStationUtils.findNearestStations(context, line, lastKnownLocation(context)));
    }

    /** The newest location any enabled provider knows; null without one. */
    @SuppressLint("MissingPermission")
    public static Location lastKnownLocation(Context context) {
        // No permission is checked here because the lint warning is suppressed, so the caller must
        // already hold location permission or getLastKnownLocation may throw SecurityException.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Keeps the fix with the latest Location.getTime across enabled providers; with a
            // strict greater-than, the earlier provider wins a tie. With no fix anywhere, the
            // result stays null.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public Observable<ArrayList<MetroLine>> getMetroLines(Context context) {
        // Runs MetroStationUtils.getMetroLines on subscription and emits its list.
        return Observable.fromCallable(() -> MetroStationUtils.getMetroLines(context));
    }
}
