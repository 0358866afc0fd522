/*
 * A fixed news page with no arguments: getUrl reads its address from resources, and onCreate sets
 * its title.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The HboGo news page: the web page of R.string.url_newness_hbo_go_page.
 */
public class NewnessHboGoFragment extends NewnessWebViewFragment {

    public static NewnessHboGoFragment newInstance() {
        return new NewnessHboGoFragment();
    }

    @Override
    public String getUrl() {
        // getString needs an attached context and throws IllegalStateException if called before
        // the fragment is attached.
        return getString(R.string.url_newness_hbo_go_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.activity_title_newness_hbo_go_page);
    }
}
