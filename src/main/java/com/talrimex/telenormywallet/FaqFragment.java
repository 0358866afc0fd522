/*
 * A web-view fragment that loads the URL from the faq_url string resource and sets the activity
 * title in onCreate.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

public class FaqFragment extends BaseWebViewFragment {
	
	public static FaqFragment newInstance() {
		return new FaqFragment();
	}

	@Override
	public String getUrl() {
		return getString(R.string.faq_url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActivityTitle(R.string.activity_title_faq);
	}
}
