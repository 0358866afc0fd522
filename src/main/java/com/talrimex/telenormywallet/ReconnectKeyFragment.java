/*
 * Registration page for an account that already has a key. The user either enters the existing
 * MPIN, which is checked on screen and then set on the LoginService in the background, or presses
 * the new-key button, which tells the host activity to force a new key.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.core.common.mpin.MPinPlain;

/**
 * The account already has a key: the user proves the existing MPIN, or chooses a new key.
 */
public class ReconnectKeyFragment extends Fragment {
    public EditText mpinEditor;

    public static ReconnectKeyFragment newInstance() {
        return new ReconnectKeyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_pin, container, false);
        mpinEditor = view.findViewById(R.id.editor_mpin);
        // The host activity must implement RegistrationHost; otherwise the new-key click fails
        // with a ClassCastException.
        view.findViewById(R.id.button_ok).setOnClickListener(v -> submitMpin());
        View newKey = view.findViewById(R.id.button_new_key);
        // The button is made visible here because this page offers the new-key choice.
        newKey.setVisibility(View.VISIBLE);
        newKey.setOnClickListener(v -> ((RegistrationHost) getActivity()).setForceNewKey(true));
        return view;
    }

    public final void submitMpin() {
        // Invalid input ends here without calling the service; the validator works on the editor's
        // current text.
        if (!MPinValidator.create(getActivity(), mpinEditor).isValid()) {
            return;
        }
        // The PIN is copied before the field is cleared, so the typed digits leave the screen
        // while the background work still receives them.
        final String pin = mpinEditor.getText().toString();
        mpinEditor.setText("");
        // The LoginService call runs in runInBackground, with the working message passed along
        // with the parent fragment manager. The service is looked up again on each submit.
        new ProgressAsyncTask<Void, Void>(getParentFragmentManager(), null, getString(R.string.msg_working)) {
            @Override
            public Void runInBackground(Void... params) throws Exception {
                ((LoginService) ServiceLocator.get(LoginService.moduleName)).setMpin(new MPinPlain(pin));
                return null;
            }
        }.execute();
    }
}
