/*
 * Full-screen fragment with a title and one button that sends the user to the app's store listing.
 * onCreate sets the title before any view exists. onCreateView inflates the layout and wires the
 * button to openStore.
 */
package com.talrimex.telenormywallet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown when the server no longer supports this app version (UnsupportedVersionException): the
 * app cannot be used until it is updated; the button opens the app's store page.
 */
public class MandatoryUpdateFragment extends BaseFragment2 {

    public static MandatoryUpdateFragment newInstance() {
        return new MandatoryUpdateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_mandatory_update);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mandatory_update, container, false);
        view.findViewById(R.id.update_button).setOnClickListener(v -> openStore());
        return view;
    }

    public final void openStore() {
        // The id comes from the running context, so the link always matches the installed package.
        String packageName = requireContext().getPackageName();
        try {
            // The market: scheme is tried first and opens an installed store app; if no activity
            // handles it, the catch falls back to the web page for the same package id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
