package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.dao.Dao;
import com.melrebex.app.actionlist.ActionItem;
import com.melrebex.app.mpi.AppUser;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.stubs.PaymentsArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The list of what waits for the user (ActionListModule, the landing's and the action list's
 * loader): payments waiting for approval from the core module's store, and integrated merchant
 * payments waiting for this wallet from the process provider, as the app Robolectric started
 * registers them for its logged-in user. A merchant payment arrives the way the gateway sends it:
 * started at the server stand-in, which posts its ProcessStateChangeNotification, fetched and
 * handled by the app's message sync.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsWaitingForApprovalTest {
    /** A payment as the payment module hands it to the store ("PaymentData"). */
    static class StoredPayment extends ExtendedPayment {
        /**
         * The chained setters' result is cast back to the raw ExtendedPaymentBuilder that the
         * super constructor takes. The suppressions cover only that raw, unchecked cast.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(String state, String operation) {
            // A null operation means nothing is under way. The state and the operation together
            // decide whether the payment is listed.
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder().setState(state).setOperation(operation));
        }
    }

    CardEngineRig rig;
    CoreModuleImpl core;
    ProcessProviderModule processes;
    /**
     * Payments keyed by transaction row id. store() fills this map, and the enricher hands each
     * payment to the store's data as "PaymentData".
     */
    final Map<Integer, Object> payments = new HashMap<>();

    @Before
    public void logIn() throws Exception {
        rig = new CardEngineRig();
        // The modules are taken from the ServiceLocator after the rig is built, so they belong to
        // the app it started.
        core = ServiceLocator.get("CoreModule");
        processes = ServiceLocator.get("ProcessProviderModule");
        // No code of the first commit stores a payment request that arrives (PaymentMessageHandler
        // refuses IMCreditApprovalReq and the other request messages as unknown, and no mapper is
        // named for a stored type): the rows below stand for one, with their payment handed to the
        // store as the payment module hands it.
        core.enrichers.add((id, timestamp, data) -> {
            // Rows not stored by this test get no PaymentData, and their data map is left
            // untouched.
            if (payments.containsKey(id)) {
                data.put("PaymentData", payments.get(id));
            }
        });
    }

    @After
    public void stop() {
        // Stopped after every test, so each test starts with a new rig.
        rig.stop();
    }

    /** A merchant's payment started at the gateway, as the app's message sync brings it. */
    IntegratedMerchantProcess arrives() throws Exception {
        // The payment goes to the first app in the server's map, under transaction id "trx-1".
        PaymentsArea.start(rig.server.state(), rig.server.state().apps.values().iterator().next(), "trx-1",
                new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
        // Only the sync brings the server's notification into the app. Without it the process
        // provider knows no merchant process.
        rig.sync();
        List<ThinClientProcess> known = processes.getProcesses(new ProcessFilter(
                Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS)));
        // Exactly one merchant process is expected, so callers get the one just started.
        assertEquals(1, known.size());
        return (IntegratedMerchantProcess) known.get(0);
    }

    /**
     * Inserts a row waiting for approval and records its payment for the enricher. The pending and
     * deleted flags are what the listing tests vary.
     */
    int store(Object payment, boolean pending, boolean deleted) throws Exception {
        Dao<TransactionEntity, Integer> dao = core.database.getDao(TransactionEntity.class);
        TransactionEntity row = new TransactionEntity();
        row.type = "WebCheckout";
        row.status = "WaitingForYouToApprove";
        row.timestamp = new Date();
        row.pending = pending;
        row.deleted = deleted;
        dao.create(row);
        // row.id is read only after create, which fills in the generated id.
        payments.put(row.id, payment);
        return row.id;
    }

    /**
     * Each item becomes "TYPE id": a stored transaction by its row id, a merchant process by its
     * id string.
     */
    List<String> load() throws Exception {
        List<String> items = new ArrayList<>();
        for (ActionItem item : new ActionListModule(RuntimeEnvironment.getApplication()).load()) {
            // Any data that is not a PaymentTransaction is cast to ThinClientProcess, so another
            // data type throws ClassCastException.
            Object id = item.data instanceof PaymentTransaction ? ((PaymentTransaction) item.data).id
                    : ((ThinClientProcess) item.data).getId().asString();
            items.add(item.type + " " + id);
        }
        return items;
    }

    @Test
    public void paymentsAndMerchantPaymentsWaitingForTheUserAreListed() throws Exception {
        // No operation under way, so this payment still waits for the user.
        int waiting = store(new StoredPayment(BasicPayment.STATE_WAITING_APPROVAL, null), false, false);
        IntegratedMerchantProcess merchant = arrives();

        List<String> expected = new ArrayList<>();
        // Order matters: the stored transaction is expected before the merchant process.
        expected.add("PENDING_TRANSACTION " + waiting);
        expected.add("MERCHANT_PROCESS " + merchant.getId().asString());
        assertEquals(expected, load());
    }

    @Test
    public void anApprovalOnItsWayOrAFinishedPaymentIsNotListedAgain() throws Exception {
        // An approval already being sent no longer waits for the user, and neither does a finished
        // payment.
        store(new StoredPayment(BasicPayment.STATE_WAITING_APPROVAL, BasicPayment.OP_APPROVAL_SENDING), false, false);
        store(new StoredPayment(BasicPayment.STATE_FINISHED, null), false, false);
        // The user rejects the merchant's payment; the gateway's notification of its end comes by sync.
        IntegratedMerchantProcess merchant = arrives();
        IMProcessService answers = ServiceLocator.get(IMProcessService.SERVICE_KEY);
        // The rejection is sent off the main thread. The lambda returns null only to fit a
        // value-returning callable.
        rig.offMainThread(() -> {
            // A new action id for this answer. The MPIN is the app user's, as the gateway checks
            // it.
            answers.reject(new ActionEvent(UUID.randomUUID(), merchant.getId(), merchant.getProcessType(),
                    new MPinPlain(AppUser.MPIN), merchant.getReferences()));
            return null;
        });
        // This second sync fetches the gateway's notification that the process ended. Without it
        // the merchant process would still be listed.
        rig.sync();

        assertEquals(Collections.emptyList(), load());
    }

    @Test
    public void aDeletedPaymentIsHiddenAndAnUnseenResultNeedsAttention() throws Exception {
        // Deleted rows are hidden even while they still wait for approval.
        store(new StoredPayment(BasicPayment.STATE_WAITING_APPROVAL, null), false, true);
        // A pending row is a result not yet seen, so it is listed for attention even though
        // finished.
        int unseen = store(new StoredPayment(BasicPayment.STATE_FINISHED, null), true, false);

        assertEquals(Collections.singletonList("ATTENTION_TRANSACTION " + unseen), load());
    }
}
