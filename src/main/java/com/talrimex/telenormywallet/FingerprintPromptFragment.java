/*
 * Offers fingerprint confirmation on the last registration page. The MPIN arrives serialized in
 * the fragment arguments. Turning the option on starts a biometric crypto prompt over the PIN
 * hash. Every outcome except an unrecognised finger ends in openLandingScreen on the
 * RegistrationHost activity.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationFailedException;
import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Shown at the end of registration on devices with biometrics: turning fingerprint confirmation on
 * keeps the MPIN just set under the fingerprint key (BiometricHelper.authenticateCrypto); either
 * way the page goes on to the main screen.
 */
public class FingerprintPromptFragment extends Fragment {
    /**
     * The key is prefixed with the class name so it cannot clash with other argument keys in the
     * bundle.
     */
    public static final String ARG_MPIN = FingerprintPromptFragment.class.getName() + ".MPIN";

    public static FingerprintPromptFragment newInstance(MPin mpin) {
        FingerprintPromptFragment fragment = new FingerprintPromptFragment();
        Bundle args = new Bundle();
        // MPin goes in as a Serializable, so it is kept with the fragment arguments when the
        // fragment is recreated.
        args.putSerializable(ARG_MPIN, mpin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step_fingerprint, container, false);
        // Continue skips the biometric step and goes straight to the landing screen.
        view.findViewById(R.id.button_continue).setOnClickListener(v -> openLandingScreen());
        view.findViewById(R.id.button_fingerprint_on).setOnClickListener(v -> enableFingerprint());
        return view;
    }

    public final void openLandingScreen() {
        ((RegistrationHost) getActivity()).openLandingScreen();
    }

    public final void enableFingerprint() {
        // With confirmation not required, a passive biometric match succeeds without an extra tap.
        // The negative button, labelled continue, closes the prompt.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.enable_biometric_authentication_title))
                .setConfirmationRequired(false)
                .setNegativeButtonText(getString(R.string.action_continue))
                .build();
        MPin mpin = (MPin) getArguments().getSerializable(ARG_MPIN);
        try {
            // Any exception while creating the helper or starting the prompt drops the fingerprint
            // setup, and the catch below opens the landing screen.
            BiometricHelper2.create(getContext()).authenticateCrypto(this, promptInfo, mpin.getPinHash(),
                    new BiometricHelper.AuthCallback() {
                        // onSuccess does nothing itself; the callbacks below move the page on.
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onCancelled() {
                            // A cancelled prompt still finishes registration by moving on to the
                            // landing screen.
                            openLandingScreen();
                        }

                        @Override
                        public void onError(Exception ex) {
                            // A finger not recognised leaves the prompt open for another try.
                            if (!(ex instanceof BiometricAuthenticationFailedException)) {
                                openLandingScreen();
                            }
                        }

                        @Override
                        public void onDataReady(byte[] data) {
                            // The returned bytes are not used here; receiving them is enough to
                            // move on.
                            openLandingScreen();
                        }
                    });
        } catch (Exception e) {
            // Same result as a cancelled prompt: registration moves on without the fingerprint
            // step.
            openLandingScreen();
        }
    }
}
