/*
 * Base fragment for transaction screens that try biometric authentication before falling back to
 * typed MPIN entry. checkBiometricAvailability hides the MPIN input when the helper can
 * authenticate. requestBiometricMpin shows a prompt whose cancellation or known errors reveal the
 * input again, while returned data goes to the caller's callback as an MPinHash. onViewCreated
 * creates the subscription container and onDestroyView unbinds views and unsubscribes it.
 */
package com.melrebex.app.transaction.ui;

import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.Unbinder;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationErrorException;
import com.melrebex.app.biometric.exceptions.MPinEncryptionFailedException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinHash;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.ActivityComponentManager;
import com.talrimex.telenormywallet.ApplicationComponentManager;
import com.talrimex.telenormywallet.BaseFragment;
import com.talrimex.telenormywallet.BiometricHelper;
import com.talrimex.telenormywallet.ErrorHandler;
import javax.inject.Inject;
import com.talrimex.telenormywallet.KeyboardUtils;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.PaymentCallback;
import com.talrimex.telenormywallet.ServiceLocator;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@AndroidEntryPoint
public class BaseTransaction2BiometricFragment extends BaseFragment implements ApplicationComponentManager {

    public final Logger logger = Logger.getLogger(BaseTransaction2BiometricFragment.class);

    @Inject
    public BiometricHelper biometricManager;
    @BindView(R.id.mpin_input)
    View mPinInput;

    /**
     * True while the user is expected to type the MPIN. It is cleared when biometrics are
     * available or succeed, and set again by showPinInput.
     */
    public boolean pinPending;
    public CompositeSubscription subscription;
    public Unbinder unbinder;
    /**
     * Volatile so that a component built on one thread is visible to others; generatedComponent
     * builds it lazily on first call.
     */
    public volatile Object fragmentComponent;

    /** Filled in by the Hilt base of each injected fragment: injects it once from the graph. */
    public void injectOnce() {
    }

    @Override
    public Object componentManager() {
        return this;
    }

    /** This fragment's component, built once from the host activity's component. */
    @Override
    public Object generatedComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = ActivityComponentManager.fragmentComponent(this);
        }
        return fragmentComponent;
    }

    public void checkBiometricAvailability() {
        // Starts as pending, so if the check throws or returns false, typed MPIN entry is still
        // expected.
        pinPending = true;

        try {
            if (biometricManager.canAuthenticate()) {
                mPinInput.setVisibility(View.GONE);
                pinPending = false;
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Subscriptions added before onViewCreated or after onDestroyView are dropped, because the
     * container is null then.
     */
    public void addSubscription(Subscription subscription) {
        if (this.subscription != null) {
            this.subscription.add(subscription);
        }

    }

    private void handleError(Exception e) {
        // Looks up the shared error handler by name on each call.
        ErrorHandler errorHandler = (ErrorHandler) ServiceLocator.locate("ErrorHandlerInstance");
        errorHandler.get().handleError(e);
    }

    public void requestBiometricMpin(String title, String subtitle, final Mpi mpi, final PaymentCallback<Mpi, MPin> callback) {
        try {
            // Confirmation is not required, and the negative button offers MPIN entry instead of
            // biometrics.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(getString(R.string.use_mpin))
                    .build();

            biometricManager.authenticate(this, promptInfo, new BiometricHelper.AuthCallback() {

                // Cancelling the prompt falls back to typed MPIN entry.
                @Override
                public void onCancelled() {
                    showPinInput();
                }

                @Override
                public void onDataReady(byte[] data) {
                    // Wraps the raw bytes from the helper as an MPinHash and hands them to the
                    // caller together with the same Mpi it passed in.
                    callback.accept(mpi, new MPinHash(data));
                }

                @Override
                public void onSuccess() {
                    // Success only clears pinPending; the MPIN itself arrives through onDataReady.
                    pinPending = false;
                }

                @Override
                public void onError(Exception e) {
                    // Every error is logged, but only the two known exception types show a dialog
                    // and reveal the MPIN input. Other errors leave the screen as it is.
                    logger.i("fingerprint", e);

                    if (e instanceof MPinEncryptionFailedException) {
                        // The dialog needs the host activity's fragment manager, so it is skipped
                        // when the fragment is detached, but the input is still shown.
                        if (getActivity() != null) {
                            AlertDialogFragment.newInstance(null, getString(R.string.error)).show(getActivity().getSupportFragmentManager(), null);
                        }
                        showPinInput();
                    } else if (e instanceof BiometricAuthenticationErrorException) {
                        if (getActivity() != null) {
                            AlertDialogFragment.newInstance(null, ((BiometricAuthenticationErrorException) e).getErrorString()).show(getActivity().getSupportFragmentManager(), null);
                        }
                        showPinInput();
                    }
                }
            });
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Reveals the input, focuses it and opens the keyboard, then marks the MPIN as pending again.
     */
    public final void showPinInput() {
        mPinInput.setVisibility(View.VISIBLE);
        mPinInput.requestFocus();
        KeyboardUtils.showKeyboard(mPinInput.getContext());
        pinPending = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder must be set by the time the view is destroyed, and its unbind throws if called
        // twice.
        unbinder.unbind();

        // Nulling the field turns later addSubscription calls into no-ops until the next
        // onViewCreated.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh container is needed for each view, since the previous one was unsubscribed and
        // would immediately unsubscribe anything added to it.
        subscription = new CompositeSubscription();
    }
}
