/*
 * Shows the key-check step and starts the check by itself the first time it resumes; the button
 * lets the user run it again. A flag kept on the host activity, not on the fragment, limits the
 * automatic run to once even when the fragment is recreated or resumed again.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * After activation: asks the server once whether this account already has a key; the engine then
 * moves to "have key" or "no key".
 */
public class CheckKeyFragment extends Fragment {

    public static CheckKeyFragment newInstance() {
        return new CheckKeyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_check_key, container, false);
        view.findViewById(R.id.button_check_key).setOnClickListener(v -> checkKey());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast needs a host activity that implements RegistrationHost; any other activity
        // makes it throw ClassCastException.
        RegistrationHost host = (RegistrationHost) getActivity();
        if (!host.isAutoKeyCheckDone()) {
            host.markAutoKeyCheckDone();
            checkKey();
        }
    }

    public final void checkKey() {
        // Runs restoreSession off the main thread behind a progress dialog showing msg_working;
        // the task's result is null and is not used.
        new ProgressAsyncTask<Void, Void>(getParentFragmentManager(), null, getString(R.string.msg_working)) {
            @Override
            public Void runInBackground(Void... params) throws Exception {
                ((LoginService) ServiceLocator.get(LoginService.moduleName)).restoreSession();
                return null;
            }
        }.execute();
    }
}
