/*
 * Shows a loading layout under the lotto title.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LottoLoadingFragment extends BaseFragment2 {

    public static LottoLoadingFragment newInstance() {
        return new LottoLoadingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate, before any view exists.
        setTitleResource(R.string.lotto_activity_title_lotto);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the fragment manager, not the inflater, attaches the view.
        return inflater.inflate(R.layout.lotto_loading, container, false);
    }
}
