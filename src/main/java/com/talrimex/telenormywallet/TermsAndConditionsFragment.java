package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrebex.app.utils.PersistentStorage;

/**
 * Shows the terms and conditions; accepting starts the registration, declining returns to the
 * register page. Opened from the main screen (About), either answer closes the page.
 */
public class TermsAndConditionsFragment extends Fragment implements BackPressHandler {

    public static TermsAndConditionsFragment newInstance() {
        return new TermsAndConditionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_terms, container, false);
        view.findViewById(R.id.button_accept).setOnClickListener(v -> {
            // The accepted version is what StartupActivity compares before asking for the terms again.
            PersistentStorage.setAcceptedGtcAppVersion(Formatter.getAppVersionName(getActivity()));
            answer(true);
        });
        view.findViewById(R.id.button_decline).setOnClickListener(v -> answer(false));
        return view;
    }

    /**
     * Back counts as declining.
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press, so it goes no further.
        answer(false);
        return true;
    }

    /**
     * Inside a RegistrationHost the host decides what follows the answer. Anywhere else, such as
     * the About path, the page only pops itself, whatever the answer.
     */
    public final void answer(boolean accepted) {
        if (getActivity() instanceof RegistrationHost) {
            ((RegistrationHost) getActivity()).onTermsAccepted(accepted);
        } else {
            getParentFragmentManager().popBackStack();
        }
    }
}
