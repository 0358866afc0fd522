/*
 * A fixed news page with no arguments: getUrl reads its address from resources, and onCreate sets
 * its title after the base setup.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The PhoneInsurance news page: the web page of R.string.url_newness_phone_insurance_page.
 */
public class NewnessPhoneInsuranceFragment extends NewnessWebViewFragment {

    public static NewnessPhoneInsuranceFragment newInstance() {
        return new NewnessPhoneInsuranceFragment();
    }

    @Override
    public String getUrl() {
        // getString needs an attached context and throws IllegalStateException before attachment.
        return getString(R.string.url_newness_phone_insurance_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.activity_title_newness_phone_insurance_page);
    }
}
