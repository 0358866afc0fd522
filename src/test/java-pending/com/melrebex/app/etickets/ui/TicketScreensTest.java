package com.melrebex.app.etickets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.ApiService;
import com.talrimex.telenormywallet.HttpClientWrapper;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.SettingsStore;
import com.talrimex.telenormywallet.TicketingApiAdapter;
import com.talrimex.telenormywallet.TicketingConstants;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The e-ticket screens from the real Application and MainActivity (the Navigator the screens
 * use), against the stand-in's ticketing area: choosing a provider, the buy landing's categories,
 * a category's products, a product's details, the buy options leading to the MPIN purchase, the
 * purchased and used tickets, a ticket's aztec code, its return with the MPIN, the metro lines and
 * nearest stations of a ticket, and the ticket settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketScreensTest {

    private WalletStubServer server;
    private MainActivity main;
    private final AtomicInteger tokens = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        SettingsStore settings = Config.loadConfig(RuntimeEnvironment.getApplication(), Config.Environment.DEVELOPMENT).createSettings();
        server = WalletStubServer.startFor(settings.getString("MobComEndpoint"));
        // a device creates the manifest's providers at start; Robolectric only on request (Picasso takes its context from its provider)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.talrimex.telenormywallet.com.squareup.picasso");
        PersistentStorage.setTelenorClientId("client-1");
        Registration finished = new Registration(new Registration.RegistrationBuilder()
                .setState(Registration.State.STATE_FINISHED));
        ServiceLocator.register(LoginService.moduleName, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isRegistered":
                        case "isLoggedIn":
                            return true;
                        case "getRegistration":
                            return finished;
                        case "getMpinToken":
                            return "mpin-token-" + tokens.incrementAndGet();
                        default:
                            return null;
                    }
                }));
        // the telenor ticketing gateway as the graph's LocalServicesModule looks it up
        ServiceLocator.register("TelenorTicketingModule", new TicketingApiAdapter(new ApiService(
                settings.getString(TicketingConstants.TICKETING_JSON_ENDPOINT),
                new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")))));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingAProviderKeepsIt() {
        main.openProviderSelection();
        ProviderListFragment providers = (ProviderListFragment) waitForTop(ProviderListFragment.class);
        waitFor(() -> providers.adapter.getItemCount() == 2);

        City budapest = providers.adapter.getCity(0);
        providers.onCityPicked(budapest);

        assertEquals(new Pair<>(budapest.cityId(), budapest.cityName()), PersistentStorage.getEticketPurchaseProvider());
    }

    @Test
    public void buyLandingShowsTheProvidersCategories() {
        PersistentStorage.setEticketPurchaseProvider(new Pair<>("BUD", "Budapest"));
        main.openBuyTicket();
        BuyTicketsLandingFragment landing = (BuyTicketsLandingFragment) waitForTop(BuyTicketsLandingFragment.class);

        waitFor(() -> landing.ticketAndPassTypesAdapter.getItemCount() > 0);
        assertEquals("Budapest", landing.providerName.getText().toString());
    }

    @Test
    public void categoryListsItsProducts() {
        PersistentStorage.setEticketPurchaseProvider(new Pair<>("BUD", "Budapest"));
        RelatedTag tag = product("BKV-SINGLE").relatedTags().get(0);
        main.openTicketCategory(tag);
        TicketsInCategoryFragment category = (TicketsInCategoryFragment) waitForTop(TicketsInCategoryFragment.class);

        waitFor(() -> category.adapter.getItemCount() > 0);
        for (AvailableProduct shown : category.adapter.allProducts) {
            assertTrue(shown.relatedTags().contains(tag));
        }
    }

    @Test
    public void detailsShowTheProduct() {
        AvailableProduct product = product("BKV-24H");
        main.openTicketDetails(product);
        AvailableTicketDetailsFragment details = (AvailableTicketDetailsFragment) waitForTop(AvailableTicketDetailsFragment.class);

        assertEquals(product.baseProduct().productName(), details.title.getText().toString());
    }

    @Test
    public void buyOptionsLeadToTheMpinPurchase() {
        main.openProductDetails(product("BKV-SINGLE").baseProduct());
        TicketBuyOptionsFragment options = (TicketBuyOptionsFragment) waitForTop(TicketBuyOptionsFragment.class);
        waitFor(() -> options.product != null);

        options.buyTicket();
        idle();

        assertTrue(top() instanceof TicketBuyMPinFragment);
    }

    @Test
    public void validityPeriodPickedGoesBackToTheBuyOptions() {
        com.melrebex.sdk.plugin.telenor.ticketing.model.Period period = com.melrebex.sdk.plugin.telenor.ticketing.model.Period.builder()
                .setMarketable(true).setValidityStart(new Date()).build();
        com.melrebex.sdk.plugin.telenor.ticketing.model.Period[] picked = new com.melrebex.sdk.plugin.telenor.ticketing.model.Period[1];
        main.openValidityPeriodList(new java.util.ArrayList<>(java.util.Collections.singletonList(period)), p -> picked[0] = p);
        ValidityPeriodListFragment periods = (ValidityPeriodListFragment) waitForTop(ValidityPeriodListFragment.class);
        assertEquals(1, periods.getPeriods().size());

        periods.onPeriodSelected(periods.getPeriods().get(0));
        idle();

        assertEquals(period, picked[0]);
        assertFalse(top() instanceof ValidityPeriodListFragment);
    }

    @Test
    public void mpinPurchaseBuysTheTicket() {
        main.openPurchaseSummary(new PurchaseOrder.Builder().withProduct(product("BKV-SINGLE")).withQuantity(1)
                .withValidityStart(new Date()).build());
        TicketBuyMPinFragment purchase = (TicketBuyMPinFragment) waitForTop(TicketBuyMPinFragment.class);

        purchase.mpinEditor.setText("1234");
        purchase.buyTicketAction.performClick();

        waitFor(() -> server.state().tickets.purchases.size() == 1);
        assertTrue(server.state().tickets.purchases.values().iterator().next().get("clientId").getAsString().equals("client-1"));
    }

    @Test
    public void purchasedTicketsOnTheLandingAndReturnedOnesInTheHistory() {
        PurchasedProduct ticket = buy("BKV-SINGLE");
        main.showTicketsOverview();
        MainTicketsLandingFragment landing = (MainTicketsLandingFragment) waitForTop(MainTicketsLandingFragment.class);
        waitFor(() -> landing.ticketsAdapter.getItemCount() == 1);

        main.openTicketReturn(ticket);
        TicketReturnMPinFragment giveBack = (TicketReturnMPinFragment) waitForTop(TicketReturnMPinFragment.class);
        giveBack.mpinEditor.setText("1234");
        giveBack.returnTicketAction.performClick();
        waitFor(() -> server.state().tickets.purchases.get(ticket.purchaseId()).get("storno").getAsBoolean());

        main.openHistory();
        UsedTicketsListFragment used = (UsedTicketsListFragment) waitForTop(UsedTicketsListFragment.class);
        waitFor(() -> used.adapter.getItemCount() == 1);
    }

    @Test
    public void aztecCodeOfATicketIsShown() {
        main.showTicketQr("token-123");
        TicketAztecCodeFragment code = (TicketAztecCodeFragment) waitForTop(TicketAztecCodeFragment.class);

        waitFor(() -> code.aztecCode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void metroLinesAndNearestStationsOfATicket() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.5041);
        here.setLongitude(19.0521);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        main.openTicketActions(buy("BKV-SINGLE"));
        NearestMetroStationListFragment metro = (NearestMetroStationListFragment) waitForTop(NearestMetroStationListFragment.class);

        waitFor(() -> metro.linesAdapter.getItemCount() == 4);
        waitFor(() -> metro.stationsAdapter.getItemCount() > 0);
        assertEquals("M101", metro.stationsAdapter.stations.get(0).verificationCode);
    }

    @Test
    public void settingsKeepTheReminderChoice() {
        main.openSettings();
        TicketSettingsFragment settings = (TicketSettingsFragment) waitForTop(TicketSettingsFragment.class);
        boolean before = PersistentStorage.isEticketReminderEnabled();

        settings.reminderSwitch.performClick();

        assertEquals(!before, PersistentStorage.isEticketReminderEnabled());
        assertFalse(before == (settings.reminderTimeOptions.getVisibility() == android.view.View.VISIBLE));
    }

    /** A product as the ticketing server sells it now (read straight from the stand-in's gateway). */
    private AvailableProduct product(String productId) {
        BaseProduct base = BaseProduct.builder().setProductId(productId).setOwnerId("BKV").build();
        return offMain(() -> ticketService().getAvailableProduct(base).toBlocking().single());
    }

    /** A ticket of this device, bought through the screens' service. */
    private PurchasedProduct buy(String productId) {
        PurchaseOrder order = new PurchaseOrder.Builder().withProduct(product(productId)).withQuantity(1)
                .withValidityStart(new Date()).build();
        return offMain(() -> ticketService().purchaseTicket(order,
                new com.melrebex.sdk.core.common.mpin.MPinPlain("1234")).toBlocking().single());
    }

    private com.talrimex.telenormywallet.TicketReturnService ticketService() {
        return new com.talrimex.telenormywallet.TicketReturnServiceImpl(
                ServiceLocator.get("TelenorTicketingModule"), ServiceLocator.get(LoginService.moduleName));
    }

    /** The gateway blocks on HTTP, which the app keeps off the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> call) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }

    private Fragment waitForTop(Class<? extends Fragment> type) {
        waitFor(() -> type.isInstance(top()));
        return top();
    }

    /** Runs the main looper (the screens' results arrive there) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
