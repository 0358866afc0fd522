package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.webkit.WebView;

import com.melrebex.app.main.MainActivity;

import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * The 3-D Secure screen of a card being added (MainScreenRouter opens ThreeDSecureFragment for it):
 * it posts the issuer's form from the card's authentication data, and once the issuer's answer
 * reaches the done page it tells the payment module the authentication is over, after which the
 * gateway activates the card.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureFragmentTest {

    private CardEngineRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
    }

    @After
    public void tearDown() {
        if (rig != null) {
            rig.stop();
        }
    }

    private int addCard(String number) throws Exception {
        return rig.user.addCard(number);
    }

    @Test
    public void theIssuerPageIsPostedAndItsDonePageActivatesTheCard() throws Exception {
        int id = addCard(BankCardFlowsTest.VISA);
        rig.sync(); // the gateway asks for 3-D Secure
        BankCard card = (BankCard) rig.mpi(id);
        AuthData auth = card.threeDSecure;

        // Activating a 3-D Secure card from the main screen opens its issuer page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.activateMpi(card);
        main.getSupportFragmentManager().executePendingTransactions();
        ThreeDSecureFragment screen = (ThreeDSecureFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ThreeDSecureAuth-" + card.mpiNumber);
        WebView web = screen.webView;
        ShadowWebView shadow = Shadows.shadowOf(web);
        CardEngineRig.await(() -> shadow.getLastLoadDataWithBaseURL() != null);

        String form = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(form, form.contains("action=\"" + auth.acsUrl + "\""));
        assertTrue(form, form.contains("name=\"PaReq\" value=\"" + auth.paReq + "\""));
        assertTrue(form, form.contains("name=\"TermUrl\" value=\"" + auth.termUrl + "\""));
        assertTrue(form, form.contains("name=\"MD\" value=\"" + auth.xid + "\""));

        // The cardholder confirms on the issuer's page, which posts its answer to the term URL.
        shadow.getWebViewClient().onPageFinished(web, BankCardFlowsTest.confirmOnTheIssuersPage(auth));

        CardEngineRig.await(() -> ((BankCard) rig.mpi(id)).threeDSecure == null);
        rig.sync(); // install
        rig.sync(); // registered
        assertEquals("STATE_ACTIVATED", rig.state(id));
    }

    @Test
    public void onlyAThreeDSecureCardHasThisScreen() throws Exception {
        int id = addCard(BankCardFlowsTest.AMEX);
        rig.sync();
        try {
            ThreeDSecureFragment.newInstance(rig.mpi(id));
            fail();
        } catch (IllegalStateException expected) {
            assertNull(((BankCard) rig.mpi(id)).threeDSecure);
        }
    }
}
