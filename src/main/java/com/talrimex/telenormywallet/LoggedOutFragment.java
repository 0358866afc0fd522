/*
 * Static screen for the logged-out state. It sets the app name as the title, turns off the options
 * menu and inflates the logged_out layout.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoggedOutFragment extends BaseFragment2 {

    public static LoggedOutFragment newInstance() {
        return new LoggedOutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_app_name);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery instead of adding it
        // to the container here.
        return inflater.inflate(R.layout.logged_out, container, false);
    }
}
