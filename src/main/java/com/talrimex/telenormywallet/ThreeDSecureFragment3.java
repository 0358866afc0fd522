/*
 * Shows a 3-D Secure payer authentication page in a WebView and reports the outcome by local
 * broadcast. The authentication data comes from the process passed in the hosting activity's
 * intent under PROCESS; only integrated-merchant and product-purchase processes supply it. On
 * first resume the fragment loads either the page supplied by the process or an auto-submitting
 * form that posts PaReq, TermUrl and MD to the ACS, after cookies for that URL are installed. The
 * flow ends when the derived Done URL starts loading, when a finished page matches DONE_PATH, or
 * when a load error occurs. It then broadcasts ACTION_FINISHED, with an exception only in the
 * error case, and finishes the activity.
 */
package com.talrimex.telenormywallet;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.api.bankcard.IssuerVerificationPageLoadException;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.engine.thin.product.model.ProductPurchaseProcess;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.annotation.Nullable;

public class ThreeDSecureFragment3 extends Fragment {

  public static final Logger LOG = Logger.forTag("ThreeDSecureTransactionAuthorization");

  /**
   * Searched for anywhere in the URL of a finished page; a match ends the flow.
   */
  public static final String DONE_PATH = "/SimplePay/Done";

  /**
   * Bundle key that keeps pageLoaded across recreation, so the form is not posted again.
   */
  public static final String KEY_PAGE_LOADED = "key_page_loaded";

  public WebView webView;

  /**
   * Set once the first page load has been started; it is also restored from saved state.
   */
  public boolean pageLoaded;

  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView(WebView webView) {
    final WebSettings settings = webView.getSettings();
    // JavaScript is needed for the form's onload submit.
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);

    // Runs before the first load, so the ACS request carries the supplied cookies.
    syncCookies(webView, getCookies());

    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        final String title = view.getTitle();
        // The title may still be empty when a page starts; only a non-empty title replaces the
        // activity title.
        if (!TextUtils.isEmpty(title)) {
          getActivity().setTitle(title);
        }
        LOG.log("onPageStarted:" + url);
        // Example: a postback URL ending in /pay/Return gives one ending in /pay/Done, and the
        // flow ends as soon as that URL starts loading, before its content arrives.
        if (url.equals(getDoneUrlOf(ThreeDSecureFragment3.this, getPostbackUrlOf(ThreeDSecureFragment3.this)))) {
          // A null exception signals a normal finish.
          finishWithError(ThreeDSecureFragment3.this, null);
          getActivity().finish();
        }
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Callbacks that arrive after the activity is finishing, for example after onPageStarted
        // has already ended the flow, stop here and send no second broadcast.
        if (getActivity() == null || getActivity().isFinishing()) {
          super.onPageFinished(view, url);
          return;
        }
        final String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
          getActivity().setTitle(title);
        }
        // True for any URL that fits the URL pattern and contains DONE_PATH anywhere.
        if (isDoneUrl(ThreeDSecureFragment3.this, url)) {
          finishWithError(ThreeDSecureFragment3.this, null);
          getActivity().finish();
        }
        LOG.log("onPageFinished:" + url);
        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LOG.log("onReceivedError:" + failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);

        // The exception carries the failing URL and is sent in the broadcast extra.
        Exception result = new IssuerVerificationPageLoadException(getActivity(), failingUrl);
        finishWithError(ThreeDSecureFragment3.this, result);
        getActivity().finish();
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // Progress that arrives after the view is gone is ignored.
        if (getView() != null) {
          ProgressBar bar = (ProgressBar) getView().findViewById(R2.id.progress_bar);
          // At 100 the bar is hidden; below that it shows the value, so 40 fills 40 of 100.
          if (progress == 100) {
            bar.setVisibility(View.GONE);
          } else {
            bar.setVisibility(View.VISIBLE);
            bar.setMax(100);
            bar.setProgress(progress);
          }
        }
      }
    });
  }

  private void syncCookies(WebView webView, ArrayList<String> cookies) {
    // A null or empty list leaves the cookie store untouched. Otherwise, existing session cookies
    // are removed first and each cookie is then set for the ACS URL.
    if (cookies != null && !cookies.isEmpty()) {
      CookieSyncManager syncManager = CookieSyncManager.createInstance(webView.getContext());
      CookieManager manager = CookieManager.getInstance();
      manager.setAcceptCookie(true);
      manager.removeSessionCookie();
      for (String cookie : cookies) {
        manager.setCookie(getAcsUrl2(), cookie);
      }
      // Pushes the newly set cookies to storage before the page loads.
      syncManager.sync();
    }
  }

  public static void finishWithError(ThreeDSecureFragment3 fragment, Exception result) {
    fragment.sendResult(result);
  }

  /**
   * Listeners find an exception under EXTRA only on error; if the extra is absent, the flow
   * completed.
   */
  public final void sendResult(Exception result) {
    Intent intent = new Intent();
    intent.setAction("ACTION_FINISHED");
    if (result != null) {
      intent.putExtra("EXTRA", result);
    }
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  private boolean isDonePage(String url) {
    // matches() requires the whole URL to fit, so a URL containing a space or ending in a dot
    // fails even if it contains DONE_PATH.
    Pattern p =
        Pattern.compile("(\\b(https?|ftp|file):\\/\\/)?[-A-Za-z0-9+&@#\\/%?=~_|!:,.;]+[-A-Za-z0-9+&@#\\/%=~_|]");
    Matcher m = p.matcher(url);
    if (m.matches()) {
      return url.contains(DONE_PATH);
    }
    return false;
  }

  private String buildDoneUrl(String urlString) {
    // Everything up to and including the last slash is kept.
    int index = urlString.lastIndexOf('/');
    // A URL whose only slash is at position 0, or that has no slash, yields null. For example,
    // /Return gives index 0, so nothing equals the Done URL.
    if (index > 0) {
      return urlString.substring(0, index + 1) + "Done";
    }
    return null;
  }

  public static boolean isDoneUrl(ThreeDSecureFragment3 fragment, String url) {
    return fragment.isDonePage(url);
  }

  public static Logger getLog() {
    return LOG;
  }

  private void loadPageOnce() {
    if (!pageLoaded) {
      // The flag is set before loading, so a repeated onResume does not submit the form twice.
      pageLoaded = true;
      // With a null base URL the page loads with about:blank as its origin.
      webView.loadDataWithBaseURL(null, buildHtml(), "text/html", "UTF-8", null);
    }
  }

  private String buildHtml() {
    String webPage = getWebPage2();
    // A page supplied by the process takes priority; the generated form is the fallback.
    if (!TextUtils.isEmpty(webPage)) {
      return webPage;
    }
    // Auto-submitting form that posts the payer authentication request to the ACS.
    return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><title>"
        + getString(R2.string.app_sdk_title_threedsec_confirmation)
        + "</title></head><body onload=\"document.PAEnrollForm.submit();\"><form id=\"PAEnrollForm\" name=\"PAEnrollForm\" action=\""
        + escapeHtml(getAcsUrl2()) + "\" method=\"post\"><input type=\"hidden\" name=\"PaReq\" value=\"" + escapeHtml(getPaReq2())
        + "\"><input type=\"hidden\" name=\"TermUrl\" value=\"" + escapeHtml(getPostbackUrl2())
        + "\"><input type=\"hidden\" name=\"MD\" value=\"" + escapeHtml(getXid()) + "\" /></form></body></html>";
  }

  /**
   * Encodes values for HTML attributes, so quotes or angle brackets in PaReq or URLs do not break
   * the form. A null value stays null and is concatenated as the text null.
   */
  private static String escapeHtml(String value) {
    return value == null ? null : TextUtils.htmlEncode(value);
  }

  private String getAcsUrl2() {
    return getPayerAuthentication2().getAcsUrl();
  }

  private String getPaReq2() {
    return getPayerAuthentication2().getPaReq();
  }

  private String getPostbackUrl2() {
    return getPayerAuthentication2().getPostbackUrl();
  }

  private String getXid() {
    return getPayerAuthentication2().getXid();
  }

  private String getWebPage2() {
    return getPayerAuthentication2().getWebPage();
  }

  private ArrayList<String> getCookies() {
    // Returns a new ArrayList built from the request's cookie list.
    return new ArrayList<>(getPayerAuthentication2().getCookieList());
  }

  public final ThinClientProcess getProcess() {
    final Intent intent = getActivity().getIntent();
    // The hosting activity must be started with the process as a Serializable extra under PROCESS.
    return (ThinClientProcess) intent.getSerializableExtra("PROCESS");
  }

  /**
   * Returns null for any other process type, including when the extra is missing.
   */
  public final PayerAuthenticationRequest getPayerAuthentication2() {
    PayerAuthenticationRequest result = null;

    ThinClientProcess process = getProcess();
    if (process instanceof IntegratedMerchantProcess) {
      result = ((IntegratedMerchantProcess) process).getPayerAuthentication();
    } else if (process instanceof ProductPurchaseProcess) {
      result = ((ProductPurchaseProcess) process).getPayerAuthentication();
    }
    return result;
  }

  public static ThreeDSecureFragment3 newInstance() {
    return new ThreeDSecureFragment3();
  }

  public static String getPostbackUrlOf(ThreeDSecureFragment3 fragment) {
    return fragment.getPostbackUrl2();
  }

  public static String getDoneUrlOf(ThreeDSecureFragment3 fragment, String url) {
    return fragment.buildDoneUrl(url);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent, so layout parameters on the layout's root are not applied.
    View view = inflater.inflate(R2.layout.fragment_3ds_activate, null);
    webView = (WebView) view.findViewById(R2.id.webview);
    // Runs on every view creation, so a retained fragment's new WebView gets its clients and
    // cookies again.
    configureWebView(webView);
    // Restores the WebView history and the pageLoaded flag, so onResume does not post the form
    // again after recreation.
    if (savedInstanceState != null) {
      pageLoaded = savedInstanceState.getBoolean(KEY_PAGE_LOADED, false);
      webView.restoreState(savedInstanceState);
    }
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The retained instance keeps pageLoaded across configuration changes even without a Bundle.
    setRetainInstance(true);

    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loading waits until resume, after onCreateView has set up webView.
    loadPageOnce();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(KEY_PAGE_LOADED, pageLoaded);
    // webView is null if no view was ever created.
    if (webView != null) {
      webView.saveState(outState);
    }
  }
}
