/*
 * A fixed news page with no arguments: getUrl reads its address from resources, and onCreate sets
 * its title.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The Deezer news page: the web page of R.string.url_newness_deezer_page.
 */
public class NewnessDeezerFragment extends NewnessWebViewFragment {

    public static NewnessDeezerFragment newInstance() {
        return new NewnessDeezerFragment();
    }

    @Override
    public String getUrl() {
        return getString(R.string.url_newness_deezer_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Fragment requires, before the title is set.
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.activity_title_newness_deezer_page);
    }
}
