package com.melrebex.app.actionlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.R;

/**
 * The action list (what waits for the user) that MainScreenRouter opens. Its content is not in the
 * first commit (ActionListModule loads the items).
 */
public class ActionListFragment extends BaseFragment2 {

    public static ActionListFragment newInstance() {
        return new ActionListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }
}
