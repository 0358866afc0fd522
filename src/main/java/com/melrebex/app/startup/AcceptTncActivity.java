/*
 * Shows the terms and conditions in a WebView and records their acceptance. The accept button is
 * enabled only once TermsWebViewClient sees the page finish with no reported error, and the same
 * client shows and hides the progress view. Pressing the button stores the current app version
 * name as the accepted version on a background task, then opens MainActivity, passing on the
 * StartupAction extra, and finishes this screen. The toolbar's home item acts as back.
 */
package com.melrebex.app.startup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.utils.PersistentStorage;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.BaseInjectedActivity2;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.R;

@AndroidEntryPoint
public class AcceptTncActivity extends BaseInjectedActivity2 {

    public Button acceptButton;
    public View progressView;

    public final void saveAcceptance() {
        // Storage happens off the main thread; navigation waits until onPostExecute.
        new AcceptTermsTask().execute();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.startup_terms);
        setupToolbar(R.id.app_toolbar);
        setMenuIconState(MaterialMenuDrawable.IconState.ARROW);

        WebView termsWebView = (WebView) findViewById(R.id.terms_conditions_webview);
        termsWebView.setWebViewClient(new TermsWebViewClient());
        termsWebView.loadUrl(getString(R.string.terms_and_conditions_url));

        // The WebView callbacks use this field and progressView; they arrive on the main thread
        // only after onCreate returns, so both are assigned by then.
        acceptButton = (Button) findViewById(R.id.button_accept);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAcceptance();
            }
        });

        progressView = findViewById(R.id.progress);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class TermsWebViewClient extends WebViewClient {

        /**
         * Once an error is seen, hasError stays true through onPageFinished, so the button stays
         * disabled until a new load resets the flags.
         */
        public boolean hasError = false;
        public boolean pageLoaded = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!hasError) {
                acceptButton.setEnabled(true);
            }
            progressView.setVisibility(View.GONE);
            pageLoaded = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Flags reset only after a previous page finished, so a second onPageStarted during
            // the same load does not clear an error already reported.
            if (pageLoaded) {
                hasError = false;
                pageLoaded = false;
            }
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
            acceptButton.setEnabled(false);
        }
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("StartupAction", getIntent().getStringExtra("StartupAction"));
        startActivity(intent);
    }

    public final class AcceptTermsTask extends AsyncTask<Void, Void, Void> {

        @Override public Void doInBackground(Void... params) {
            // StartupActivity compares this stored version name with the current one to decide
            // whether this screen must be shown again.
            PersistentStorage.setAcceptedGtcAppVersion(Formatter.getAppVersionName(AcceptTncActivity.this));
            return null;
        }

        @Override public void onPostExecute(Void aVoid) {
            startMainActivity();
            finish();
        }
    }
}
