/*
 * Fragment base that inflates a layout holding a WebView and loads the subclass's URL into it when
 * the view is created, with JavaScript off unless a subclass turns it on.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A titled screen that shows the page of {@link #getUrl()} in the WebView (id webview) of its
 * layout; links open inside it.
 */
public abstract class BaseWebViewFragment extends BaseFragment2 {

    public abstract String getUrl();

    public int getLayoutId() {
        return R.layout.web_fragment;
    }

    public boolean isJavaScriptEnabled() {
        return false;
    }

    public void setActivityTitle(int resId) {
        setTitleResource(resId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // A layout from an overridden getLayoutId must still contain R.id.webview, or the next
        // line throws NullPointerException.
        WebView webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled());
        // With a plain WebViewClient set, followed links load in this WebView instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return view;
    }
}
