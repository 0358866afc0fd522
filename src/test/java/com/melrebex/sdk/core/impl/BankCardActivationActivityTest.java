/*
 * Opens BankCardActivationActivity with the card verification extras and drives its WebView client
 * by hand to check the outcome it reports. The page it loads must post the PaReq, and the Xid as
 * MD, to the AcsUrl. A page start at the Done address reports success once and finishes the
 * screen; a load error reports failure and finishes it. Outcomes are gathered by name in a list
 * through the activity's callback.
 */
package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivationActivityTest {

    /**
     * Filled by the callback installed in open(), one entry per reported outcome, so tests can
     * count how many outcomes were reported.
     */
    private final List<String> outcomes = new ArrayList<>();

    private BankCardActivationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardActivationActivity.class)
                .putExtra("AcsUrl", "https://acs.example/enrol")
                .putExtra("PaReq", "PAREQ-7")
                .putExtra("TermUrl", "https://wallet.example/SimplePay/Term")
                .putExtra("Xid", "XID-7")
                .putExtra("Msg", "Visa 1111")
                .putExtra("mpiId", 7);
        BankCardActivationActivity activity = Robolectric.buildActivity(BankCardActivationActivity.class, intent).setup().get();
        // The callback is set after setup, so only outcomes reported from here on are recorded.
        activity.callback = new BankCardActivationActivity.Callback() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onCancel() {
                outcomes.add("cancel");
            }

            @Override
            public void onFailure(AppSdkException exception) {
                outcomes.add("failure");
            }
        };
        // Runs work that was posted to the main looper during setup before a test reads the
        // WebView.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void activatesTheCardOnTheIssuersPage() {
        BankCardActivationActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview);

        // The form is loaded as HTML data, so its fields are read from the last
        // loadDataWithBaseURL call.
        String html = Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("action=\"https://acs.example/enrol\""));
        assertTrue(html, html.contains("name=\"PaReq\" value=\"PAREQ-7\""));
        assertTrue(html, html.contains("name=\"MD\" value=\"XID-7\""));

        // The issuer sends the browser to the Done page next to the TermUrl once the card is verified.
        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://wallet.example/SimplePay/Done", null);

        assertEquals(1, outcomes.size());
        assertEquals("success", outcomes.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDonePageReportsSuccessOnceThoughItBothStartsAndFinishes() {
        BankCardActivationActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview);

        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://wallet.example/SimplePay/Done", null);
        // The same Done address passes through both onPageStarted and onPageFinished; a count of
        // one shows that the second call does not report again.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://wallet.example/SimplePay/Done");

        assertEquals(1, outcomes.size());
    }

    @Test
    public void anIssuerPageThatCannotLoadFailsTheActivation() {
        BankCardActivationActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview);

        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP, reported here for the AcsUrl.
        Shadows.shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://acs.example/enrol");

        assertEquals("failure", outcomes.get(0));
        assertTrue(activity.isFinishing());
    }
}
