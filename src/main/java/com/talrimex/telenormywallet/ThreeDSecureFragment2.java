/*
 * Runs a 3-D Secure payer authentication in a WebView for a payment process passed in the fragment
 * arguments. Once the view exists, the payer authentication request is taken from the process and
 * loaded once: either a page the request supplies Base64-encoded, or a self-submitting form
 * posting PaReq, TermUrl and MD to the ACS URL, after any request cookies are set for that URL.
 * The web client calls finish when the Done sibling of the postback URL starts loading or a page
 * on the SimplePay or Fenige done path finishes. pageLoaded and the WebView state are saved, so a
 * recreated view restores the page rather than posting again.
 */
package com.talrimex.telenormywallet;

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

import com.melrebex.app.utils.WebViewException;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.melrebex.sdk.core.engine.thin.product.model.ProductPurchaseProcess;

import java.nio.charset.Charset;
import java.util.regex.Pattern;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThreeDSecureFragment2 extends BaseFragment2 {

	public static final Logger log = Logger.getLogger(ThreeDSecureFragment2.class);
	/**
	 * Keys are prefixed with the class name to keep them apart from other entries in the same
	 * bundle.
	 */
	public static final String processKey = ThreeDSecureFragment2.class.getName() + ".PROCESS";
	public static final String pageLoadedKey = ThreeDSecureFragment2.class.getName() + ".KEY_PAGE_LOADED";

	public WebView webView;
	public boolean pageLoaded;

	public static final String simplePayDonePath = "/SimplePay/Done";
	public static final String fenigeDonePath = "/Fenige/Done";

	private String toDoneUrl(String url)
	{
		int li = url.lastIndexOf('/');
		if (li > 0)
			return url.substring(0, li + 1) + "Done";
		return null;
	}

	public static ThreeDSecureFragment2 newInstance(ThinClientProcess process)
	{
		final Bundle args = new Bundle();
		args.putSerializable(processKey, process);
		final ThreeDSecureFragment2 fragment = new ThreeDSecureFragment2();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitleResource(R.string.activity_title_tdsecure);

		// Retained across configuration changes, so pageLoaded stays with the instance as well as
		// in the saved bundle.
		setRetainInstance(true);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.three_d_secure, container, false);
		webView = (WebView)view.findViewById(R.id.content);

		configureWebView(webView);

		// Restores the flag before onViewCreated calls startAuthentication, so a restored page is
		// not replaced by a fresh post.
		if (savedInstanceState != null) {
			pageLoaded = savedInstanceState.getBoolean(pageLoadedKey, false);
			webView.restoreState(savedInstanceState);
		}

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		startAuthentication(getProcess());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(pageLoadedKey, pageLoaded);

		if (webView != null) {
			webView.saveState(outState);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView(WebView webView)
	{
		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);

		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				log.e("onPageStarted:" + url);
				final PayerAuthenticationRequest pa = extractPayerAuthentication(getProcess());
				// Exact string match against the Done sibling of the postback URL, so the flow
				// ends as the return page starts loading; any extra query string prevents a match.
				if (pa != null && url.equals(toDoneUrl(pa.getPostbackUrl()))) {
					finish();
				}

				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Checked when a page finishes, and only for URLs that match the pattern and
				// contain one of the two done paths.
				if (isValidDoneUrl(url)) {
					finish();
				}

				log.e("onPageFinished:" + url);
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				log.e("onReceivedError:" + failingUrl);
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Each load error is handed on as a WebViewException with its code, description
				// and URL; the fragment is not closed here.
				ErrorHandler errorHandler = ServiceLocator.get("ErrorHandlerInstance");
				errorHandler.get().handleError(new WebViewException(errorCode, description, failingUrl));
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				// getView is null once the view is gone, so progress callbacks that arrive late
				// are ignored.
				if (getView() != null) {
					ProgressBar progressBar = getView().findViewById(R.id.loading_progress_bar);
					// At 100 the bar is hidden; any other value shows it as progress out of 100.
					if(progress == 100){
						progressBar.setVisibility(View.GONE);
					}else {
						progressBar.setVisibility(View.VISIBLE);
						progressBar.setMax(100);
						progressBar.setProgress(progress);
					}
				}
			}
		});
	}

	public final boolean isValidDoneUrl(String url) {
		// The pattern must match the whole URL: an optional http, https, ftp or file scheme, then
		// URL characters, ending in a character other than ? ! : , . or ;.
		Pattern p = Pattern.compile("(\\b(https?|ftp|file):\\/\\/)?[-A-Za-z0-9+&@#\\/%?=~_|!:,.;]+[-A-Za-z0-9+&@#\\/%=~_|]");
		return p.matcher(url).matches() && (url.contains(simplePayDonePath) || url.contains(fenigeDonePath));
	}

	public final String buildAuthHtml(PayerAuthenticationRequest payerAuthentication)
	{
		log.e(payerAuthentication.toString());
		// A non-empty page from the request wins and is decoded with the platform default charset;
		// the form is built only otherwise.
		if (!TextUtils.isEmpty(payerAuthentication.getWebPage()))
			return new String(Base64Encoder.decodeBase64(payerAuthentication.getWebPage()), Charset.defaultCharset());

		String authMessage = getString(R.string.html_msg_invoke_3ds_auth);
		// The body's onload submits the form as soon as the page loads, sending the payer straight
		// to the ACS URL with the message shown meanwhile.
		return "<html>" +
				"<head><meta name=\"viewport\" content=\"width=device-width\"/><title>" + getTitle() + "</title></head>" +
				"<body onload=\"document.PAEnrollForm.submit();\">" +
				"<form id=\"PAEnrollForm\" name=\"PAEnrollForm\" action=\"" + payerAuthentication.getAcsUrl() + "\" method=\"post\">" +
				"<input type=\"hidden\" name=\"PaReq\" value=\"" + payerAuthentication.getPaReq() + "\">" +
				"<input type=\"hidden\" name=\"TermUrl\" value=\"" + payerAuthentication.getPostbackUrl() + "\">" +
				"<input type=\"hidden\" name=\"MD\" value=\"" + payerAuthentication.getXid() + "\" />" +
				"</form>" +
				authMessage +
				"</body></html>";

	}

	public final PayerAuthenticationRequest extractPayerAuthentication(ThinClientProcess process)
	{
		// Only these three process types carry a request; any other process yields null and
		// nothing is loaded.
		if (process instanceof IntegratedMerchantProcess)
			return ((IntegratedMerchantProcess)process).getPayerAuthentication();
		if (process instanceof ProductPurchaseProcess)
			return ((ProductPurchaseProcess)process).getPayerAuthentication();
		if (process instanceof MastercardMoneySendTransaction)
			return ((MastercardMoneySendTransaction)process).getPayerAuthentication();

		return null;
	}

    public ThinClientProcess getProcess()
    {
        return (ThinClientProcess)getArguments().getSerializable(processKey);
    }

    public final void loadPage(WebView view, PayerAuthenticationRequest request)
	{
		// Guards against posting the form twice, e.g. when the retained instance gets a new view
		// after a configuration change.
		if (!pageLoaded) {
			pageLoaded = true;

			log.e("loadPage");
			applyCookies(view, request);
			// With a null base URL the HTML loads as data; the form's absolute action URL still
			// directs the post.
			view.loadDataWithBaseURL(null, buildAuthHtml(request), "text/html", "UTF-8", null);
		}
	}

	@SuppressWarnings("deprecation")
	public final void applyCookies(WebView view, PayerAuthenticationRequest authInitResult)
	{
		// Does nothing when the request or its cookie list is null or empty, leaving existing
		// cookies in place.
		if (authInitResult != null && authInitResult.getCookieList() != null && !authInitResult.getCookieList().isEmpty()) {
			final CookieSyncManager cmSync = CookieSyncManager.createInstance(view.getContext());
			final CookieManager cm = CookieManager.getInstance();
			cm.setAcceptCookie(true);
			// Session cookies are cleared first, then each request cookie is set for the ACS URL
			// and synced.
			cm.removeSessionCookie();
			for (String cookie : authInitResult.getCookieList()) {
				cm.setCookie(authInitResult.getAcsUrl(), cookie);
			}
			cmSync.sync();
		}
	}

	public final void startAuthentication(ThinClientProcess process)
	{
		// Needs both a process and a view; the content is shown and the progress view hidden even
		// when no request is found.
		if (process != null && getView() != null) {
			setViewVisibilityById(R.id.content, true);
			setViewVisibilityById(R.id.progress, false);

			final PayerAuthenticationRequest authInitResult = extractPayerAuthentication(process);

			if (authInitResult != null) {
				loadPage(webView, authInitResult);
			}
		}
	}

}
