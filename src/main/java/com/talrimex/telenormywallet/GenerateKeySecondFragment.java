/*
 * Second MPIN entry screen. The first PIN arrives in the arguments under ARG_FIRST_PIN, and
 * submitMpin compares the typed text with it. On a match it stores the PIN on the host and runs
 * LoginService.confirmMpin, from ServiceLocator, inside a ProgressAsyncTask. Back sends null to
 * onPinEntered in place of a PIN.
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
 * Second entry of the new MPIN: it must equal the first; then the key is generated under it. Back
 * returns to the first entry.
 */
public class GenerateKeySecondFragment extends Fragment implements BackPressHandler {
    /**
     * Prefixed with the class name to keep the key apart from other argument keys.
     */
    public static final String ARG_FIRST_PIN = GenerateKeySecondFragment.class.getName() + ".FIRST_PIN";

    public EditText mpinEditor;

    /**
     * Use this factory and not the constructor. The arguments bundle is kept when Android
     * re-creates the fragment, and submitMpin reads the first PIN from it.
     */
    public static GenerateKeySecondFragment newInstance(String firstPin) {
        GenerateKeySecondFragment fragment = new GenerateKeySecondFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FIRST_PIN, firstPin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_pin, container, false);
        mpinEditor = view.findViewById(R.id.editor_mpin);
        // Same layout as the first entry; only the hint differs.
        mpinEditor.setHint(R.string.hint_mpin_new_again);
        view.findViewById(R.id.button_ok).setOnClickListener(v -> submitMpin());
        return view;
    }

    public final void submitMpin() {
        final String pin = mpinEditor.getText().toString();
        // Exact string comparison. On a mismatch the error shows on the field, the text stays, and
        // nothing is stored or sent.
        if (!pin.equals(getArguments().getString(ARG_FIRST_PIN))) {
            mpinEditor.setError(getString(R.string.app_sdk_error_mpin_no_match));
            return;
        }
        mpinEditor.setText("");
        ((RegistrationHost) getActivity()).setLastInputPin(pin);
        // confirmMpin runs in runInBackground, so the service call stays off the main thread. The
        // task gets the parent fragment manager and the working message.
        new ProgressAsyncTask<Void, Void>(getParentFragmentManager(), null, getString(R.string.msg_working)) {
            @Override
            public Void runInBackground(Void... params) throws Exception {
                ((LoginService) ServiceLocator.get(LoginService.moduleName)).confirmMpin(new MPinPlain(pin));
                return null;
            }
        }.execute();
    }

    @Override
    public boolean onBackPressed() {
        ((RegistrationHost) getActivity()).onPinEntered(null);
        // Returning true marks the back press as handled, so the default back action does not also
        // run.
        return true;
    }
}
