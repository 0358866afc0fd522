package com.melrebex.app.utils;

/* Exception used in case of error ocurrence while loading content 
 * in WebView */
public class WebViewException extends Exception {

	private static final long serialVersionUID = 1L;

	public final int mErrorCode;
	public final String mDescription;
	public final String mFailingUrl;
	
	/**
	 * The message joins code and description, e.g. code -2 and "timeout" give "Error -2: timeout".
	 */
	public WebViewException(int errorCode, String description, String failingUrl) {
		super("Error " + errorCode + ": " + description);
		mErrorCode = errorCode;
		mDescription = description;
		mFailingUrl = failingUrl;
	}

}
