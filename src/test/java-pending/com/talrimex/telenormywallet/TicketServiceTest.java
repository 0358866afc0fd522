package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Pair;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The ticket screens' service (TicketReturnServiceImpl, as ProviderModule builds it) over the real
 * gateway chain (TicketingApiAdapter, ApiService) against the stand-in's ticketing area: a
 * provider's categories and their products, a purchase authorised by the MPIN that lands among the
 * current tickets and the products to buy again, a return that moves the ticket to the used ones,
 * taking over a ticket bought on another device, a ticket's secrets and whether they hold now, and
 * the aztec code of a ticket's code.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class TicketServiceTest {

    private WalletStubServer server;
    private TicketingModule module;
    private TicketReturnServiceImpl service;
    /** The MPIN tokens handed out: the ticketing server takes each once. */
    private final AtomicInteger tokens = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PersistentStorage.init(app);
        TicketCache.init(app);
        PersistentStorage.setTelenorClientId("client-1");
        PersistentStorage.setEticketPurchaseProvider(new Pair<>("BUD", "Budapest"));
        SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        server = WalletStubServer.start();
        module = new TicketingApiAdapter(new ApiService(server.jsonUrl(),
                new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis"))));
        LoginService login = (LoginService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LoginService.class},
                (proxy, method, args) -> "getMpinToken".equals(method.getName()) ? "mpin-token-" + tokens.incrementAndGet() : null);
        service = new TicketReturnServiceImpl(module, login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoriesOfTheChosenProviderListTheirProducts() {
        List<RelatedTag> tags = get(service.getRelatedTags("BUD"));
        assertFalse(tags.isEmpty());
        for (RelatedTag tag : tags) {
            for (AvailableProduct product : get(service.getAvailableProducts(tag))) {
                assertTrue(product.relatedTags().contains(tag));
                assertEquals("BKV", product.baseProduct().ownerId());
            }
        }
    }

    @Test
    public void purchaseWithMpinIsACurrentTicketAndCanBeBoughtAgain() {
        PurchasedProduct ticket = buy("BKV-SINGLE");

        assertEquals("client-1", ticket.clientId());
        assertEquals(ticket.purchaseId(), get(service.getProducts()).get(0).purchaseId());
        assertTrue(get(service.getPurchasedProducts()).isEmpty());
        assertEquals("BKV-SINGLE", get(service.getPreviousProducts()).get(0).productId());
    }

    @Test
    public void returnedTicketIsAmongTheUsedOnes() {
        PurchasedProduct ticket = buy("BKV-SINGLE");

        service.returnTicket(ticket, new MPinPlain("1234")).subscribeOn(Schedulers.io()).await();

        assertTrue(get(service.getProducts()).isEmpty());
        PurchasedProduct returned = get(service.getPurchasedProducts()).get(0);
        assertEquals(ticket.purchaseId(), returned.purchaseId());
        assertTrue(returned.storno());
    }

    @Test
    public void ticketOfAnotherDeviceIsTakenOver() {
        PersistentStorage.setTelenorClientId("client-2");
        PurchasedProduct ticket = buy("BKV-24H");
        PersistentStorage.setTelenorClientId("client-1");
        assertTrue(get(service.getProducts()).isEmpty());

        PurchasedProduct mine = get(service.purchase(ticket));

        assertEquals("client-1", mine.clientId());
        assertEquals(ticket.purchaseId(), get(service.getProducts()).get(0).purchaseId());
    }

    @Test
    public void secretsHoldOnlyWithinTheTicketsValidity() {
        ProductSecrets now = get(service.loadProductSecrets(buy("BKV-SINGLE"), "M101"));
        assertTrue(service.isTicketValid(now));

        PurchasedProduct later = buy("BKV-SINGLE", new Date(System.currentTimeMillis() + 3_600_000L));
        assertFalse(service.isTicketValid(get(service.loadProductSecrets(later, "M101"))));
    }

    @Test
    public void aztecCodeCarriesTheTicketsCode() throws Exception {
        Bitmap code = get(service.generateAztecCode("token-123"));

        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("token-123", new AztecReader().decode(image).getText());
    }

    private PurchasedProduct buy(String productId) {
        return buy(productId, new Date());
    }

    /** As the purchase screens do: the product as on sale now, then the order with the MPIN. */
    private PurchasedProduct buy(String productId, Date validityStart) {
        BaseProduct base = BaseProduct.builder().setProductId(productId).setOwnerId("BKV").build();
        AvailableProduct product = get(service.getAvailableProduct(base));
        PurchaseOrder order = new PurchaseOrder.Builder().withProduct(product).withQuantity(1)
                .withValidityStart(validityStart).build();
        return get(service.purchaseTicket(order, new MPinPlain("1234")));
    }

    /** The gateway blocks on HTTP, which the app keeps off the main thread. */
    private static <T> T get(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).toBlocking().single();
    }
}
