package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * The lotto game rules, to read (LottoFragment.showRules), as the FAQ page shows its page.
 */
public class LottoRulesFragment extends BaseWebViewFragment {

    public static LottoRulesFragment newInstance() {
        return new LottoRulesFragment();
    }

    /**
     * The page address comes from the lotto_rules_url string resource.
     */
    @Override
    public String getUrl() {
        return getString(R.string.lotto_rules_url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen keeps the lotto activity's title.
        setActivityTitle(R.string.lotto_activity_title_lotto);
    }
}
