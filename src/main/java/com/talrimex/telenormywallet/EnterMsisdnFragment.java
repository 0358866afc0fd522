/*
 * Collects the phone number on a registration step. The view sends both the send button and the
 * keyboard's editor action to submitMsisdn, which trims the input, saves it and asks the host
 * activity to start registration.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrebex.app.utils.PersistentStorage;

/**
 * The user types the phone number to register; an empty number is refused on the field.
 */
public class EnterMsisdnFragment extends Fragment {
    public EditText msisdnEditor;

    public static EnterMsisdnFragment newInstance() {
        return new EnterMsisdnFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_msisdn, container, false);
        msisdnEditor = view.findViewById(R.id.editor_msisdn);
        View send = view.findViewById(R.id.button_send_msisdn);
        send.setOnClickListener(v -> submitMsisdn());
        // The keyboard action clicks the send button only while that button is enabled, so both
        // paths reach submitMsisdn the same way.
        msisdnEditor.setOnEditorActionListener(new EditorActionListener(send));
        return view;
    }

    public final void submitMsisdn() {
        String msisdn = msisdnEditor.getText().toString().trim();
        // Whitespace-only input trims to an empty string, so it is refused here with the field
        // error and nothing is stored.
        if (TextUtils.isEmpty(msisdn)) {
            msisdnEditor.setError(getString(R.string.error_empty_msisdn));
            return;
        }
        // The number is saved before the host is asked to register. The activity must implement
        // RegistrationHost, otherwise the cast below throws a ClassCastException.
        PersistentStorage.setUserPhoneNumber(msisdn);
        ((RegistrationHost) getActivity()).requestRegistration();
    }
}
