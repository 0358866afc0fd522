/*
 * Runs the core module's transaction store inside the logged-in environment that CardEngineRig
 * sets up, writing rows straight into its ORMLite database and reading them back as
 * PaymentTransaction objects. An enricher added in logIn attaches each row's payment under the
 * PaymentData key when the store builds a transaction. A dispatcher listener collects every event
 * in events. The tests cover the delete-old-transactions dialog, soft deletion followed by the
 * cleanup task, deleting an unknown id, and how a row's type and status reach the transaction.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.melrebex.sdk.core.engine.core.TransactionNotFoundException;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The transaction store of the core module the app registers for its logged-in user, and the
 * "delete old transactions" dialog over it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteOldTransactionsTest {

    /**
     * One day in milliseconds; store() subtracts multiples of it from the current time to date
     * rows in the past.
     */
    static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** A payment as the payment module hands it to the store ("PaymentData"). */
    static class StoredPayment extends ExtendedPayment {
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(Date created) {
            // The raw cast is needed because setCreatedDate returns the builder's generic type;
            // the payment gets the same created date as its row.
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder().setCreatedDate(created));
        }
    }

    CardEngineRig rig;
    CoreModuleImpl core;
    /**
     * Filled by the dispatcher listener; lastChanged reads only the last element, so at least one
     * event must have arrived by the time it is called.
     */
    final List<LoaderEvent> events = new ArrayList<>();
    /**
     * Maps a row id to its payment for the enricher; a row with no entry gets no PaymentData.
     */
    final Map<Integer, Object> payments = new HashMap<>();

    @Before
    public void logIn() throws Exception {
        rig = new CardEngineRig();
        core = ServiceLocator.get("CoreModule");
        ((EngineEventDispatcher) ServiceLocator.get("EngineEventDispatcher")).addListener(events::add);
        // No code of the first commit stores an arriving payment: the rows below stand for them,
        // with their payment handed to the store as the payment module hands it.
        core.enrichers.add((id, timestamp, data) -> {
            // The enricher receives the row id, its timestamp and the transaction's data map, and
            // only adds to that map.
            if (payments.containsKey(id)) {
                data.put("PaymentData", payments.get(id));
            }
        });
    }

    @After
    public void stop() {
        rig.stop();
    }

    /** The last transaction change the app posted (on the main looper). */
    int lastChanged() {
        // Events are posted on the main looper, so it is drained first; otherwise the list may not
        // yet hold the change being checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Casts the last event, so a last event of any other type makes this throw
        // ClassCastException.
        return ((TransactionChangedEvent) events.get(events.size() - 1)).transactionId;
    }

    int store(String type, long createdAgo) throws Exception {
        Dao<TransactionEntity, Integer> dao = core.database.getDao(TransactionEntity.class);
        TransactionEntity row = new TransactionEntity();
        row.type = type;
        row.status = "Completed";
        row.timestamp = new Date(System.currentTimeMillis() - createdAgo);
        // create fills in the generated row.id, which is why the payment map is filled only after
        // this call.
        dao.create(row);
        payments.put(row.id, new StoredPayment(row.timestamp));
        return row.id;
    }

    List<Integer> storedIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (PaymentTransaction t : core.getTransactions()) {
            ids.add(t.id);
        }
        return ids;
    }

    @Test
    public void okInTheDialogDeletesThePaymentsOlderThanTheDaysToKeep() throws Exception {
        // 40 days ago is beyond the 30 days the dialog names and 2 days ago is within them, so
        // only the first row should go.
        int old = store("MasterPassCheckout", 40 * DAY);
        int recent = store("MasterPassCheckout", 2 * DAY);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        DeleteOldTransactionsDialog dialog = DeleteOldTransactionsDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog shown = (MaterialDialog) dialog.getDialog();
        assertTrue(shown.getContentView().getText().toString().contains("30"));
        // The deletion does not finish within this click, hence the polling below.
        shown.getActionButton(DialogAction.POSITIVE).performClick();

        // Polls for at most 10 seconds, idling the main looper between checks so posted work can
        // run; if the old row is still there at the deadline, the assertion below fails.
        long end = System.currentTimeMillis() + 10000;
        while (storedIds().contains(old) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(java.util.Collections.singletonList(recent), storedIds());
    }

    @Test
    public void aDeletedTransactionStaysHiddenUntilTheCleanupRemovesIt() throws Exception {
        int id = store("TelenorTopup", DAY);
        // Deleting only marks the row: getTransaction still returns it with deleted set, and the
        // change event carries its id.
        core.deleteTransaction(id);

        PaymentTransaction deleted = core.getTransaction(id);
        assertTrue(deleted.deleted);
        assertEquals(id, lastChanged());

        // The cleanup removes the marked row; afterwards the lookup gives null and the last change
        // event carries id 0 rather than the removed id.
        new TransactionStoreCleanup().call();
        assertEquals(null, core.getTransaction(id));
        assertEquals(0, lastChanged());
    }

    @Test
    public void deletingAnUnknownTransactionFails() throws Exception {
        try {
            // No row has this id, so the store throws TransactionNotFoundException instead of
            // ignoring the call.
            core.deleteTransaction(4711);
            fail();
        } catch (TransactionNotFoundException expected) {
        }
    }

    @Test
    public void theStoredStateAndTypeReachTheTransaction() throws Exception {
        int id = store("TelenorSettle", DAY);
        PaymentTransaction t = core.getTransaction(id);
        assertEquals("TelenorSettle", t.type);
        // The row's Completed status is read as ProcessStatus.SUCCESSFUL, and the payment added by
        // the enricher is in the data map.
        assertEquals(com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus.SUCCESSFUL, t.status);
        assertTrue(t.data.get("PaymentData") instanceof StoredPayment);
    }
}
