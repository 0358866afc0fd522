package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melrebex.app.mpi.AppUser;
import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.stubs.PaymentsArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A merchant payment waiting for the user of the app Robolectric started (CardEngineRig's
 * registered, logged-in user), started by the merchant's QR code: the app's
 * "ProcessProviderModule" learns of it by the message sync or fetches it from the payment gateway,
 * and the app's IMProcessService (what IMProcessDetailFragment's approve and reject tasks call)
 * answers it with the MPIN. An approved payment shows in the history of its dates; a wrong MPIN is
 * refused. (Approve and reject on the detail screen are MerchantPaymentScreenTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaymentFromGatewayTest {

    CardEngineRig rig;
    ProcessProviderModule processes;
    IMProcessService answers;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        processes = ServiceLocator.get("ProcessProviderModule");
        answers = ServiceLocator.get(IMProcessService.SERVICE_KEY);
        // Registers a merchant under the QR label "QR-SHOP-1". The initiate call below uses that
        // label.
        rig.server.state().payments.merchants.put("QR-SHOP-1",
                new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
        SettingsStore settings = ServiceLocator.get("AppSettings");
        // The QR service is addressed by the UMG service id from the app's settings.
        QrPaymentService qr = new QrPaymentService(rig.mobCom,
                new UmgConfigImpl.Builder().serviceId(settings.getString("UmgServiceId")).build());
        rig.offMainThread(() -> qr.initiate(
                new NamedRequest.Builder().setName("trx-1").setLabel("QR-SHOP-1").setTag("T1").build(), null));
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Asks the gateway. Exactly one payment is expected, the one setUp started.
     */
    IntegratedMerchantProcess waiting() throws Exception {
        List<ThinClientProcess> fetched = rig.offMainThread(() -> processes.getProcessesFor(
                new ProcessFilter(Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS))));
        assertEquals(1, fetched.size());
        return (IntegratedMerchantProcess) fetched.get(0);
    }

    /**
     * Each approval gets a new request UUID. The other fields are taken from the fetched process.
     */
    ApproveResult approve(IntegratedMerchantProcess process, int card, String mpin) throws Exception {
        return rig.offMainThread(() -> answers.approve(new ApproveRequest(UUID.randomUUID(), process.getId(),
                process.getProcessType(), process.getTransferDetails(), card, new MPinPlain(mpin),
                process.getReferences(), null, null)));
    }

    List<ThinClientProcess> history(Date from, Date to) throws Exception {
        ProcessListQuery query = new ProcessListQuery(
                Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS), from, to, null);
        // Opens a new payment session for each history query.
        return rig.offMainThread(() -> rig.payments.openSession().paymentService.getProcessList(query));
    }

    int activatedCard() throws Exception {
        int id = PaymentDetailCardsTest.addCard(rig, "my card", BankCardFlowsTest.AMEX);
        PaymentDetailCardsTest.activate(rig, id);
        return id;
    }

    /** What the app knows of the merchant payments without asking the gateway (its message sync brought them). */
    IntegratedMerchantProcess known() throws Exception {
        // getProcesses reads only what the app already holds. waiting() uses getProcessesFor,
        // which asks the gateway.
        List<ThinClientProcess> stored = processes.getProcesses(
                new ProcessFilter(Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS)));
        assertEquals(1, stored.size());
        return (IntegratedMerchantProcess) stored.get(0);
    }

    @Test
    public void aPaymentArrivesBySyncIsApprovedPaidFromTheCardAndShowsInTheHistoryOfItsDates() throws Exception {
        int card = activatedCard(); // its syncs bring the payment too
        IntegratedMerchantProcess process = known();
        assertEquals(TransactionStatus.APPROVAL_USER_WAIT, TransactionFormatter.getTransactionStatus(process));

        // The approval answers for this process, so it carries the same cmnId.
        assertEquals(process.getId(), approve(process, card, AppUser.MPIN).cmnId);
        // Syncs, so that known() reads the payment's finished state.
        rig.sync();

        assertEquals(TransactionStatus.SUCCESS, TransactionFormatter.getTransactionStatus(known()));
        // Approval paid exactly once from the card.
        assertEquals(1, rig.serverCard(card).transactions.size());
        // day = 24 * 3600 * 1000 = 86,400,000 ms. Now ± one day holds the payment, and the window
        // from three to two days ago holds none.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        List<ThinClientProcess> today = history(new Date(now - day), new Date(now + day));
        assertEquals(1, today.size());
        assertEquals(TransactionStatus.SUCCESS, TransactionFormatter.getTransactionStatus((IntegratedMerchantProcess) today.get(0)));
        assertEquals(0, history(new Date(now - 3 * day), new Date(now - 2 * day)).size());
    }

    @Test
    public void aWrongMpinIsRefusedAndThePaymentStillWaits() throws Exception {
        int card = activatedCard();
        IntegratedMerchantProcess process = waiting();

        try {
            // "9999" differs from AppUser.MPIN.
            approve(process, card, "9999");
            fail("approved with a wrong MPIN");
        } catch (MsSrvWrongMpinException expected) {
            // the MPIN server refuses to sign
        }

        // Fetched again from the gateway, the payment still waits and the card was not charged.
        assertEquals(TransactionStatus.APPROVAL_USER_WAIT, TransactionFormatter.getTransactionStatus(waiting()));
        assertEquals(0, rig.serverCard(card).transactions.size());
    }
}
