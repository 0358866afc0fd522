/*
 * Configures a web-view fragment that uses its own layout, loads its page URL from a string
 * resource with JavaScript enabled, and sets the activity title when created.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

public class NewnessWebViewFragment extends BaseWebViewFragment {

    public static NewnessWebViewFragment newInstance() {
        return new NewnessWebViewFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.newness_webview_fragment;
    }

    @Override
    public String getUrl() {
        // Read through getString, so the fragment must be attached to a context when this is
        // called.
        return getString(R.string.url_newness_telenor_safe_page);
    }

    @Override
    public boolean isJavaScriptEnabled() { return true; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.activity_title_newness_telenor_safe_page);
    }
}
