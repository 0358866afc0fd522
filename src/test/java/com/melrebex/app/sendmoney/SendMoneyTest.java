/*
 * Drives person-to-person transfers and card MoneySends through the app's modules, which are
 * looked up by name in ServiceLocator, and checks both the app's process list and the wallet
 * server's recorded state. Each test gets a newly started server and a user registered and logged
 * in on the main screen, and the server also gets a second wallet, FRIEND. Service calls go
 * through RegisteredUser.offMain. Where a screen must show a transfer changed on the server,
 * RegisteredUser.sync runs before MainActivity opens its details, and awaitMainLooper polls until
 * the page's text fills in. The failure tests expect a specific exception and check that the
 * server recorded no transfer.
 */
package com.melrebex.app.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.login.NoSessionException;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.p2p.model.BaseP2pTransaction;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;
import com.melrebex.sdk.core.service.mpg.MpgServiceException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.melrebex.stubs.MoneySendArea;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.MoneySendFormatter;
import com.talrimex.telenormywallet.MoneySendService;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.P2PModule;
import com.talrimex.telenormywallet.P2PSendMoneyCommand;
import com.talrimex.telenormywallet.ProcessFilter;
import com.talrimex.telenormywallet.ProcessProvider;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * Sending money from the app's start: the real Application (its CorePackage registers the P2P and
 * MoneySend modules and the process provider), a registered user logged in with the MPIN, the main
 * screen open, the details shown through MainActivity's MoneySendNavigator; the wallet server
 * stand-in keeps both sides of each transfer (MoneySendArea) and the cards (CardsArea).
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {
    /**
     * The registered user's number; incoming transfers in these tests are addressed to it.
     */
    static final String MSISDN = RegisteredUser.MSISDN;
    /**
     * A wallet number added to the server in setup. Tests send to it and build incoming transfers
     * from it, with the same 7 that is put in the wallets map and passed to PartnerAddress.
     */
    static final String FRIEND = "36309876543";
    /**
     * The user's correct MPIN. aWrongMpinSendsNothing signs with a different one.
     */
    static final MPin MPIN = new MPinPlain(RegisteredUser.MPIN);

    WalletStubServer server;
    MainActivity main;

    /**
     * Runs before every test, so each test starts with its own server, user and main screen.
     */
    @Before
    public void registerAndOpenMainScreen() throws Exception {
        // The server has to be running first because registerAndOpenMain takes it.
        server = RegisteredUser.startServer();
        // A user registered through the registration screens, logged in on the main screen.
        main = RegisteredUser.registerAndOpenMain(server);
        // Another wallet the server knows.
        server.state().transfers.wallets.put(FRIEND, 7);
    }

    @After
    public void stop() {
        // Stops the server that this test's setup started, so the next test starts a new one.
        server.stop();
    }

    /**
     * The module is looked up by its registered name on each call and cast to P2PModule.
     */
    static P2PModule p2p() {
        return (P2PModule) ServiceLocator.get("P2PModuleImpl");
    }

    /**
     * Builds a P2P send in HUF with the details "lunch". Each call gets a fresh random UUID, so
     * repeated calls are separate sends. A null amount stays null in the command;
     * anEmptyAmountIsNotSent relies on that. The method returns the CmnId of the process that the
     * send started.
     */
    CmnId send(String to, String amount, MPin pin) throws Exception {
        P2PSendMoneyCommand command = new P2PSendMoneyCommand.P2PSendMoneyBuilder()
                .setUuid(UUID.randomUUID()).setAmount(amount == null ? null : new BigDecimal(amount)).setCurrency("HUF")
                .setDetails("lunch").setReceiverAddress(new PartnerAddress(to, "7")).setPin(pin).build();
        return RegisteredUser.offMain(() -> p2p().startSend(command).cmnId);
    }

    /**
     * Returns every process of the P2P types that the process provider holds, whether sent or
     * received, fetched off the main thread.
     */
    List<ThinClientProcess> transfers() throws Exception {
        ProcessProvider processes = (ProcessProvider) ServiceLocator.get("ProcessProviderModule");
        return RegisteredUser.offMain(() -> processes.getProcessesFor(new ProcessFilter(ThinClientProcessType.ALL_P2P_TYPES)));
    }

    @Test
    public void sendToANumber() throws Exception {
        CmnId id = send(FRIEND, "1500", MPIN);

        List<ThinClientProcess> mine = transfers();
        // A newly registered user has no other P2P process, so the send just started is the only
        // one.
        assertEquals(1, mine.size());
        BaseP2pTransaction sent = (BaseP2pTransaction) mine.get(0);
        assertEquals(id, sent.getId());
        assertEquals(ThinClientProcessType.P2P_SEND_MONEY_SENDER, sent.getType());
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 1500 and 1500.00 would not be equal.
        assertEquals(0, new BigDecimal("1500").compareTo(sent.getAmount().mAmount));
        assertEquals(FRIEND, sent.getMoneyReceiver().partnerAddress.getMsisdn());
        // The friend's side waits for the friend.
        MoneySendArea.Transfer theirs = server.state().transfers.of(FRIEND).get(0);
        // The receiver's record on the server carries the same id that the sender's process has.
        assertEquals(id.asString(), theirs.cmnId);
        assertEquals(false, theirs.completed());
    }

    /** An active bank card of the user (added with the bank's code, as the card screens do); its id. */
    @Test
    public void sendToACard() throws Exception {
        // Returns the new card's id, which is used below as the card the money is taken from.
        int card = RegisteredUser.addActivatedCard(server, "378282246310005");
        MoneySendService moneySend = (MoneySendService) ServiceLocator.get(MoneySendService.moduleName);
        Amount amount = new Amount.AmountBuilder().setAmount(new BigDecimal("12000")).setCurrency("HUF").build();

        // Starts the MoneySend from the card to the receiver card, signed with the MPIN; the call
        // returns the new process's CmnId.
        CmnId id = RegisteredUser.offMain(() -> moneySend.initiate(amount, "rent", null,
                new MoneySendMpiToBankCardReceiverInfo("5555555555554444", "ANNA KOVACS"), card, MPIN));
        // Syncing first lets the details screen find the new process.
        RegisteredUser.sync();
        main.showSendMoneyDetails(id, -1);
        // The page loads on a background thread; the amount text stays empty until the data
        // arrive.
        awaitMainLooper(() -> !text(R.id.send_money_transaction_data_amount).isEmpty());

        assertEquals(Formatter.formatAmount(amount), text(R.id.send_money_transaction_data_amount));
        ViewGroup rows = main.findViewById(R.id.send_money_details_container);
        StringBuilder shown = new StringBuilder();
        // Joins the value text of every detail row with '|'. The joined text is also the
        // assertion's message, so a failure shows every row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.view_trx_details_value)).getText()).append('|');
        }
        // The receiver card's last four digits and the description "rent" must both appear among
        // the rows.
        assertTrue(shown.toString(), shown.toString().contains("4444") && shown.toString().contains("rent"));
        // The first card in the server's map ends at -12000, so the server debited the sending
        // card by the full amount.
        assertEquals(0, new BigDecimal("-12000").compareTo(server.state().cards.values().iterator().next().balance));
    }

    @Test
    public void afterLogoutAMoneySendAsksForTheLogin() throws Exception {
        MoneySendService moneySend = (MoneySendService) ServiceLocator.get(MoneySendService.moduleName);
        Amount amount = new Amount.AmountBuilder().setAmount(new BigDecimal("500")).setCurrency("HUF").build();
        // Logs out off the main thread. The lambda returns null because offMain takes a
        // value-returning call.
        RegisteredUser.offMain(() -> {
            ((LoginService) ServiceLocator.get("LoginModule")).logout();
            return null;
        });

        try {
            // The card id 1 is a literal and no card was added. The test expects initiate to throw
            // NoSessionException once the user is logged out.
            RegisteredUser.offMain(() -> moneySend.initiate(amount, "rent", null,
                    new MoneySendMpiToBankCardReceiverInfo("5555555555554444", "ANNA KOVACS"), 1, MPIN));
            fail("a money send was started without a session");
        } catch (NoSessionException expected) {
        }
    }

    @Test
    public void receiveAMoneySendIntoACard() throws Exception {
        int card = RegisteredUser.addActivatedCard(server, "378282246310005");
        // A MoneySend of 3000 HUF from FRIEND to the user, made on the server; the returned
        // Transfer record is read at the end.
        MoneySendArea.Transfer incoming = MoneySendArea.moneySendFrom(server.state(), FRIEND, 7, MSISDN,
                new BigDecimal("3000"), "HUF", "birthday");
        // Brings the incoming MoneySend into the app before its id is used.
        RegisteredUser.sync();
        CmnId id = new CmnId(incoming.cmnId);
        MoneySendService moneySend = (MoneySendService) ServiceLocator.get(MoneySendService.moduleName);

        RegisteredUser.offMain(() -> {
            // Approves the MoneySend into the user's card, signed with the MPIN.
            moneySend.approve(id, card, MPIN);
            return null;
        });
        RegisteredUser.sync();
        main.showSendMoneyDetails(id, -1);
        awaitMainLooper(() -> !text(R.id.send_money_transaction_data_status).isEmpty());

        // The expected text is MoneySendFormatter's label for SUCCESSFUL, resolved from the
        // activity's resources.
        assertEquals(main.getString(MoneySendFormatter.getStatusLabel(ProcessStatus.SUCCESSFUL)),
                text(R.id.send_money_transaction_data_status));
        // The server recorded result 0 for the transfer, whereas the reject test expects
        // RC_REJECTED.
        assertEquals(Integer.valueOf(0), incoming.result);
        assertEquals(0, new BigDecimal("3000").compareTo(server.state().cards.values().iterator().next().balance));
    }

    /**
     * Returns "" while the view is not yet inflated, so polling conditions can call it before the
     * page exists.
     */
    String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Runs the main looper until the condition holds (the screens load on background threads). */
    static void awaitMainLooper(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of draining the main looper and sleeping 25 ms, about 5 seconds of
        // sleep in all. The condition is checked before each round, so nothing is drained when it
        // already holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // If the condition still fails after the last round, the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void receiveAndApprove() throws Exception {
        int card = RegisteredUser.addActivatedCard(server, "378282246310005");
        // Uses transferFrom, not moneySendFrom, so the incoming side is a P2P transfer that
        // transfers() lists.
        MoneySendArea.Transfer incoming = MoneySendArea.transferFrom(server.state(), FRIEND, 7, MSISDN,
                new BigDecimal("2500"), "HUF", "tickets");

        // The only P2P process is the incoming one, waiting for this user's approval.
        BaseP2pTransaction waiting = (BaseP2pTransaction) transfers().get(0);
        assertEquals(ThinClientProcessType.P2P_SEND_MONEY_RECEIVER, waiting.getType());
        assertEquals(ProcessStatus.WAITING_FOR_APPROVAL, waiting.getStatus());
        assertEquals("tickets", waiting.getDescription());
        RegisteredUser.offMain(() -> {
            // Approves the transfer with a fresh UUID, passing the card id as a string.
            p2p().approveP2p(waiting, UUID.randomUUID(), String.valueOf(card), MPIN);
            return null;
        });

        // Reads the process list again so that the status after the approval is seen.
        assertEquals(ProcessStatus.SUCCESSFUL, ((BaseP2pTransaction) transfers().get(0)).getStatus());
        assertEquals(Integer.valueOf(0), incoming.result);
        assertEquals(0, new BigDecimal("2500").compareTo(server.state().cards.values().iterator().next().balance));
    }

    @Test
    public void rejectAnIncomingTransfer() throws Exception {
        MoneySendArea.Transfer incoming = MoneySendArea.transferFrom(server.state(), FRIEND, 7, MSISDN,
                new BigDecimal("900"), "HUF", "cinema");
        BaseP2pTransaction waiting = (BaseP2pTransaction) transfers().get(0);

        RegisteredUser.offMain(() -> {
            p2p().rejectP2p(waiting, UUID.randomUUID(), MPIN);
            return null;
        });

        // A rejected transfer shows as FAILED in the app, while the server records RC_REJECTED as
        // its result.
        assertEquals(ProcessStatus.FAILED, ((BaseP2pTransaction) transfers().get(0)).getStatus());
        assertEquals(Integer.valueOf(MoneySendArea.RC_REJECTED), incoming.result);
    }

    @Test
    public void anEmptyAmountIsNotSent() throws Exception {
        try {
            // With a null amount, the send throws NullPointerException before anything reaches the
            // server.
            send(FRIEND, null, MPIN);
            fail("a transfer without amount was sent");
        } catch (NullPointerException expected) {
        }
        assertTrue(server.state().transfers.all.isEmpty());
    }

    @Test
    public void anUnknownReceiverIsRefused() throws Exception {
        try {
            // This number was never added to the server's wallets, so the server answers with
            // RC_UNKNOWN_RECEIVER, carried in the exception's mResultCode.
            send("36300000000", "1500", MPIN);
            fail("a transfer to a number no wallet has was started");
        } catch (MpgServiceException expected) {
            assertEquals(MoneySendArea.RC_UNKNOWN_RECEIVER, expected.mResultCode);
        }
        assertTrue(server.state().transfers.all.isEmpty());
    }

    @Test
    public void aWrongMpinSendsNothing() throws Exception {
        try {
            // The MPIN "1111" does not match the registered one, so the send is refused with
            // MsSrvWrongMpinException and the server's list stays empty.
            send(FRIEND, "1500", new MPinPlain("1111"));
            fail("a transfer signed with a wrong MPIN was started");
        } catch (MsSrvWrongMpinException expected) {
        }
        assertTrue(server.state().transfers.all.isEmpty());
    }
}
