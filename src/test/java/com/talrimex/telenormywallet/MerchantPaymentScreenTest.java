package com.talrimex.telenormywallet;

import static com.melrebex.app.mpi.AppUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;
import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.app.transaction.ui.IMProcessDetailFragment;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.stubs.PaymentsArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A merchant payment waiting for the logged-in user of the app Robolectric started, answered on
 * its detail screen (IMProcessDetailFragment, as the main screen opens it) with the MPIN: approve
 * pays it from the user's activated card (the card's history of the day then lists it), reject
 * ends it rejected at the payment gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaymentScreenTest {

    /**
     * Created in logIn and stopped in stop, so each test starts from its own server state.
     */
    CardEngineRig rig;
    /**
     * The server's handle on the pending payment. The tests poll its state and result fields, not
     * the app's screens, to learn how the payment ended.
     */
    PaymentsArea.Process onServer;
    /**
     * Set only by openDetail, so a test must call openDetail before using it.
     */
    MainActivity main;
    /**
     * Kept so a test can drive the activity's lifecycle, as the pause/resume test does.
     */
    ActivityController<MainActivity> screen;

    @Before
    public void logIn() throws Exception {
        rig = new CardEngineRig();
        // The payment goes to whichever app the server's apps map yields first. With several apps,
        // which one is chosen follows the map's iteration order.
        onServer = PaymentsArea.start(rig.server.state(), rig.server.state().apps.values().iterator().next(),
                "trx-1", new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
    }

    @After
    public void stop() {
        rig.stop();
    }

    /** The main screen showing the payment's detail screen, its data loaded. */
    IMProcessDetailFragment openDetail() throws Exception {
        // setup() runs the activity through create, start and resume, so its fragment manager can
        // take the detail screen.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        ProcessProvider processes = ServiceLocator.get("ProcessProviderModule");
        // The lookup runs on a worker through the rig and asks only for integrated merchant
        // process details. get(0) below throws if that list is empty.
        List<ThinClientProcess> fetched = rig.offMainThread(() -> processes.getProcessesFor(new ProcessFilter(
                Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS))));
        main.showIntegratedTransactionDetail((IntegratedMerchantProcess) fetched.get(0));
        // The fragment attaches and loads its data after the call above returns. Waiting for
        // detailData keeps the test from touching a missing view or a screen that is still
        // loading.
        waitFor(() -> detail(main) != null && detail(main).detailData != null);
        IMProcessDetailFragment detail = detail(main);
        ((EditText) detail.getView().findViewById(R.id.editor_mpin)).setText(AppUser.MPIN);
        return detail;
    }

    /**
     * Walks the activity's attached fragments and returns the first IMProcessDetailFragment. It
     * returns null while none is attached, which is the condition openDetail polls on.
     */
    static IMProcessDetailFragment detail(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IMProcessDetailFragment) {
                return (IMProcessDetailFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theUserApprovesAWaitingPaymentWithTheMpinAndItIsPaidFromTheCard() throws Exception {
        // The card is added and activated before openDetail, so it already exists when the detail
        // screen loads its data.
        int card = PaymentDetailCardsTest.addCard(rig, "my card", BankCardFlowsTest.AMEX);
        PaymentDetailCardsTest.activate(rig, card);
        IMProcessDetailFragment detail = openDetail();
        ((EditText) detail.getView().findViewById(R.id.editor_customer_email)).setText("anna@example.com");

        detail.getView().findViewById(R.id.approve_payment).performClick();

        // Completed marks the end on the server for any outcome. The result code is what tells
        // them apart: 0 here for a paid approval.
        waitFor(() -> "Completed".equals(onServer.state));
        assertEquals(Integer.valueOf(0), onServer.result);

        // The card's history of today then holds the payment.
        long now = System.currentTimeMillis();
        // The range is one hour either side of now, 3600000 ms each way, so it holds the payment
        // just made.
        Date from = new Date(now - 3600_000L);
        Date to = new Date(now + 3600_000L);
        // The card's transactions are listed off the main thread with the rig's MPIN and handed to
        // the main screen, which adds the history fragment. executePendingTransactions commits
        // that fragment at once, so findFragmentByTag can find it.
        main.showTransactionHistory(from, to, rig.offMainThread(() -> rig.payments.listTransactions(card, from, to, CardEngineRig.MPIN)));
        main.getSupportFragmentManager().executePendingTransactions();
        // The fragment tagged TransactionHistory has a ListView as its root view.
        ListView rows = (ListView) main.getSupportFragmentManager().findFragmentByTag("TransactionHistory").getView();
        assertEquals(1, rows.getAdapter().getCount());
        // There must be exactly one row, and its text must end with the merchant description set
        // in logIn, Order 42.
        assertTrue(rows.getAdapter().getItem(0).toString().endsWith("Order 42"));
    }

    @Test
    public void payStaysEnabledWhenTheUserComesBackWithTheTermsAccepted() throws Exception {
        // Terms are accepted before the screen opens, so the state being tested exists when the
        // fragment first loads.
        PersistentStorage.setTermsAndConditionsAccepted(true);
        IMProcessDetailFragment detail = openDetail();

        // Pausing and then resuming reruns the fragment's resume path. The wait lets the content
        // view become visible again before the button is checked.
        screen.pause().resume();
        waitFor(() -> detail.getView().findViewById(com.google.android.material.R.id.content).getVisibility() == View.VISIBLE);

        assertTrue(detail.getView().findViewById(R.id.approve_payment).isEnabled());
    }

    @Test
    public void theUserRejectsAWaitingPaymentWithTheMpin() throws Exception {
        IMProcessDetailFragment detail = openDetail();

        detail.getView().findViewById(R.id.reject_payment).performClick();

        waitFor(() -> "Completed".equals(onServer.state));
        // RESULT_REJECTED, not 0, shows that the server ended the payment as a rejection.
        assertEquals(Integer.valueOf(PaymentsArea.RESULT_REJECTED), onServer.result);
        ProcessProvider processes = ServiceLocator.get("ProcessProviderModule");
        // The app's own copy of the process, fetched again by the fragment's transaction id, must
        // map to FAIL_REJECT.
        assertEquals(TransactionStatus.FAIL_REJECT, TransactionFormatter.getTransactionStatus(
                (IntegratedMerchantProcess) rig.offMainThread(() -> processes.getProcessFor(detail.getTrxId()))));
        // Rejecting the merchant payment must leave no process of any P2P type behind.
        assertTrue(rig.offMainThread(() -> processes.getProcessesFor(
                new ProcessFilter(ThinClientProcessType.ALL_P2P_TYPES))).isEmpty());
    }
}
