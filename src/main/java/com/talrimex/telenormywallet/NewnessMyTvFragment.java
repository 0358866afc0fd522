/*
 * A fixed news page with no arguments: getUrl reads its address from resources, and onCreate sets
 * its title.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The MyTv news page: the web page of R.string.url_newness_mytv_page.
 */
public class NewnessMyTvFragment extends NewnessWebViewFragment {

    public static NewnessMyTvFragment newInstance() {
        return new NewnessMyTvFragment();
    }

    @Override
    public String getUrl() {
        // The address is read from resources on each call, so it follows the current
        // configuration.
        return getString(R.string.url_newness_mytv_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.activity_title_newness_mytv_page);
    }
}
