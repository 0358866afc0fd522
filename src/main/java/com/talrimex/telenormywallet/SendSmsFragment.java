/*
 * Inflates the SMS registration page and wires its one button to the host activity's
 * requestRegistration. The fragment keeps no state of its own.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Registration by SMS: the button sends the registration for this device's number.
 */
public class SendSmsFragment extends Fragment {

    public static SendSmsFragment newInstance() {
        return new SendSmsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_send_sms, container, false);
        // The host activity must implement RegistrationHost, or a click ends in a
        // ClassCastException.
        view.findViewById(R.id.button_send_sms).setOnClickListener(v -> ((RegistrationHost) getActivity()).requestRegistration());
        return view;
    }
}
