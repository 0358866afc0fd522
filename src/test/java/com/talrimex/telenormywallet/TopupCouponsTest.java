/*
 * Tests top-up coupons through the real screens. RegisteredUser starts a server, registers a user
 * and opens MainActivity. tapTopupCard lays out the landing list, clicks its Top-up card and
 * returns the coupon list's row container. shownMessage waits for the main screen's alert dialog,
 * closes it and returns its message. Between steps the server's operator state is read or changed
 * directly, to count listings and top-ups or to remove plans and clients.
 * aTopupTransactionCarriesItsTopupData skips the UI and builds a TopupHandler over its own
 * database.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.telenor.landing.ui.LandingFragment;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.stubs.OperatorArea;
import com.melrebex.stubs.WalletStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Top-up coupons from the landing page's Top-up card: the operator's coupon list (fetched through
 * the app's TelenorClient on first use and stored in the core database), a coupon topped up, and
 * the operator's refusals shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupCouponsTest {
    /**
     * Started before each test and stopped after it, so each test registers its user against its
     * own server.
     */
    WalletStubServer server;
    /**
     * Set by openCoupons or by the test itself; tapTopupCard and shownMessage read it, so one of
     * those must run first.
     */
    MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = RegisteredUser.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTopupCardListsTheCouponsAndTopsOneUp() throws Exception {
        ViewGroup coupons = openCoupons();
        View page = coupons.getRootView();
        assertEquals("Top up your balance", ((TextView) page.findViewById(R.id.service_list_header)).getText().toString());
        assertEquals("Prices include VAT.", ((TextView) page.findViewById(R.id.service_list_footer)).getText().toString());
        // The coupon rows follow the operator's plans in order, 5000 then 10000, each formatted by
        // Formatter.formatHuf.
        assertEquals(Arrays.asList(Formatter.formatHuf(new BigDecimal(5000)), Formatter.formatHuf(new BigDecimal(10000))),
                texts(coupons));

        // Row 1 is the 10000 coupon, so the confirmation names that amount and the server records
        // a top-up with plan id "10000".
        coupons.getChildAt(1).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.topup_msg_requested,
                Formatter.formatHuf(new BigDecimal(10000))), shownMessage());
        // The server files top-ups under the client id the app keeps in PersistentStorage.
        List<OperatorArea.Topup> topups = server.state().operator.topupsOf(PersistentStorage.getTelenorClientId());
        assertEquals(1, topups.size());
        assertEquals("10000", topups.get(0).planId);

        // The operator no longer offers the listed 5000 plan.
        server.state().operator.plans.remove("5000");
        // Row 0 still shows the 5000 plan that was removed on the server, so the operator refuses
        // it and the error message names the plan.
        coupons.getChildAt(0).performClick();
        assertEquals("An error occurred.\nNo top-up plan 5000", shownMessage());
        assertEquals(1, topups.size());
    }

    @Test
    public void theStoredListIsShownAgainWithoutAskingTheOperator() throws Exception {
        openCoupons();
        // Closing the list and adding a 20000 plan on the server means that a new request to the
        // operator would give three rows.
        main.getSupportFragmentManager().popBackStack();
        server.state().operator.addPlan(20000, 90);
        ViewGroup again = tapTopupCard();
        // Only two rows return, and couponListings stays at 1, so the reopened list comes from the
        // database and not from the operator.
        RegisteredUser.waitFor(() -> again.getChildCount() == 2);
        assertEquals(1, server.state().operator.couponListings);
    }

    @Test
    public void anOperatorThatRefusesTheClientIsShown() throws Exception {
        main = RegisteredUser.registerAndOpenMain(server);
        // Removing the client id from every registered app makes the operator refuse the
        // coupon-list request, which is shown as "Unknown client".
        server.state().apps.values().forEach(app -> app.telenorClientId = null);
        tapTopupCard();
        assertEquals("An error occurred.\nUnknown client", shownMessage());
    }

    @Test
    public void aTopupTransactionCarriesItsTopupData() throws Exception {
        CoreModuleImpl.TransactionSchema transactions = new CoreModuleImpl.TransactionSchema();
        TopupSchema schema = new TopupSchema(new ReentrantLock(), () -> 3600, null, event -> { });
        // A separate database, topup.db at version 1, whose schema listeners are the transaction
        // schema and the top-up schema.
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "topup.db", 1,
                Arrays.<SchemaListener>asList(transactions, schema));
        // The handler shares the schema's lock, maximum age and event bus, and gets its own
        // single-thread executor, which is shut down at the end.
        TopupHandler handler = new TopupHandler(database, schema.lock, schema.maxAge, null, schema.eventBus, null,
                Executors.newSingleThreadExecutor());
        TransactionEntity row = new TransactionEntity();
        row.type = WalletTransaction.TOPUP_TYPE;
        row.status = "Completed";
        row.timestamp = new java.util.Date();
        // The transaction row is created first, so it has an id when the top-up record refers to
        // it.
        database.getDao(TransactionEntity.class).create(row);
        TopupRecord topup = new TopupRecord();
        topup.transaction = row;
        topup.date = row.timestamp;
        topup.productName = "Top-up 5";
        topup.amount = new BigDecimal("5.00");
        // The save runs while the handler's lock is held; finally releases the lock even if the
        // save throws.
        handler.lock.lock();
        try {
            handler.saveTopupAndNotify(topup);
        } finally {
            handler.lock.unlock();
        }

        Map<String, Object> data = new HashMap<>();
        // putTopupData looks up the top-up saved for this row and puts it into the map as a
        // WalletTransaction under DATA_TYPE.
        handler.putTopupData(row.id, WalletTransaction.TOPUP_TYPE, data);
        WalletTransaction shown = (WalletTransaction) data.get(WalletTransaction.DATA_TYPE);
        assertEquals("Top-up 5", shown.productName);
        assertEquals(new BigDecimal("5.00"), shown.amount);
        // Stops the executor and closes topup.db, which neither RegisteredUser nor tearDown would
        // otherwise release.
        handler.executor.shutdownNow();
        database.close();
    }

    /** A registered user's coupon list, opened from the landing card: its coupon rows once listed. */
    ViewGroup openCoupons() throws Exception {
        main = RegisteredUser.registerAndOpenMain(server);
        ViewGroup coupons = tapTopupCard();
        // Waits for both coupon rows, 5000 and 10000, before handing the container to the test.
        RegisteredUser.waitFor(() -> coupons.getChildCount() == 2);
        return coupons;
    }

    ViewGroup tapTopupCard() {
        LandingFragment landing = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("Main");
        // The landing screen fills its list after it opens, so the test waits until the view
        // exists and the adapter has items.
        RegisteredUser.waitFor(() -> landing.getView() != null && !landing.listAdapter.getItems().isEmpty());
        RecyclerView cards = landing.getView().findViewById(android.R.id.list);
        // Robolectric does not lay out views on its own. Without this measure and layout,
        // findViewHolderForAdapterPosition returns null; a height of 20000 leaves room to bind
        // every card.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 20000);
        // The Top-up card comes first under the header.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The coupon list opens as a fragment tagged TopupCouponList; its view is created after
        // the fragment, hence the two checks.
        RegisteredUser.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TopupCouponList") != null
                && main.getSupportFragmentManager().findFragmentByTag("TopupCouponList").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("TopupCouponList").getView()
                .findViewById(R.id.service_list_items);
    }

    /** The message the main screen shows, once shown; the dialog is closed. */
    String shownMessage() {
        // A one-element array lets the lambda keep the dialog it finds; if several dialogs are
        // shown, the last one in the manager's list wins.
        AlertDialogFragment[] dialog = new AlertDialogFragment[1];
        RegisteredUser.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AlertDialogFragment) {
                    dialog[0] = (AlertDialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        // The dialog is dismissed and the main thread left to idle, so the next step is not
        // blocked by it; its arguments can still be read afterwards.
        dialog[0].dismiss();
        RegisteredUser.idle();
        return dialog[0].getArguments().getString(AlertDialogFragment.KEY_MESSAGE);
    }

    static List<String> texts(ViewGroup items) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every child must be a TextView; any other row view throws ClassCastException here.
            texts.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
