/*
 * Drives TicketingApiAdapter over an ApiService pointed at a WalletStubServer started for each
 * test, and compares the results with that server's own state. Every gateway call goes through
 * call(), which runs it on a worker thread with a bounded wait and rethrows its real cause.
 * assertRefused builds on call() and expects a TelenorGwException carrying a given gateway code.
 * buy() first reads the product from the catalog and then purchases it against the server's
 * current catalog version. Tests also change server state directly between calls, for example by
 * adding a product, to provoke refusals.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.plugin.telenor.ticketing.TelenorGwException;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketProducts;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketState;
import com.melrebex.stubs.TicketingArea;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * E-tickets over the telenor ticketing gateway (TicketingModule = TicketingApiAdapter over the
 * ApiService, against the stand-in's TicketingArea at its JSON base, TicketingJSONEndpoint): the
 * providers and the catalog, a purchase with the MPIN's one-time token, the purchased tickets,
 * validation with the ticket's secrets, token renewal and return (storno); the gateway's refusals
 * surface as TelenorGwException with the gateway's code. Also the previous purchases that
 * TicketCache keeps through the AutoValue Gson factory.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class TicketingGatewayTest {

    /**
     * Started in setUp and stopped in tearDown; tests read its tickets state (catalogVersion) and
     * change it (addProduct) directly.
     */
    private WalletStubServer server;
    private TicketingModule module;
    /**
     * shutdownNow in tearDown interrupts any call still blocked when a test ends.
     */
    private final ExecutorService worker = Executors.newCachedThreadPool();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The development configuration is loaded only to supply HttpTimeoutMillis to the HTTP
        // client below.
        SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        server = WalletStubServer.start();
        // the TicketingJSONEndpoint setting names the stand-in's JSON base; here on a free port
        module = new TicketingApiAdapter(new ApiService(server.jsonUrl(),
                new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis"))));
    }

    @After
    public void tearDown() {
        // The server is stopped before the pool is shut down; any call still waiting on it then
        // fails or is interrupted rather than hanging the next test.
        server.stop();
        worker.shutdownNow();
    }

    @Test
    public void providersAndCatalog() throws Exception {
        // Expects the server to list two cities, with BKV as the first product owner of the first
        // one; BKV is reused as the owner filter below.
        List<City> cities = call(() -> module.fetchCities(new CityQueryRequest("client-1", 10, 0, "EN")));
        assertEquals(2, cities.size());
        assertEquals("BKV", cities.get(0).productOwners().get(0).ownerId());

        // Filtering by owner BKV gives two products. The response's version must equal the
        // server's catalogVersion, which buy() later sends back with a purchase. No tickets have
        // been purchased yet on the newly started server.
        TicketProducts products = call(() -> module.fetchTicketProducts(
                GetProductsRequest.builder().setClientId("client-1").setOwnerId("BKV").build()));
        assertEquals(2, products.availableTickets().size());
        assertEquals(server.state().tickets.catalogVersion, products.version());
        assertTrue(products.purchasedTickets().isEmpty());
    }

    @Test
    public void buyValidateAndRenew() throws Exception {
        // The first use of the one-time token mpin-token-1 in this test, so the purchase is
        // accepted.
        PurchasedProduct ticket = buy("client-1", "BKV-SINGLE", "mpin-token-1");
        assertEquals("BKV-SINGLE", ticket.baseProduct().productId());
        assertEquals("client-1", ticket.clientId());

        // Without an owner filter the client's purchase is listed, and it is the same purchase
        // buy() returned.
        TicketProducts mine = call(() -> module.fetchTicketProducts(
                GetProductsRequest.builder().setClientId("client-1").build()));
        assertEquals(ticket.purchaseId(), mine.purchasedTickets().get(0).purchaseId());

        // The first validation returns the purchase token as the current image, and the usage
        // index becomes 1.
        ProductSecrets secrets = call(() -> module.fetchProductSecrets(new ValidateProductRequest("client-1", ticket, "M101", "EN")));
        assertEquals(ticket.purchaseTokenId(), secrets.current().getImage());
        assertEquals(Integer.valueOf(1), secrets.product().ticketUsageIndex());

        // Renewal issues a new purchase token. The ticket object still holds the old token, which
        // lets the next line show that the old token is refused.
        PurchasedProduct renewed = call(() -> module.fetchPurchase(
                RenewProductTokenRequest.builder().setClientId("client-1").setProduct(ticket).build()));
        assertNotEquals(ticket.purchaseTokenId(), renewed.purchaseTokenId());
        // the old purchase token is no longer accepted
        assertRefused(TicketingArea.TOKEN_EXPIRED, () -> module.fetchProductSecrets(new ValidateProductRequest("client-1", ticket, "M101", "EN")));
        // Fetching with the renewed product returns the same new token, so the renewal is kept on
        // the server rather than only in the reply.
        PurchasedProduct reloaded = call(() -> module.fetchPurchasedTicket(
                GetPurchasedProductRequest.builder().setClientId("client-1").setProduct(renewed).build()));
        assertEquals(renewed.purchaseTokenId(), reloaded.purchaseTokenId());
    }

    @Test
    public void returnTicket() throws Exception {
        PurchasedProduct ticket = buy("client-1", "BKV-SINGLE", "mpin-token-1");
        // The return carries a second token, mpin-token-2, because mpin-token-1 was spent on the
        // purchase; refusals() shows that a reused token is refused with BAD_TOKEN.
        call(() -> {
            module.acknowledgeReceipt(StornoProductRequest.builder().setClientId("client-1").setProduct(ticket)
                    .setToken("mpin-token-2").build());
            return null;
        });
        PurchasedProduct returned = call(() -> module.fetchPurchasedTicket(
                GetPurchasedProductRequest.builder().setClientId("client-1").setProduct(ticket).build()));
        // After the return the ticket is marked storno and cannot be returned a second time.
        assertTrue(returned.storno());
        assertFalse(returned.stornoAvailable());
        // The returned ticket's secrets can no longer be fetched, so it can no longer be
        // validated.
        assertRefused(TicketingArea.STORNOED, () -> module.fetchProductSecrets(new ValidateProductRequest("client-1", ticket, "M101", "EN")));
        // the returned ticket is listed with the used tickets, not with the active ones
        assertTrue(purchased(TicketState.Active).isEmpty());
        assertEquals(ticket.purchaseId(), purchased(TicketState.Inactive).get(0).purchaseId());
    }

    /**
     * Lists client-1's purchased tickets filtered by state. An Active or Inactive filter splits
     * the same purchases; returnTicket shows a returned ticket moving to Inactive.
     */
    private List<PurchasedProduct> purchased(TicketState state) throws Exception {
        return call(() -> module.fetchTicketProducts(
                GetProductsRequest.builder().setClientId("client-1").setTicketState(state).build())).purchasedTickets();
    }

    @Test
    public void refusals() throws Exception {
        // A BKV-24H ticket is used here because its return is refused below with
        // STORNO_NOT_ALLOWED, unlike the BKV-SINGLE ticket in returnTicket.
        PurchasedProduct ticket = buy("client-1", "BKV-24H", "mpin-token-1");
        // a one-time token is spent once
        assertRefused(TicketingArea.BAD_TOKEN, () -> buy("client-1", "BKV-SINGLE", "mpin-token-1"));
        // a ticket without storno cannot be returned
        assertRefused(TicketingArea.STORNO_NOT_ALLOWED, () -> {
            module.acknowledgeReceipt(StornoProductRequest.builder().setClientId("client-1").setProduct(ticket)
                    .setToken("mpin-token-2").build());
            return null;
        });
        // another client's ticket is not found
        assertRefused(TicketingArea.NOT_FOUND, () -> module.fetchPurchasedTicket(
                GetPurchasedProductRequest.builder().setClientId("client-2").setProduct(ticket).build()));
        // a purchase against an old catalog version is refused
        AvailableProduct single = availableProduct("BKV-SINGLE");
        // The catalog changes after single was read. The purchase below is sent with version "2"
        // and the fresh token mpin-token-3, so CATALOG_CHANGED is the only refusal that can apply.
        server.state().tickets.addProduct("BKV", "BUD", "BKV-WEEK", "Weekly pass", "4950", 7 * 24 * 60, false);
        assertRefused(TicketingArea.CATALOG_CHANGED, () -> module.fetchActivation(purchase("client-1", single, "2", "mpin-token-3")));
    }

    @Test
    public void previousPurchasesKeptByTicketCache() throws Exception {
        // init must run before the setters and getters below, which use the cache's storage.
        TicketCache.init(RuntimeEnvironment.getApplication());
        // A product taken from the server's catalog, so a real BaseProduct goes through the
        // cache's serialisation and back.
        BaseProduct product = availableProduct("DKV-SINGLE").baseProduct();
        Date now = new Date();
        TicketCache.setPreviousPurchases(Collections.singletonList(product));
        TicketCache.setPreviousPurchaseDate(now);

        List<BaseProduct> stored = TicketCache.getPreviousPurchases();
        // Passes only if the stored list compares equal by value to the one put in.
        assertEquals(Collections.singletonList(product), stored);
        assertEquals(now, TicketCache.getPreviousPurchaseDate());
        // Setting null clears the stored purchases, and reading them back then gives null rather
        // than an empty list.
        TicketCache.setPreviousPurchases(null);
        assertEquals(null, TicketCache.getPreviousPurchases());
    }

    /**
     * Filters the catalog by product id and takes the first entry; if nothing matches, get(0)
     * throws IndexOutOfBoundsException.
     */
    private AvailableProduct availableProduct(String productId) throws Exception {
        TicketProducts products = call(() -> module.fetchTicketProducts(
                GetProductsRequest.builder().setClientId("client-1").setProductId(productId).build()));
        return products.availableTickets().get(0);
    }

    private PurchasedProduct buy(String clientId, String productId, String token) throws Exception {
        AvailableProduct product = availableProduct(productId);
        // The catalog version is read from the server when buy runs, so the purchase matches the
        // current catalog; refusals() instead sends a fixed version to provoke CATALOG_CHANGED.
        String version = server.state().tickets.catalogVersion;
        return call(() -> module.fetchActivation(purchase(clientId, product, version, token)));
    }

    private static PurchaseRequest purchase(String clientId, AvailableProduct product, String version, String token) {
        // Buys one unit valid from now, with the catalog update time also set to now.
        return PurchaseRequest.builder().setClientId(clientId).setProduct(product).setToken(token)
                .setPcVersion(version).setPcUpdateTimestamp(new Date()).setQuantity(1)
                .setValidityStart(new Date()).build();
    }

    /**
     * fail() throws an AssertionError, which is not a TelenorGwException, so it escapes the catch
     * and the test fails when no refusal comes. Any other exception escapes the catch in the same
     * way.
     */
    private void assertRefused(int code, Callable<?> call) throws Exception {
        try {
            call(call);
            fail("expected gateway code " + code);
        } catch (TelenorGwException e) {
            assertEquals(code, e.mResultCode);
        }
    }

    /**
     * The gateway calls block on HTTP, which HttpClientWrapper refuses on the main thread. Calls
     * nest (buy -> availableProduct inside assertRefused), so the worker is a cached pool that gives
     * each nested call its own thread, and every wait is bounded.
     */
    private <T> T call(Callable<T> callable) throws Exception {
        try {
            // A call that takes longer than 30 seconds throws TimeoutException, which ends the
            // test instead of hanging it.
            return worker.submit(callable).get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the task's own exception, so callers such as assertRefused catch the
            // TelenorGwException itself rather than an ExecutionException.
            throw (Exception) e.getCause();
        }
    }
}
