/*
 * Robolectric tests that drive the e-ticket screens of a user registered and logged in on
 * MainActivity, with each screen opened through a MainActivity method and found as the fragment in
 * its single pane. Each test gets a fresh stub server and a fresh registration in setUp, and the
 * tests check both what the screens show and what the server recorded in
 * state().tickets.purchases, a map from purchase id to a JSON object per purchase. Waiting is done
 * by polling: waitForTop and waitFor go through RegisteredUser.waitFor, which idles the main
 * looper between checks for up to 15 seconds. Blocking service calls run on the worker pool
 * through offMain, bounded at 30 seconds. Helpers chain into each other: buy opens the purchase
 * screen, pays with the MPIN, confirms the success dialog and then looks the new ticket up through
 * the service.
 */
package com.melrebex.app.etickets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;
import com.melrebex.app.RegisteredUser;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.ui.viewholders.BaseTicketViewHolder;
import com.melrebex.app.etickets.ui.viewholders.ValidTicketViewHolder;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import com.melrebex.stubs.CameraStandIn;
import com.melrebex.stubs.TicketingArea;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.InjectableTicketFragment;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketAnimationFragment;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The e-ticket screens from the app's start: the real Application, a user registered through the
 * registration screens on MainActivity, each screen opened as the app opens it (MainActivity's
 * Navigator, i.e. MainScreenRouter), against the stand-in's ticketing area: choosing a provider,
 * the buy landing's categories, a category's products, a product's details, the buy options and
 * the validity period, the purchase with the MPIN, the purchased and used tickets, a ticket's
 * aztec code, its return with the MPIN, the metro lines and nearest stations of a ticket, and the
 * ticket settings; a ticket validated from its page (metro stations action, as the stand-in's facade
 * elements offer it: a nearest station or a line's station; or Scan code, with the camera stand-in,
 * where a code that names no station is refused) and its pass. Then the rules they rest on: a wrong MPIN buys nothing, no tickets shows the
 * empty view, a refused return keeps the ticket, a ticket's secrets hold only within its validity.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketScreensTest {

    /**
     * Started in setUp before registration, because registration itself talks to it, and stopped
     * in tearDown; the assertions read its purchase records.
     */
    private WalletStubServer server;
    /**
     * The main screen after registration and MPIN login; setUp returns only once its "Main"
     * fragment is shown.
     */
    private MainActivity main;
    /**
     * A cached pool, so an offMain call never waits behind another one that is still blocked.
     */
    private final ExecutorService worker = Executors.newCachedThreadPool();

    @Before
    public void setUp() throws Exception {
        server = RegisteredUser.startServer();
        // a device creates the manifest's providers at start; Robolectric only on request (Picasso takes its context from its provider)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.talrimex.telenormywallet.com.squareup.picasso");
        main = RegisteredUser.registerAndOpenMain(server);
        // the ticketing server knows the user by the client id the registration gave
        assertNotNull("the registration gave no ticketing client id", PersistentStorage.getTelenorClientId());
    }

    @After
    public void tearDown() {
        // shutdownNow interrupts any offMain call still blocked, and this happens before the
        // server it talks to stops.
        worker.shutdownNow();
        server.stop();
    }

    @Test
    public void choosingAProviderKeepsIt() {
        main.openProviderSelection();
        ProviderListFragment providers = (ProviderListFragment) waitForTop(ProviderListFragment.class);
        // The city list loads asynchronously; the test waits for exactly the two cities the stub
        // ticketing area offers.
        waitFor(() -> providers.adapter.getItemCount() == 2);

        City budapest = providers.adapter.getCity(0);
        providers.onCityPicked(budapest);

        // The pick is stored as an (id, name) pair, and Pair.equals compares both parts.
        assertEquals(new Pair<>(budapest.cityId(), budapest.cityName()), PersistentStorage.getEticketPurchaseProvider());
    }

    @Test
    public void buyLandingShowsTheProvidersCategories() {
        // The provider is stored before the landing opens, so the landing loads that provider's
        // categories and shows its name.
        PersistentStorage.setEticketPurchaseProvider(new Pair<>("BUD", "Budapest"));
        main.openBuyTicket();
        BuyTicketsLandingFragment landing = (BuyTicketsLandingFragment) waitForTop(BuyTicketsLandingFragment.class);

        waitFor(() -> landing.ticketAndPassTypesAdapter.getItemCount() > 0);
        assertEquals("Budapest", landing.providerName.getText().toString());
    }

    @Test
    public void categoryListsItsProducts() {
        PersistentStorage.setEticketPurchaseProvider(new Pair<>("BUD", "Budapest"));
        // product() opens the provider list to reach the service, so the category screen is opened
        // on top of that list.
        RelatedTag tag = product("BKV-SINGLE").relatedTags().get(0);
        main.openTicketCategory(tag);
        TicketsInCategoryFragment category = (TicketsInCategoryFragment) waitForTop(TicketsInCategoryFragment.class);

        waitFor(() -> category.adapter.getItemCount() > 0);
        // This loop can't pass on an empty list, because the wait above requires at least one row.
        for (AvailableProduct shown : category.adapter.allProducts) {
            assertTrue(shown.relatedTags().contains(tag));
        }
    }

    @Test
    public void detailsShowTheProduct() {
        AvailableProduct product = product("BKV-24H");
        // The details screen is built from the product it is given, so its title can be checked as
        // soon as the screen is on top.
        main.openTicketDetails(product);
        AvailableTicketDetailsFragment details = (AvailableTicketDetailsFragment) waitForTop(AvailableTicketDetailsFragment.class);

        assertEquals(product.baseProduct().productName(), details.title.getText().toString());
        assertEquals("Buy", details.actionTicket.getText().toString());
    }

    @Test
    public void buyOptionsLeadToTheMpinPurchase() {
        main.openProductDetails(product("BKV-SINGLE").baseProduct());
        TicketBuyOptionsFragment options = (TicketBuyOptionsFragment) waitForTop(TicketBuyOptionsFragment.class);
        // The product loads asynchronously; buyTicket is called only once it is set.
        waitFor(() -> options.product != null);

        options.buyTicket();
        // Runs the pending fragment transaction, so top() already sees the MPIN screen.
        idle();

        assertTrue(top() instanceof TicketBuyMPinFragment);
    }

    @Test
    public void validityPeriodPickedGoesBackToTheBuyOptions() {
        Period period = Period.builder().setMarketable(true).setValidityStart(new Date()).build();
        // A one-slot array, because the callback lambda can only capture effectively final locals.
        Period[] picked = new Period[1];
        main.openValidityPeriodList(new ArrayList<>(Collections.singletonList(period)), p -> picked[0] = p);
        ValidityPeriodListFragment periods = (ValidityPeriodListFragment) waitForTop(ValidityPeriodListFragment.class);
        assertEquals(1, periods.getPeriods().size());

        periods.onPeriodSelected(periods.getPeriods().get(0));
        // Lets the pick's callback run and the list pop off the back stack.
        idle();

        assertEquals(period, picked[0]);
        assertFalse(top() instanceof ValidityPeriodListFragment);
    }

    @Test
    public void mpinPurchaseBuysTheTicket() {
        buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);

        assertEquals(1, server.state().tickets.purchases.size());
        // The stored request must carry the client id that registration saved for the user.
        assertEquals(PersistentStorage.getTelenorClientId(),
                server.state().tickets.purchases.values().iterator().next().get("clientId").getAsString());
    }

    @Test
    public void purchasedTicketsOnTheLandingAndReturnedOnesInTheHistory() {
        PurchasedProduct ticket = buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);
        main.showTicketsOverview();
        MainTicketsLandingFragment landing = (MainTicketsLandingFragment) waitForTop(MainTicketsLandingFragment.class);
        waitFor(() -> landing.ticketsAdapter.getItemCount() == 1);

        // The same ticket, still held from before, is handed back through the return screen with
        // the correct MPIN.
        TicketReturnMPinFragment giveBack = openReturn(ticket);
        giveBack.mpinEditor.setText(RegisteredUser.MPIN);
        giveBack.returnTicketAction.performClick();
        // A return sets the purchase's storno flag to true on the server.
        waitFor(() -> server.state().tickets.purchases.get(ticket.purchaseId()).get("storno").getAsBoolean());

        main.openHistory();
        UsedTicketsListFragment used = (UsedTicketsListFragment) waitForTop(UsedTicketsListFragment.class);
        // The returned ticket now appears as the single row of the used-tickets history.
        waitFor(() -> used.adapter.getItemCount() == 1);
    }

    @Test
    public void aztecCodeCarriesTheTicketsCode() throws Exception {
        main.showTicketQr("token-123");
        TicketAztecCodeFragment code = (TicketAztecCodeFragment) waitForTop(TicketAztecCodeFragment.class);
        // The drawable becomes a BitmapDrawable only once the code has been rendered; decoding
        // before that would fail.
        waitFor(() -> code.aztecCode.getDrawable() instanceof BitmapDrawable);

        assertEquals("token-123", decoded(code));
    }

    @Test
    public void ticketValidatedAtANearestStationShowsItsPass() throws Exception {
        PurchasedProduct ticket = buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);
        NearestMetroStationListFragment metro = openMetroStationsFromTheTicketsPage();
        waitFor(() -> metro.stationsAdapter.getItemCount() > 0);

        // Clicking the first nearest station validates the ticket at that station.
        row(metro.nearestMetroStations, 0).performClick();

        assertPassShows(ticket);
    }

    @Test
    public void ticketValidatedAtALinesStationShowsItsPass() throws Exception {
        PurchasedProduct ticket = buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);
        NearestMetroStationListFragment metro = openMetroStationsFromTheTicketsPage();
        // The lines list holds four lines; row 1 opens the second line's stations.
        waitFor(() -> metro.linesAdapter.getItemCount() == 4);
        row(metro.metroLines, 1).performClick();
        MetroLineStationListFragment line = (MetroLineStationListFragment) waitForTop(MetroLineStationListFragment.class);
        waitFor(() -> line.allStationsAdapter.getItemCount() > 0);

        row(line.allMetroStations, 0).performClick();

        assertPassShows(ticket);
    }

    @Test
    public void ticketValidatedByScanCodeShowsItsPass() throws Exception {
        PurchasedProduct ticket = buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);
        // Camera permission is granted before the scan page opens, so its camera starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // a code that names no station: refused, the page stays and no pass opens
        CameraStandIn.showCode(openScanCode().camera, "https://example.org/lunch-menu");
        waitFor(() -> shownDialog() != null);
        // The error text carries the server's error code for an unknown station.
        assertEquals("The operation failed. Please try again later. Error code: " + TicketingArea.UNKNOWN_STATION,
                shownDialog().getContentView().getText().toString());
        assertTrue(top() instanceof InjectableTicketFragment);
        // A usage index of 0 means the ticket was not used; after a validation it is 1.
        assertEquals(0, server.state().tickets.purchases.get(ticket.purchaseId()).get("ticketUsageIndex").getAsInt());
        // Closes the error so that shownDialog() finds no dialog later; the scan page is then
        // opened again from the ticket's page.
        confirmDialog();

        // M101 is the verification code of the first nearest station, so this scan validates the
        // ticket.
        CameraStandIn.showCode(openScanCode().camera, "M101");

        assertPassShows(ticket);
    }

    /** The Scan code page, from the ticket's page, with its camera on. */
    private InjectableTicketFragment openScanCode() {
        BaseTicketViewHolder page = ticketsPage();
        // The action's text shows which validation the page offers; here it must be scanning.
        assertEquals("Scan code", page.ticketAction.getText().toString());
        page.ticketAction.performClick();
        InjectableTicketFragment scan = (InjectableTicketFragment) waitForTop(InjectableTicketFragment.class);
        // The camera field is set only after the page starts it; showCode needs it.
        waitFor(() -> scan.camera != null);
        return scan;
    }

    @Test
    public void metroLinesAndNearestStationsOfATicket() {
        // This opens the stations screen through openTicketActions directly, not through the
        // ticket's page.
        NearestMetroStationListFragment metro = openNearestStations(buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN));

        waitFor(() -> metro.linesAdapter.getItemCount() == 4);
        waitFor(() -> metro.stationsAdapter.getItemCount() > 0);
        // The nearest-station order puts M101 first for the position beAtAMetroStation sets.
        assertEquals("M101", metro.stationsAdapter.stations.get(0).verificationCode);
    }

    @Test
    public void settingsKeepTheReminderChoice() {
        main.openSettings();
        TicketSettingsFragment settings = (TicketSettingsFragment) waitForTop(TicketSettingsFragment.class);
        boolean before = PersistentStorage.isEticketReminderEnabled();

        settings.reminderSwitch.performClick();

        // A click flips the stored choice, whatever it was before.
        assertEquals(!before, PersistentStorage.isEticketReminderEnabled());
        assertEquals("Remind me before a ticket expires", settings.reminderSwitch.getText().toString());
        assertEquals("1 day before", settings.daysSpinner.getItemAtPosition(1).toString());
        // The time options must be visible exactly when the reminder is now on. For example,
        // before false, the click turns it on, the options show, false == true is false, and the
        // assertion passes.
        assertFalse(before == (settings.reminderTimeOptions.getVisibility() == View.VISIBLE));
    }

    @Test
    public void wrongMpinBuysNothingAndStaysForAnotherTry() {
        TicketBuyMPinFragment purchase = openPurchase("BKV-SINGLE", new Date());
        // Any MPIN other than RegisteredUser.MPIN ("1234") is wrong.
        purchase.mpinEditor.setText("9999");
        purchase.buyTicketAction.performClick();

        waitFor(() -> shownDialog() != null);
        assertEquals("Wrong MPIN.", shownDialog().getContentView().getText().toString());
        assertTrue(server.state().tickets.purchases.isEmpty());
        assertTrue(top() instanceof TicketBuyMPinFragment);
        // After the error the button is enabled again and still reads Buy, so the user can retry
        // on the same screen.
        assertTrue(purchase.buyTicketAction.isEnabled());
        assertEquals("Buy", ((TextView) purchase.buyTicketAction).getText().toString());
    }

    @Test
    public void noTicketsShowsTheEmptyView() {
        main.showTicketsOverview();
        MainTicketsLandingFragment landing = (MainTicketsLandingFragment) waitForTop(MainTicketsLandingFragment.class);

        // With no purchases on the server, the landing shows its empty view once loading ends.
        waitFor(() -> landing.empty.getVisibility() == View.VISIBLE);
        assertEquals(0, landing.ticketsAdapter.getItemCount());
        assertEquals("You have no tickets. Tap to load them again.", ((TextView) landing.empty).getText().toString());
    }

    @Test
    public void refusedReturnKeepsTheTicket() {
        // the day pass allows no return: the ticketing server refuses it
        PurchasedProduct ticket = buy("BKV-24H", new Date(), RegisteredUser.MPIN);
        // The day pass was bought successfully; only its return is refused.
        TicketReturnMPinFragment giveBack = openReturn(ticket);
        giveBack.mpinEditor.setText(RegisteredUser.MPIN);
        giveBack.returnTicketAction.performClick();

        waitFor(() -> shownDialog() != null);
        // The refusal leaves the storno flag false, so the ticket is still a current one.
        assertFalse(server.state().tickets.purchases.get(ticket.purchaseId()).get("storno").getAsBoolean());
    }

    @Test
    public void wrongMpinReturnsNothingAndStaysForAnotherTry() {
        PurchasedProduct ticket = buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);
        TicketReturnMPinFragment giveBack = openReturn(ticket);
        giveBack.mpinEditor.setText("9999");
        giveBack.returnTicketAction.performClick();

        waitFor(() -> shownDialog() != null);
        assertFalse(server.state().tickets.purchases.get(ticket.purchaseId()).get("storno").getAsBoolean());
        // After a wrong MPIN the return button is enabled again for another try.
        assertTrue(giveBack.returnTicketAction.isEnabled());
    }

    @Test
    public void anImageWithAnEmptySourceDoesNotHoldUpTheText() {
        // a description's <img src="">: the image loader refuses the empty source
        assertNotNull(offMain(() -> TicketUtils.loadDrawable(main, "")));
    }

    @Test
    public void secretsHoldOnlyWithinTheTicketsValidity() throws Exception {
        PurchasedProduct now = buy("BKV-SINGLE", new Date(), RegisteredUser.MPIN);
        // The second ticket's validity starts 3,600,000 ms (one hour) from now, so it is not yet
        // valid.
        PurchasedProduct later = buy("BKV-SINGLE", new Date(System.currentTimeMillis() + 3_600_000L), RegisteredUser.MPIN);
        // the service the nearest-stations screen checks a station's ticket with
        TicketReturnService service = openNearestStations(now).ticketService;

        // Secrets are loaded for station M101, and only the ticket valid now passes isTicketValid.
        assertTrue(service.isTicketValid(offMain(() -> service.loadProductSecrets(now, "M101").toBlocking().single())));
        assertFalse(service.isTicketValid(offMain(() -> service.loadProductSecrets(later, "M101").toBlocking().single())));
    }

    /** A product as the ticketing server sells it now. */
    private AvailableProduct product(String productId) {
        TicketReturnService service = service();
        // A base product holding only the id and owner is enough for the server to return the full
        // product.
        BaseProduct base = BaseProduct.builder().setProductId(productId).setOwnerId("BKV").build();
        // toBlocking().single() waits for exactly one item, so the call runs on the worker.
        return offMain(() -> service.getAvailableProduct(base).toBlocking().single());
    }

    /** The ticket service the app hands its screens (here the provider list's). */
    private TicketReturnService service() {
        main.openProviderSelection();
        // As a side effect, the provider list becomes the top screen.
        return ((ProviderListFragment) waitForTop(ProviderListFragment.class)).ticketService;
    }

    private TicketBuyMPinFragment openPurchase(String productId, Date validityStart) {
        // A one-ticket order, with a validity start chosen by the caller.
        main.openPurchaseSummary(new PurchaseOrder.Builder().withProduct(product(productId)).withQuantity(1)
                .withValidityStart(validityStart).build());
        return (TicketBuyMPinFragment) waitForTop(TicketBuyMPinFragment.class);
    }

    /** Buys a ticket on the MPIN screen and confirms the success dialog; answers the ticket bought. */
    private PurchasedProduct buy(String productId, Date validityStart, String mpin) {
        // The purchase count before buying tells the new purchase apart from earlier ones.
        int before = server.state().tickets.purchases.size();
        TicketBuyMPinFragment purchase = openPurchase(productId, validityStart);
        purchase.mpinEditor.setText(mpin);
        purchase.buyTicketAction.performClick();
        // Waits for both the server's record and the success dialog, then confirms the dialog.
        waitFor(() -> server.state().tickets.purchases.size() == before + 1 && shownDialog() != null);
        confirmDialog();
        // Takes the id at position `before`, which is the new purchase only if the map keeps
        // insertion order. For example, with one earlier purchase, `before` is 1 and the new id is
        // at index 1.
        String purchaseId = new ArrayList<>(server.state().tickets.purchases.keySet()).get(before);
        TicketReturnService service = service();
        // The app-model ticket is found by its purchase id among the products the service
        // currently returns.
        for (PurchasedProduct ticket : offMain(() -> service.getProducts().toBlocking().single())) {
            if (ticket.purchaseId().equals(purchaseId)) {
                return ticket;
            }
        }
        throw new AssertionError("bought ticket not among the current ones");
    }

    private TicketReturnMPinFragment openReturn(PurchasedProduct ticket) {
        main.openTicketReturn(ticket);
        return (TicketReturnMPinFragment) waitForTop(TicketReturnMPinFragment.class);
    }

    private NearestMetroStationListFragment openNearestStations(PurchasedProduct ticket) {
        // The location is set before the screen opens, so that it lists nearby stations.
        beAtAMetroStation();
        main.openTicketActions(ticket);
        return (NearestMetroStationListFragment) waitForTop(NearestMetroStationListFragment.class);
    }

    /** The first ticket's page on the tickets landing, once the app has its facade elements. */
    private BaseTicketViewHolder ticketsPage() {
        // The page actions depend on the config data, so the landing is opened only once it has
        // arrived.
        waitFor(() -> main.getConfigData() != null);
        main.showTicketsOverview();
        MainTicketsLandingFragment landing = (MainTicketsLandingFragment) waitForTop(MainTicketsLandingFragment.class);
        waitFor(() -> landing.ticketsAdapter.getItemCount() > 0);
        // The pager's first child is cast to a RecyclerView, whose rows are the ticket pages.
        RecyclerView pages = (RecyclerView) landing.viewPager.getChildAt(0);
        // Called only to force the layout that creates page 0's view holder; the returned view is
        // not used.
        row(pages, 0);
        return (BaseTicketViewHolder) pages.findViewHolderForAdapterPosition(0);
    }

    /** The metro stations action of the ticket's page (shown as the facade elements say). */
    private NearestMetroStationListFragment openMetroStationsFromTheTicketsPage() {
        beAtAMetroStation();
        ValidTicketViewHolder page = (ValidTicketViewHolder) ticketsPage();
        // The metro stations action shows only when the config offers it for this ticket.
        assertEquals(View.VISIBLE, page.metroStationsAction.getVisibility());
        page.metroStationsAction.performClick();
        return (NearestMetroStationListFragment) waitForTop(NearestMetroStationListFragment.class);
    }

    /** The pass of the ticket, validated on the server: its product, valid now, its current code. */
    private void assertPassShows(PurchasedProduct ticket) throws Exception {
        TicketAnimationFragment pass = (TicketAnimationFragment) waitForTop(TicketAnimationFragment.class);
        JsonObject purchase = server.state().tickets.purchases.get(ticket.purchaseId());
        // One validation raises the server's usage index from 0 to 1.
        assertEquals(1, purchase.get("ticketUsageIndex").getAsInt());
        assertEquals("Single ticket", ((TextView) pass.getView().findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) pass.getView().findViewById(R.id.status_text)).getText().toString().startsWith("Valid "));
        // The aztec code is a child fragment that is added after the pass appears.
        waitFor(() -> !pass.getChildFragmentManager().getFragments().isEmpty());
        TicketAztecCodeFragment code = (TicketAztecCodeFragment) pass.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> code.aztecCode.getDrawable() instanceof BitmapDrawable);
        // The code shown must decode to the server's purchase token.
        assertEquals(purchase.get("purchaseTokenId").getAsString(), decoded(code));
    }

    private static String decoded(TicketAztecCodeFragment code) throws Exception {
        Bitmap image = ((BitmapDrawable) code.aztecCode.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // Copies the bitmap's ARGB pixels for the luminance source.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns the pixels into black and white for AztecReader, which throws if
        // it finds no code.
        return new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** A list's row, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // Robolectric does not lay out views by itself; each poll measures and lays out the
            // list at exactly 1080x1920 so the RecyclerView binds its visible rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // A row that doesn't fit within that area never gets a holder, and the wait then times
            // out.
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Location granted, the device near a metro station. */
    private void beAtAMetroStation() {
        // Both location permissions are granted before the screen asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.5041);
        here.setLongitude(19.0521);
        here.setTime(System.currentTimeMillis());
        // The GPS provider is enabled, then given a fix at the fixed coordinates set above.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    /** The dialog (the purchase's or return's result, an error) up on the main screen, or null. */
    private MaterialDialog shownDialog() {
        // Returns the first dialog fragment whose dialog is showing.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                // The cast assumes the app's dialogs are MaterialDialogs; any other dialog type
                // throws ClassCastException.
                return (MaterialDialog) ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /** Presses the shown dialog's OK, as the user does. */
    private void confirmDialog() {
        // Throws NullPointerException if no dialog is showing; idle then processes the dismissal.
        shownDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** The screens' service blocks on HTTP, which the app keeps off the main thread; waits are bounded. */
    private <T> T offMain(Callable<T> call) {
        try {
            // Any failure, including a timeout, is wrapped in an AssertionError, so callers inside
            // lambdas need not declare checked exceptions.
            return worker.submit(call).get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Fragment top() {
        // The singlePane container holds whichever screen is current.
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }

    private Fragment waitForTop(Class<? extends Fragment> type) {
        // Polls for up to RegisteredUser.waitFor's 15-second limit, idling the main looper each
        // time.
        waitFor(() -> type.isInstance(top()));
        return top();
    }

    private static void waitFor(BooleanSupplier condition) {
        RegisteredUser.waitFor(condition);
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due; background threads are not waited
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
