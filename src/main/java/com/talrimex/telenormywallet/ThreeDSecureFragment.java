/*
 * Runs a 3-D Secure check for one bank card in a WebView. newInstance stores only the card's MPI
 * number. MpiLoader fetches that card's threeDSecure data from PaymentModule and reloads on
 * matching PaymentEvents, and onLoadFinished hands the result to setAuthData. setAuthData swaps
 * the progress view for the WebView and calls loadAuthPage, which syncs cookies and loads either
 * decoded HTML or a self-submitting form, but only while pageLoaded is false. When the WebView
 * reaches the done page, ConfirmAuthTask calls setMpiEnabled(mpiId, false) on PaymentModule in the
 * background.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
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

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.melrebex.app.utils.WebViewException;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class ThreeDSecureFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<LoadResult<AuthData>> {
    /**
     * Both keys carry the class name as a prefix, so they differ from keys other classes put into
     * the same argument or saved-state Bundle.
     */
    public static final String ARG_MPI_ID = ThreeDSecureFragment.class.getName() + ".MPI_ID";
    public static final String PAGE_LOADED_KEY = ThreeDSecureFragment.class.getName() + ".KEY_PAGE_LOADED";
    /**
     * isDoneUrl matches this as a plain substring, so it may sit anywhere in the URL, including
     * before a query string.
     */
    public static final String DONE_PATH = "/SimplePay/Done";

    public static final Logger LOG = Logger.forClass(ThreeDSecureFragment.class);

    /**
     * Taken once per instance. Because onCreate retains the instance across configuration changes,
     * the same id both re-inits the loader and destroys it in onDestroy.
     */
    public final int loaderId = IdGenerator.nextId();
    public AuthData authData;
    public WebView webView;
    /**
     * Set before the first load and saved in onSaveInstanceState, so the form is posted at most
     * once per saved state.
     */
    public boolean pageLoaded;

    /**
     * Fails its state checks unless mpi is a BankCard whose authType is THREE_D_SECURE. Only
     * mpiNumber goes into the arguments; the loader looks the card up again by that number.
     */
    public static ThreeDSecureFragment newInstance(Mpi mpi) {
        Preconditions3.checkState(mpi instanceof BankCard);
        Preconditions3.checkState(((BankCard)mpi).authType.equals(BankCard.AuthType.THREE_D_SECURE));

        Bundle args = new Bundle();
        args.putInt(ARG_MPI_ID, mpi.mpiNumber);

        ThreeDSecureFragment result = new ThreeDSecureFragment();
        result.setArguments(args);
        return result;
    }

    public Bundle getArgsBundle() {
        return getArguments();
    }

    public int getMpiId() {
        return getArguments().getInt(ARG_MPI_ID);
    }

    /**
     * A non-empty webPage is Base64-decoded and read with the platform default charset. Otherwise
     * a page is built whose body onload submits a hidden POST form to acsUrl with PaReq, TermUrl
     * and MD (taken from xid), followed by the html_msg_invoke_3ds_auth text.
     */
    public final String buildAuthHtml(AuthData data) {
        if (!TextUtils.isEmpty(data.webPage)) {
            return new String(Base64Encoder.decodeBase64(data.webPage), Charset.defaultCharset());
        } else {
            String message = getString(R.string.html_msg_invoke_3ds_auth);

            return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                    + "<title>" + getTitle() + "</title></head>"
                    + "<body onload=\"document.PAEnrollForm.submit();\">"
                    + "<form id=\"PAEnrollForm\" name=\"PAEnrollForm\" action=\"" + data.acsUrl + "\" method=\"post\">"
                    + "<input type=\"hidden\" name=\"PaReq\" value=\"" + data.paReq + "\">"
                    + "<input type=\"hidden\" name=\"TermUrl\" value=\"" + data.termUrl + "\">"
                    + "<input type=\"hidden\" name=\"MD\" value=\"" + data.xid + "\" />"
                    + "</form>" + message + "</body></html>";
        }
    }

    public final void loadAuthPage(WebView webView, AuthData data) {
        // Set before loading, so later calls from setAuthData, such as after the loader reloads on
        // a PaymentEvent, leave the current page alone.
        if (!pageLoaded) {
            pageLoaded = true;
            LOG.debug("loadPage");
            syncCookies(webView, authData);
            webView.loadDataWithBaseURL(null, buildAuthHtml(data), "text/html", "UTF-8", null);
        }
    }

    public final void syncCookies(WebView webView, AuthData data) {
        // With no cookies the cookie store is left untouched, session cookies included.
        if (data == null || data.cookieList == null || data.cookieList.isEmpty()) {
            return;
        }

        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());

        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        // Session cookies are removed before the list is written. Every entry is set against
        // acsUrl, the address the generated form posts to, and sync then flushes them.
        cookieManager.removeSessionCookie();
        for (String cookie : data.cookieList) {
            cookieManager.setCookie(data.acsUrl, cookie);
        }

        cookieSyncManager.sync();
    }

    public final void setAuthData(AuthData authData) {
        // A null value, as sent by onLoaderReset, is ignored, so the last data stays on the
        // fragment.
        if (authData == null) {
            return;
        }

        this.authData = authData;

        // Without a view the data is only stored; the views and page are touched only after
        // onCreateView has run.
        if (getView() == null) {
            return;
        }

        setViewVisibilityById(R.id.content, true);
        setViewVisibilityById(R.id.progress, false);

        loadAuthPage(webView, this.authData);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(WebView webView) {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Specifies whether JavaScript running in the context of a window can automatically open other windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //Sets wether zooming using touch must be supported
        settings.setSupportZoom(true);
        // Sets whether the built-in zoom mechanism should be supported
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LOG.debug("onPageFinished:" + url);
                // Two done checks exist. This one accepts any well-formed URL containing DONE_PATH
                // once it finishes loading. onPageStarted needs an exact match with the Done
                // sibling of termUrl as soon as it starts.
                if (isDoneUrl(url)) {
                    new ConfirmAuthTask(getMpiId()).execute();
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LOG.debug("onPageStarted:" + url);
                if (authData != null && url.equals(toDoneUrl(authData.termUrl))) {
                    new ConfirmAuthTask(getMpiId()).execute();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LOG.debug("onReceivedError:" + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each load error is wrapped in a WebViewException carrying the code, description
                // and URL, and passed to the ErrorHandler found under ErrorHandlerInstance.
                ErrorHandler errorHandler = (ErrorHandler) ServiceLocator.get("ErrorHandlerInstance");
                errorHandler.get().handleError(new WebViewException(errorCode, description, failingUrl));
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can arrive when the fragment has no view; nothing is updated
                // then.
                if (getView() != null) {
                    final ProgressBar mProgressBar = (ProgressBar) getView().findViewById(R.id.loading_progress_bar);
                    // Values below 100 show the bar with max 100 and the current value.
                    if (newProgress == 100) {
                        // hide the progress bar if the loading is complete
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setMax(100);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }
        });
    }

    public final String toDoneUrl(String url) {
        int index = url.lastIndexOf('/');
        if (index > 0) {
            return url.substring(0, index + 1) + "Done";
        }
        return null;
    }

    /**
     * Checks whether the URL is well formed and points to the done page.
     */
    public final boolean isDoneUrl(String url) {
        Pattern urlPattern = Pattern.compile("(\\b(https?|ftp|file):\\/\\/)?[-A-Za-z0-9+&@#\\/%?=~_|!:,.;]+[-A-Za-z0-9+&@#\\/%=~_|]");
        return urlPattern.matcher(url).matches() && url.contains(DONE_PATH);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader is keyed by loaderId and given the arguments bundle, from which
        // onCreateLoader reads ARG_MPI_ID; onResume makes the same call.
        LoaderHelper.initLoader(getLoaderManager(), loaderId, getArgsBundle(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_tdsecure);
        // Retaining the instance keeps authData, pageLoaded and loaderId across configuration
        // changes, while the view and WebView are rebuilt in onCreateView.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public Loader<LoadResult<AuthData>> onCreateLoader(int id, Bundle args) {
        return new MpiLoader(getActivity().getApplicationContext(), args.getInt(ARG_MPI_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.three_d_secure, container, false);

        webView = (WebView) result.findViewById(R.id.content);
        configureWebView(webView);

        // The flag is restored together with the WebView history, so a page that already loaded is
        // restored rather than posted again.
        if (savedInstanceState != null) {
            pageLoaded = savedInstanceState.getBoolean(PAGE_LOADED_KEY, false);
            webView.restoreState(savedInstanceState);
        }

        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLoaderManager().destroyLoader(loaderId);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<AuthData>> loader) {
        setAuthData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoaderHelper.initLoader(getLoaderManager(), loaderId, getArgsBundle(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PAGE_LOADED_KEY, pageLoaded);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start shows the progress view and hides the WebView until setAuthData reverses
        // both.
        setViewVisibilityById(R.id.content, false);
        setViewVisibilityById(R.id.progress, true);
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<AuthData>> loader, LoadResult<AuthData> data) {
        // There are three outcomes. A loader exception goes to the ErrorHandler, a value is shown,
        // and a result with neither, as when the card is missing, pops the back stack to leave the
        // screen.
        if (data.getException() != null) {
            ((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance")).get().handleError(data.getException());
        } else if (data.getValue() != null) {
            setAuthData(data.getValue());
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Loads one card's threeDSecure data by MPI number. PaymentEvent.class is passed to the base
     * loader, and onEvent reacts only to that type.
     */
    public static class MpiLoader extends AsyncLoader<AuthData> {

        public final int mpiId;

        public MpiLoader(Context context, int mpiId) {
            super(context, PaymentEvent.class);
            this.mpiId = mpiId;
        }

        @Override
        public AuthData load() throws Exception {
            // The entry is cast to BankCard, so an MPI of another kind under this number throws
            // ClassCastException. A null entry yields null, which onLoadFinished treats as a
            // reason to leave.
            final BankCard bankCard = (BankCard) ((PaymentModule) ServiceLocator.get("PaymentModule")).getMpi(mpiId);
            if (bankCard != null) {
                return bankCard.threeDSecure;
            }
            return null;
        }

        @Override
        public void onEvent(LoaderEvent event) {
            if (event instanceof PaymentEvent) {
                PaymentEvent paymentEvent = (PaymentEvent) event;
                // An event for this card, or one whose mpiId is 0, triggers reload; events for
                // other cards are ignored.
                if (paymentEvent.mpiId == mpiId || paymentEvent.mpiId == 0) {
                    reload();
                }
            }
        }
    }

    /**
     * Runs setMpiEnabled(mpiId, false) off the main thread. Any exception is only logged, and the
     * task returns nothing, so the screen gets no result back.
     */
    public static class ConfirmAuthTask extends AsyncTask<Void, Void, Void> {

        public final int mpiId;

        public ConfirmAuthTask(int mpiId) {
            this.mpiId = mpiId;
        }

        @Override
        public Void doInBackground(Void... nothing) {
            try {
                PaymentModule payment = (PaymentModule) ServiceLocator.get("PaymentModule");
                payment.setMpiEnabled(mpiId, false);
            } catch (Exception e) {
                LOG.error("ThreeDSecureAuthDone failed", e);
            }
            return null;
        }
    }
}
