/*
 * First registration page: it inflates the register layout, and its button asks the host activity
 * to show the terms page.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * First registration page: the register button leads to the terms and conditions.
 */
public class RegisterFragment extends Fragment {

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_register, container, false);
        // The host activity must implement RegistrationHost, or the click fails with a
        // ClassCastException.
        view.findViewById(R.id.button_register).setOnClickListener(v -> ((RegistrationHost) getActivity()).showTermsPage());
        return view;
    }
}
