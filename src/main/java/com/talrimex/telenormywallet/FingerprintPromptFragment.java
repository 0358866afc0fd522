package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Shown at the end of registration on devices with biometrics; continuing opens the main screen.
 */
public class FingerprintPromptFragment extends Fragment {
    public static final String ARG_MPIN = FingerprintPromptFragment.class.getName() + ".MPIN";

    public static FingerprintPromptFragment newInstance(MPin mpin) {
        FingerprintPromptFragment fragment = new FingerprintPromptFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MPIN, mpin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_fingerprint, container, false);
        view.findViewById(R.id.button_continue).setOnClickListener(v -> ((RegistrationHost) getActivity()).openLandingScreen());
        return view;
    }
}
