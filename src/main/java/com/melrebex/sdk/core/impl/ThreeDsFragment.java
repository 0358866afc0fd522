/*
 * Shows the 3-D Secure issuer verification page in a WebView and ends the hosting
 * BankCardActivationActivity with one of three outcomes. When the view is created, the WebView is
 * configured and the cookies from the intent are stored for the ACS URL. onResume then loads the
 * page once: either the intent's ready-made page or a self-submitting form that posts PaReq,
 * TermUrl and MD to the ACS URL. Reaching the Done page reports success, a load error reports
 * failure, and a PaymentEvent whose Mpi has left the expected states reports cancellation; each
 * outcome finishes the activity.
 */
package com.melrebex.sdk.core.impl;

import android.annotation.SuppressLint;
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
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.LoaderEvent;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.PaymentEvent;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment that shows the 3-D Secure issuer verification page in a web view
 * and reports the outcome to the hosting {@link BankCardActivationActivity}.
 * <p>
 * The page data (ACS url, PaReq, TermUrl, Xid, message, optional ready page and cookies)
 * is read from the extras of the activity's intent.
 */
public class ThreeDsFragment extends Fragment implements EventListener {


    public static final Logger LOG = Logger.getLogger("ThreeDSecureIssuerAuthorization");
    /**
     * Bundle key under which pendingLoad is saved and restored.
     */
    public static final String PENDING_BANK_CARD_KEY = "pendingBankCardIds";
    /**
     * Path that isDoneUrl looks for in a finished page's URL.
     */
    public static final String DONE_PATH = "/SimplePay/Done";

    public WebView webView;

    // Set once the page load has been started; kept in the saved state so the page is not loaded again.
    public boolean pendingLoad;


    /**
     * Attaches an empty arguments bundle; every page input is read from the activity's intent
     * instead.
     */
    public static ThreeDsFragment newInstance() {
        ThreeDsFragment f = new ThreeDsFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    // Set once the outcome for the done page has been reported.
    private boolean doneReported;

    /**
     * Removing before adding keeps the listener registered only once, since onCreate already added
     * it and onStart runs again after every onStop.
     */
    public void onStart() {
        super.onStart();
        EventDispatcher dispatcher = (EventDispatcher) ServiceLocator.get("EngineEventDispatcher");
        dispatcher.removeListener(this);
        dispatcher.addListener(this);
    }

    /**
     * Events arriving between onStop and the next onStart are not handled.
     */
    public void onStop() {
        super.onStop();
        ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).removeListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled because the generated page submits its form from the body's
        // onload handler.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // Cookies are stored here, before loadPage runs later in onResume.
        syncCookies(webView, getCookieList());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    getActivity().setTitle(title);
                }
                LOG.log("onPageStarted:" + url);
                // Success on page start is reported only for the exact URL formed by replacing the
                // last segment of TermUrl with Done. doneReported stops onPageFinished from
                // reporting it a second time.
                if (!doneReported && url.equals(buildDonePath(getTermUrl()))) {
                    doneReported = true;
                    getCallback().onSuccess();
                    getActivity().finish();
                }
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    getActivity().setTitle(title);
                }

                // A second success check on finish for any well-formed URL containing DONE_PATH,
                // onSuccess is reported only once across both callbacks.
                if (!doneReported && isDoneUrl(url)) {
                    doneReported = true;
                    getCallback().onSuccess();
                    getActivity().finish();
                }

                LOG.log("onPageFinished:" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LOG.log("onReceivedError:" + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error fails the flow with the failing URL and closes the
                // activity.
                getCallback().onFailure(new IssuerVerificationPageLoadException(getActivity(), failingUrl));
                getActivity().finish();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The WebView can report progress after the fragment's view is gone, so the bar is
                // updated only while the view exists.
                if (getView() != null) {
                    ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
                    // At 100 the bar is hidden. Below that it shows progress out of a maximum of
                    // 100; for example, 40 fills 40 percent.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setMax(100);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
    }

    public final void syncCookies(WebView webview, ArrayList<String> cookieList) {
        // A null or empty list changes nothing. Otherwise existing session cookies are cleared
        // first, every cookie is set for the ACS URL, and the result is flushed with sync.
        if (cookieList != null && !cookieList.isEmpty()) {
            CookieSyncManager syncManager = CookieSyncManager.createInstance(webview.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            for (String cookie : cookieList) {
                cookieManager.setCookie(getAcsUrl(), cookie);
            }
            syncManager.sync();
        }
    }

    public final boolean isDoneUrl(String url) {
        Pattern pattern = Pattern.compile("(\\b(https?|ftp|file):\\/\\/)?[-A-Za-z0-9+&@#\\/%?=~_|!:,.;]+[-A-Za-z0-9+&@#\\/%=~_|]");
        Matcher matcher = pattern.matcher(url);

        if (matcher.matches() && url.contains(DONE_PATH)) {
            return true;
        }
        return false;
    }

    public final String buildDonePath(String url) {
        int index = url.lastIndexOf('/');
        if (index > 0) {
            return url.substring(0, index + 1) + "Done";
        }
        return null;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves pendingLoad so that a recreated view does not load the page again over the
        // restored WebView state.
        savedInstanceState.putBoolean(PENDING_BANK_CARD_KEY, pendingLoad);

        if (webView != null) {
            webView.saveState(savedInstanceState);
        }
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, but loadPage acts only the first time.
        loadPage();
    }

    public final String buildHtml() {

        String webPage = getWebPage();

        // A non-empty WebPage extra is shown as it is, and no form is built.
        if (!TextUtils.isEmpty(webPage)) {
            return webPage;
        }

        // Builds a page whose onload submits a hidden POST form to the ACS URL carrying PaReq,
        // TermUrl and the Xid as MD, then shows Msg as text.
        StringBuilder builder = new StringBuilder();
        builder.append("<html>").append("<head>")
                .append("<meta name=\"viewport\" content=\"width=device-width\"/>")
                .append("<title>ds bank card activation</title>").append("</head>")
                .append("<body onload=\"document.PAEnrollForm.submit();\">").append("<form id=\"PAEnrollForm\" name=\"PAEnrollForm\" ")
                .append("action=\"").append(escapeHtml(getAcsUrl())).append("\" ").append("method=\"post\">")
                .append("<input type=\"hidden\" name=\"PaReq\" value=\"").append(escapeHtml(getPaReq())).append("\">")
                .append("<input type=\"hidden\" name=\"TermUrl\" value=\"").append(escapeHtml(getTermUrl())).append("\">")
                .append("<input type=\"hidden\" name=\"MD\" value=\"").append(escapeHtml(getXid())).append("\" />").append("</form>")
                .append("* Activate bank card:").append(escapeHtml(getMsg())).append("</body></html>");

        return builder.toString();
    }

    // Escapes a value so it cannot break out of the generated markup; null is kept as is.
    private static String escapeHtml(String value) {
        // Uses TextUtils.htmlEncode. A null value passes through unchanged, and StringBuilder then
        // appends it as the text null.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    private void loadPage() {
        // pendingLoad is set before loading, so a later resume, or a restored state where it is
        // true, skips the load.
        if (!pendingLoad) {
            pendingLoad = true;
            String htmlData = buildHtml();
            // With a null base URL the page loads as about:blank, so the form action has to be an
            // absolute ACS URL.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }
    }

    public final String getAcsUrl() {
        return getActivity().getIntent().getStringExtra("AcsUrl");
    }

    public final String getPaReq() {
        return getActivity().getIntent().getStringExtra("PaReq");
    }
    public final String getTermUrl() {
        return getActivity().getIntent().getStringExtra("TermUrl");
    }

    public final String getXid() {
        return getActivity().getIntent().getStringExtra("Xid");
    }

    public final String getMsg() {
        return getActivity().getIntent().getStringExtra("Msg");
    }

    public final String getWebPage() {
        return getActivity().getIntent().getStringExtra("WebPage");

    }

    public final ArrayList<String> getCookieList() {
        return getActivity().getIntent().getStringArrayListExtra("CookieList");
    }

    public final int getMpiId() {
        // Returns -1 when the extra is missing.
        return getActivity().getIntent().getIntExtra("mpiId", -1);
    }

    public final BankCardActivationActivity.Callback getCallback() {
        // The host activity must be a BankCardActivationActivity; any other host throws
        // ClassCastException.
        return ((BankCardActivationActivity) getActivity()).getCallback();

    }

    //region Implementation of EventListener
    @Override
    public void onEvent(LoaderEvent event) {
        // Only PaymentEvents for this page's Mpi id count. Any Mpi state other than the two named
        // ones, compared ignoring case, cancels the flow and closes the activity.
        if (event instanceof PaymentEvent) {
            if (((PaymentEvent) event).mpiId == getMpiId()) {
                PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                try {
                    Mpi mpi = paymentModule.getMpi(((PaymentEvent) event).mpiId);
                    if (!mpi.piName.equalsIgnoreCase("STATE_REGISTRATION_SENT")
                            && !mpi.piName.equalsIgnoreCase("STATE_ACTIVATED")) {
                        getCallback().onCancel();
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // A failed lookup is only printed, and the page stays open.
                    e.printStackTrace();
                }
            }
        }
    }
    //endregion Implementation of EventListener

    //region Fragment lifecycle
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps pendingLoad and doneReported across configuration changes,
        // while the view and WebView are rebuilt in onCreateView.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).addListener(this);
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View result = layoutInflater.inflate(R.layout.fragment_3ds_activate, null);
        webView = (WebView) result.findViewById(R.id.webview);
        configureWebView(webView);
        // On recreation, the saved flag and the WebView history are restored, so loadPage skips
        // the load and the restored page is shown.
        if (savedInstanceState != null) {
            pendingLoad = savedInstanceState.getBoolean(PENDING_BANK_CARD_KEY, false);
            webView.restoreState(savedInstanceState);
        }
        return result;
    }

}
