/*
 * A web-page fragment whose URL comes from a string resource, read each time getUrl is called.
 * Like the title set in onCreate after super, it needs the fragment to be attached.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The terms and conditions, to read.
 */
public class TermsFragment extends BaseWebViewFragment {

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    @Override
    public String getUrl() {
        return getString(R.string.terms_and_conditions_url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.about_tnc);
    }
}
