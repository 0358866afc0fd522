/*
 * Exercises the card lifecycle through rig.payments and rig.user against the server that
 * CardEngineRig runs, which setUp builds fresh for each test and tearDown stops. Tests call
 * rig.sync() between steps and then read the outcome through rig.state, rig.mpi and
 * rig.serverCard. Payment-module calls go through rig.offMainThread. The SDK activations report
 * into a one-slot Object array that CardEngineRig.await polls. The static helpers
 * confirmOnTheIssuersPage, enc and post act as the cardholder over HTTP, and
 * ThreeDSecureFragmentTest reuses them together with VISA and AMEX.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.impl.AppSdkImpl;
import com.melrebex.sdk.core.impl.BankCardActivationActivity;
import com.melrebex.sdk.core.service.mpg.MpgServiceException;
import com.melrebex.stubs.CardsArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The bank card rules behind the screens, through the app's payment module against the wallet
 * server stand-in (CardEngineRig): wrong activation codes lock the card, a forged issuer answer,
 * the bank's and the MPIN server's refusals, and the card's transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardFlowsTest {

    /**
     * The MPIN that aWrongMpinRegistersNothing expects the server to refuse; every other call
     * signs with CardEngineRig.MPIN.
     */
    private static final MPin WRONG_MPIN = new MPinPlain("1111");
    /**
     * In the tests shown, a VISA card goes through 3-D Secure after one sync, while an AMEX card
     * is activated with a code.
     */
    static final String VISA = "4111111111111111";
    static final String AMEX = "378282246310005";

    /**
     * Each test gets a new rig from setUp, so no card or server state carries over between tests.
     */
    private CardEngineRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
    }

    @After
    public void tearDown() {
        // JUnit still runs @After when @Before throws, and then rig was never assigned.
        if (rig != null) {
            rig.stop();
        }
    }

    private int addCard(String number) throws Exception {
        return rig.user.addCard(number);
    }

    /**
     * The server's verdict shows in rig.state only after the sync that follows updateMpi.
     */
    private void activate(int id, String code) throws Exception {
        rig.offMainThread(() -> {
            rig.payments.updateMpi(id, code, CardEngineRig.MPIN);
            return null;
        });
        rig.sync();
    }

    /**
     * Returns an AMEX card that addActivatedCard has already taken through code activation, for
     * tests that need an active card.
     */
    private int activatedCardWithCode() throws Exception {
        return rig.user.addActivatedCard(AMEX);
    }

    @Test
    public void threeWrongActivationCodesLockTheCard() throws Exception {
        int id = addCard(AMEX);
        // The test syncs twice before trying a code, the same number of rounds
        // aCardNotYetActiveHasNoTransactions uses before it finds the card still inactive.
        rig.sync();
        rig.sync();
        // Picks a code that cannot match the server's real one: if the server's code is "000000"
        // the test sends "111111", otherwise it sends "000000".
        String wrongCode = "000000".equals(rig.serverCard(id).activationCode) ? "111111" : "000000";

        activate(id, wrongCode);
        // One wrong code only marks the attempt failed. The state after the second attempt is not
        // checked, and the third attempt locks the card.
        assertEquals("STATE_ACTIVATION_FAILED", rig.state(id));
        activate(id, wrongCode);
        activate(id, wrongCode);

        assertEquals("STATE_LOCKED", rig.state(id));
    }

    @Test
    public void aForgedIssuerAnswerLeavesTheCardWaiting() throws Exception {
        int id = addCard(VISA);
        rig.sync();
        // The authentication data holds acsUrl, paReq, termUrl and xid, which are the fields the
        // issuer form and the term URL post carry.
        AuthData auth = ((BankCard) rig.mpi(id)).threeDSecure;

        // Skips the issuer page and posts a made-up PaRes with the real MD straight to the term
        // URL.
        String page = post(auth.termUrl, "PaRes=forged&MD=" + enc(auth.xid));

        // The page is the assertion message, so a failure shows what the server answered.
        assertTrue(page, page.contains("failed"));
        rig.sync();
        // After a sync the card is still in STATE_REGISTRATION_SENT, so the forged answer neither
        // activates nor rejects it.
        assertEquals("STATE_REGISTRATION_SENT", rig.state(id));
    }

    @Test
    public void anInvalidCardNumberIsRefusedAndNotKept() throws Exception {
        try {
            // This number differs from VISA only in its last digit.
            addCard("4111111111111112");
            fail();
        } catch (MpgServiceException e) {
            assertEquals(CardsArea.REGISTRATION_FAILED, e.mResultCode);
        }
        // An empty listMpis(null) shows that the refused card left nothing in the payment module.
        assertTrue(rig.offMainThread(() -> rig.payments.listMpis(null)).isEmpty());
    }

    @Test
    public void aWrongMpinRegistersNothing() throws Exception {
        BankCardForm form = new BankCardForm.Builder().setName("c").setCardNumber(AMEX).setExpiryDate("3012")
                .setCvc("123").setCardHolderName("X").setCardType("AMEX").build();
        try {
            // Any exception is accepted here, so the assertions that follow carry the actual
            // check.
            rig.offMainThread(() -> rig.payments.createPayment(form, WRONG_MPIN, null, null));
            fail();
        } catch (Exception expected) {
            // the MPIN server refuses to sign the request
        }
        // The test checks both sides: the server holds no card and the module lists none.
        assertTrue(rig.server.state().cards.isEmpty());
        assertTrue(rig.offMainThread(() -> rig.payments.listMpis(null)).isEmpty());
    }

    @Test
    public void theCardTransactionsAreThoseOfTheAskedPeriod() throws Exception {
        int id = activatedCardWithCode();
        // Books a 1250 payment named "Ticket" directly into the server's state for this card's
        // piName.
        CardsArea.recordPayment(rig.server.state(), rig.serverCard(id).piName, new BigDecimal("1250"), "Ticket");

        long now = System.currentTimeMillis();
        // The first window runs from one hour before now to one hour after, so it contains the
        // payment just recorded.
        List<TransactionItem> today = rig.offMainThread(() -> rig.payments.listTransactions(id,
                new Date(now - 3600_000L), new Date(now + 3600_000L), CardEngineRig.MPIN));
        // The second window runs from 400 days to 300 days ago, using 86,400,000 ms per day, so it
        // ends long before the payment.
        List<TransactionItem> lastYear = rig.offMainThread(() -> rig.payments.listTransactions(id,
                new Date(now - 400L * 86400_000L), new Date(now - 300L * 86400_000L), CardEngineRig.MPIN));

        assertEquals(1, today.size());
        assertEquals("Ticket", today.get(0).description);
        // The payment comes back negated as -1250. compareTo ignores scale, so -1250.00 would also
        // pass where equals would not.
        assertEquals(0, new BigDecimal("-1250").compareTo(today.get(0).amount.mAmount));
        assertTrue(lastYear.isEmpty());
    }

    @Test
    public void aCardNotYetActiveHasNoTransactions() throws Exception {
        int id = addCard(AMEX);
        rig.sync();
        rig.sync();
        try {
            // The window runs from the epoch to now, so it is the card's state and not the period
            // that makes the call throw.
            rig.offMainThread(() -> rig.payments.listTransactions(id, new Date(0), new Date(), CardEngineRig.MPIN));
            fail();
        } catch (IllegalStateException expected) {
            // only an activated card is asked (MpiHandler.getActiveMpiRequest)
        }
    }

    @Test
    public void theSdksThreeDSecureActivationEndsWhenTheBanksAnswerCameBeforeTheDonePage() throws Exception {
        int id = addCard(VISA);
        rig.sync(); // the gateway asks for 3-D Secure
        AuthData auth = ((BankCard) rig.mpi(id)).threeDSecure;
        // The one-element array lets the anonymous callback set a result that the test reads
        // afterwards.
        Object[] result = {null};
        ActivityController<BankCardActivationActivity> screen = activateThroughTheSdk(id, result);

        // The cardholder confirms on the issuer's page, and the bank's answer is in before the done page shows.
        String doneUrl = confirmOnTheIssuersPage(auth);
        // Two syncs carry the issuer's answer through the server before the done page is reported
        // to the screen.
        rig.sync();
        rig.sync();
        CardEngineRig.await(() -> "STATE_ACTIVATED".equals(rig.state(id)));
        WebView web = screen.get().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, doneUrl);
        // Destroying the screen after it has finished must not turn the success into an error.
        screen.pause().stop().destroy(); // the finished screen goes as the system ends it

        CardEngineRig.await(() -> result[0] != null);
        // Success carries the card whose app id is the wallet's id written as a decimal string.
        assertEquals(Integer.toString(id), ((ActivationResult) result[0]).getCard().getAppId());
    }

    @Test
    public void anIssuerPageThatCannotLoadEndsTheSdksThreeDSecureActivationWithAnError() throws Exception {
        int id = addCard(VISA);
        rig.sync(); // the gateway asks for 3-D Secure
        Object[] result = {null};
        ActivityController<BankCardActivationActivity> screen = activateThroughTheSdk(id, result);

        WebView web = screen.get().findViewById(R.id.webview);
        // The error code -2 is WebViewClient.ERROR_HOST_LOOKUP, reported for the issuer's ACS
        // page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup",
                ((BankCard) rig.mpi(id)).threeDSecure.acsUrl);
        screen.pause().stop().destroy();

        CardEngineRig.await(() -> result[0] != null);
        // The failure must arrive through onError, which fills the slot with an AppSdkException.
        assertTrue(String.valueOf(result[0]), result[0] instanceof AppSdkException);
    }

    /** The SDK's 3-D Secure activation of the card, up to its issuer screen; its result or error goes to result[0]. */
    private ActivityController<BankCardActivationActivity> activateThroughTheSdk(int id, Object[] result) throws Exception {
        // getSva takes the card's id as a string and returns the pending data that the activation
        // call needs.
        TransactionData pending = rig.offMainThread(() -> AppSdkImpl.getInstance().getSva(Integer.toString(id)));
        AppSdkImpl.getInstance().loadPerUnitItemInfo(pending, new ResultCallback<ActivationResult>() {
            @Override
            public void onSuccess(ActivationResult r) {
                result[0] = r;
            }

            @Override
            public void onError(AppSdkException e) {
                result[0] = e;
            }
        });
        Intent[] issuerScreen = {null};
        // getNextStartedActivity takes each started intent off Robolectric's queue, so polling
        // skips any earlier, unrelated intents until the activation screen's intent appears.
        CardEngineRig.await(() -> (issuerScreen[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null
                && issuerScreen[0].getComponent().getClassName().equals(BankCardActivationActivity.class.getName()));
        // setup() takes the activity through create, start and resume with the SDK's own intent.
        ActivityController<BankCardActivationActivity> screen =
                Robolectric.buildActivity(BankCardActivationActivity.class, issuerScreen[0]).setup();
        // Returning before the screen's callback is set would let the test's WebView events reach
        // a screen with no callback.
        CardEngineRig.await(() -> screen.get().callback != null);
        return screen;
    }

    /** The cardholder confirms on the issuer's page, which posts its answer to the term URL; gives the done page's address. */
    static String confirmOnTheIssuersPage(AuthData auth) throws Exception {
        // Posts the same three fields the issuer form carries to the issuer's page, as a browser
        // would.
        String acsPage = post(auth.acsUrl, "PaReq=" + enc(auth.paReq) + "&TermUrl=" + enc(auth.termUrl)
                + "&MD=" + enc(auth.xid));
        // Takes the PaRes value out of the issuer page's HTML form. If the page has no such field,
        // the test fails at the next assertion.
        Matcher paRes = Pattern.compile("name=\"PaRes\" value=\"([^\"]+)\"").matcher(acsPage);
        assertTrue(paRes.find());
        String done = post(auth.termUrl, "PaRes=" + paRes.group(1) + "&MD=" + enc(auth.xid));
        // Captures what follows "url=" up to the next double quote; for text ending in url=X" it
        // returns X.
        Matcher doneUrl = Pattern.compile("url=([^\"]+)\"").matcher(done);
        assertTrue(done, doneUrl.find());
        return doneUrl.group(1);
    }

    static String enc(String s) throws Exception {
        // Form encoding turns spaces into '+' and escapes '&' and '=', so values can sit inside an
        // x-www-form-urlencoded body.
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * Sends the form body and returns the response body as text. HttpURLConnection throws on an
     * error status when the body is read, so callers never get an error page back as text.
     */
    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
