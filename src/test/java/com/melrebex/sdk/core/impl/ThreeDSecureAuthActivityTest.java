/*
 * Opens ThreeDSecureAuthActivity for a purchase that waits for payer authentication, and collects
 * the local broadcasts it sends under ACTION_FINISHED. The WebView gets an HTML form built from
 * the PayerAuthenticationRequest, with its values escaped. Reaching the Done URL finishes the
 * activity with a single broadcast that has no EXTRA_KEY. Destroying the activity then sends a
 * broadcast with CLOSE_EXTRA set to true. A load error finishes the flow with a Serializable under
 * EXTRA_KEY. The tests drive the WebViewClient callbacks by hand and idle the main looper so that
 * posted work runs.
 */
package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.product.model.Product;
import com.melrebex.sdk.core.engine.thin.product.model.ProductPurchaseProcess;
import com.talrimex.telenormywallet.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureAuthActivityTest {

    /**
     * The status is WAITING_FOR_APPROVAL, and the request values are the ones the form assertions
     * look for. The PaReq holds angle brackets so that escaping can be checked.
     */
    private static ProductPurchaseProcess purchaseAwaitingAuthentication() {
        return ProductPurchaseProcess.builder()
                .setId(new CmnId("proc-1"))
                .setInitDate(new Date())
                .setStatus(ProcessStatus.WAITING_FOR_APPROVAL)
                .setSequenceNumber(1L)
                .setTimeoutDate(new Date())
                .setProduct(new Product.ProductBuilder().setCategoryId("c").setDescription("d").setInternalId("i").build())
                .setTransferDetails(TransferDetails.builder()
                        .setAmount(new Amount.AmountBuilder().setAmount(new BigDecimal("990")).setCurrency("HUF").build())
                        .build())
                .setPayerAuthentication(PayerAuthenticationRequest.builder()
                        .setAcsUrl("https://acs.example/auth")
                        .setPaReq("PA<REQ>")
                        .setXid("XID-1")
                        .setPostbackUrl("https://wallet.example/SimplePay/Term")
                        .setCookieList(new ArrayList<String>())
                        .build())
                .build();
    }

    /**
     * JUnit builds a new test object for each test, so this list starts empty in each one.
     */
    private final List<Intent> finished = new ArrayList<>();

    /** The activity for a purchase awaiting authentication; the flow's finish broadcasts go to finished. */
    private ActivityController<ThreeDSecureAuthActivity> open() {
        // The receiver is registered before the activity is built, so no finish broadcast it sends
        // can be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.add(intent);
            }
        }, new IntentFilter(ThreeDSecureAuthActivity.ACTION_FINISHED));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeDSecureAuthActivity.class)
                .putExtra("PROCESS", purchaseAwaitingAuthentication());
        // setup() takes the activity through create, start and resume before the test looks at it.
        return Robolectric.buildActivity(ThreeDSecureAuthActivity.class, intent).setup();
    }

    @Test
    public void postsTheIssuerFormAndReportsSuccessWhenTheDonePageIsReached() {
        ActivityController<ThreeDSecureAuthActivity> controller = open();
        ThreeDSecureAuthActivity activity = controller.get();
        // Runs the work posted to the main looper, which includes loading the form, before the
        // WebView is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.webview);
        // The form is handed to the WebView as data with a base URL rather than opened as a URL,
        // so the shadow's last loadDataWithBaseURL call holds it.
        String html = Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("action=\"https://acs.example/auth\""));
        // "PA<REQ>" has to appear as PA&lt;REQ&gt; inside the attribute; unescaped brackets would
        // break the posted form.
        assertTrue(html, html.contains("name=\"PaReq\" value=\"PA&lt;REQ&gt;\""));
        assertTrue(html, html.contains("name=\"TermUrl\" value=\"https://wallet.example/SimplePay/Term\""));
        // The xid is posted as the MD field.
        assertTrue(html, html.contains("name=\"MD\" value=\"XID-1\""));

        // The issuer redirects to the wallet's Done page once the cardholder is verified.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://wallet.example/SimplePay/Done");
        // The finish handling runs on the main looper, so it has to be idled before isFinishing
        // and the broadcast list can be checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(1, finished.size());
        // Success is reported by the absence of EXTRA_KEY; the error test below shows a failure
        // carries it.
        assertFalse(finished.get(0).hasExtra(ThreeDSecureAuthActivity.EXTRA_KEY));

        // Destroying the activity adds another broadcast after the success one, and the last one
        // must carry CLOSE_EXTRA true.
        controller.destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished.get(finished.size() - 1).getBooleanExtra(ThreeDSecureAuthActivity.CLOSE_EXTRA, false));
    }

    @Test
    public void theDonePageEndsTheFlowOnceThoughItBothStartsAndFinishes() {
        ThreeDSecureAuthActivity activity = open().get();
        WebView webView = activity.findViewById(R.id.webview);

        // The Done URL is seen both when it starts and when it finishes loading, yet the count
        // below must still be one, so the flow ends only once.
        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://wallet.example/SimplePay/Done", null);
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://wallet.example/SimplePay/Done");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, finished.size());
    }

    @Test
    public void aPageThatFailsToLoadEndsTheFlowWithTheError() {
        ThreeDSecureAuthActivity activity = open().get();
        WebView webView = activity.findViewById(R.id.webview);

        // -2 is WebViewClient.ERROR_HOST_LOOKUP, passed through the overload that takes an int
        // code, a description and the failing URL.
        Shadows.shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://acs.example/auth");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // On a load error the first broadcast carries the error as a Serializable under EXTRA_KEY.
        assertNotNull(finished.get(0).getSerializableExtra(ThreeDSecureAuthActivity.EXTRA_KEY));
    }
}
