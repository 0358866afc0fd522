/*
 * Gives the web view base class the privacy policy address from string resources, and titles the
 * activity when the fragment is created.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The privacy policy, to read.
 */
public class PrivacyPolicyFragment extends BaseWebViewFragment {

    public static PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }

    @Override
    public String getUrl() {
        // The address is read from resources on each call, so the fragment must be attached to a
        // context when this runs.
        return getString(R.string.privacy_policy_url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.about_privacy_policy);
    }
}
