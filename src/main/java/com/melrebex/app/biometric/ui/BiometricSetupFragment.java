/*
 * Lets a user switch on biometric login by checking the MPIN they type and then storing it behind
 * the fingerprint prompt. The OK button calls checkMpin, which validates the field and runs
 * LoginService.verifyMpin off the calling thread. Only when that call returns without throwing
 * does enrol open the BiometricPrompt, handing BiometricHelper the MPIN's hash to keep under the
 * biometric key. The dialog closes on cancel, on a hard error, or once the helper reports its data
 * ready; a finger that is not recognised leaves the prompt open.
 */
package com.melrebex.app.biometric.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationFailedException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.talrimex.telenormywallet.ActivityComponentManager;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.BaseFragment4;
import com.talrimex.telenormywallet.BiometricHelper;
import com.talrimex.telenormywallet.FormInputs;
import javax.inject.Inject;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.R;

import rx.Completable;

/**
 * The biometrics setup dialog the graph injects and MainScreenRouter shows: the MPIN typed here is
 * checked as the SDK verifies an MPIN (LoginService.verifyMpin signs with it), then kept under the
 * fingerprint key (BiometricHelper.authenticateCrypto).
 */
@AndroidEntryPoint
public class BiometricSetupFragment extends BaseFragment4 {

    /**
     * Set in onAttach; enrol uses it to run the crypto prompt.
     */
    @Inject
    public BiometricHelper biometricManager;

    /**
     * Only its verifyMpin is used here, to check the typed MPIN before anything is enrolled.
     */
    @Inject
    public LoginService mPinStore;

    public static BiometricSetupFragment newInstance() {
        return new BiometricSetupFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach, so both fields are set before the OK button can call
        // checkMpin.
        ActivityComponentManager.fragmentComponent(this).injectBiometricSetup(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.biometric_setup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setTitle(R.string.enable_biometric_authentication_title);
        view.findViewById(R.id.button_ok).setOnClickListener(v -> checkMpin());
    }

    public final void checkMpin() {
        // validateStrict gives null when the field fails its checks, for example a PIN shorter
        // than mpin_min_length, and then nothing is sent.
        String pin = FormInputs.inputFor((EditText) getView().findViewById(R.id.editor_mpin))
                .setMinLength(getResources().getInteger(R.integer.mpin_min_length)).validateStrict();
        if (pin != null) {
            MPin mpin = new MPinPlain(pin);
            // verifyMpin runs inside the Callable so it uses the schedulers from
            // completableSchedulers. A throw there goes to handleError, so enrol is reached only
            // for an MPIN the login service accepted.
            addSubscription(Completable.fromCallable(() -> {
                        mPinStore.verifyMpin(mpin);
                        return null;
                    })
                    .compose(completableSchedulers())
                    .subscribe(() -> enrol(mpin), this::handleError));
        }
    }

    public final void enrol(MPin mpin) {
        // No confirmation step is required after a match, and the negative button is the
        // platform's Cancel.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.enable_biometric_authentication_title))
                .setConfirmationRequired(false)
                .setNegativeButtonText(getString(android.R.string.cancel))
                .build();
        try {
            // The MPIN's hash, not the plain PIN, is what the helper stores behind the biometric
            // key.
            biometricManager.authenticateCrypto(this, promptInfo, mpin.getPinHash(), new BiometricHelper.AuthCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onCancelled() {
                    dismiss();
                }

                @Override
                public void onError(Exception ex) {
                    // A finger not recognised leaves the prompt open for another try.
                    if (!(ex instanceof BiometricAuthenticationFailedException)) {
                        handleError(ex);
                        dismiss();
                    }
                }

                @Override
                public void onDataReady(byte[] data) {
                    // A non-null data result means enrolment is finished; the bytes themselves are
                    // not used here.
                    dismiss();
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the prompt is shown but does not close the
            // dialog, so the user can try OK again.
            handleError(e);
        }
    }
}
