/*
 * First MPIN entry screen. The OK button calls submitMpin, which checks the field with
 * MPinValidator. On a valid PIN it clears the field and passes the PIN to the host activity's
 * onPinEntered; invalid input is neither cleared nor passed on.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * First entry of the new MPIN; a valid one is handed to the activity, which asks for it again.
 */
public class GenerateKeyFirstFragment extends Fragment {
    public EditText mpinEditor;

    public static GenerateKeyFirstFragment newInstance() {
        return new GenerateKeyFirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_pin, container, false);
        mpinEditor = view.findViewById(R.id.editor_mpin);
        // The click runs submitMpin, so a test or caller can run the same check by calling it
        // directly.
        view.findViewById(R.id.button_ok).setOnClickListener(v -> submitMpin());
        return view;
    }

    public final void submitMpin() {
        if (MPinValidator.create(getActivity(), mpinEditor).isValid()) {
            String pin = mpinEditor.getText().toString();
            // The text is read before clearing, so the PIN is passed on but no longer stays in the
            // view. The host activity must implement RegistrationHost, or the cast throws
            // ClassCastException.
            mpinEditor.setText("");
            ((RegistrationHost) getActivity()).onPinEntered(pin);
        }
    }
}
