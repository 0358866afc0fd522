/*
 * Confirms adding or deleting a card with biometrics, falling back to a PIN field. onViewCreated
 * must run first: it binds mPinInput and builds the BiometricHelper. confirmAddCard and
 * confirmDeleteCard then show a BiometricPrompt. Bytes from the helper are wrapped in an MPinHash
 * and either handed to the caller's PaymentCallback or used to run a CardDeleteTask. Cancellation
 * and the two handled error types reveal the PIN field when adding, or open the card detail screen
 * when deleting.
 */
package com.melrebex.app.mpi;

import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationErrorException;
import com.melrebex.app.biometric.exceptions.MPinEncryptionFailedException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinHash;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.BiometricHelper;
import com.talrimex.telenormywallet.BiometricHelper2;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.KeyboardUtils;
import com.talrimex.telenormywallet.NavigableActivity;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.PaymentCallback;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.BankCardForm;
import com.talrimex.telenormywallet.ProgressAsyncTask;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

public abstract class MpiBiometricsFragment extends BaseFragment2 {

    /**
     * Set in onViewCreated and released in onDestroyView, so the bindings last only as long as the
     * fragment's view.
     */
    public Unbinder unbinder;
    /**
     * True after showPinInput, and by default in hidePinInputIfBiometric; it becomes false only
     * once the PIN field is hidden because biometrics can authenticate.
     */
    public boolean pinShowing;
    /**
     * Filled through MpiBiometricsFragment_ViewBinding and nulled on unbind; showPinInput and
     * hidePinInputIfBiometric dereference it, so they need the layout to contain mpin_input and a
     * live view.
     */
    @BindView(R.id.mpin_input) @Nullable View mPinInput;

    /**
     * Created in onViewCreated, so the confirm methods and hidePinInputIfBiometric must run after
     * that point.
     */
    public BiometricHelper mBiometricHelper;

    /**
     * Deletes one card through the PaymentModule, confirmed by the given PIN or biometric-derived
     * hash, while a progress dialog with the working message is shown.
     */
    public final class CardDeleteTask extends ProgressAsyncTask<Void, Void> {

        public final int cardId;
        public final MPin pin;

        public CardDeleteTask(int cardId, MPin pin) {
            // getString throws unless the fragment is attached, so the task must be created while
            // the fragment is attached; progress uses the fragment's FragmentManager and the
            // msg_working text.
            super(MpiBiometricsFragment.this.getFragmentManager(), null,
                        MpiBiometricsFragment.this.getString(R.string.msg_working));
            this.cardId = cardId;
            this.pin = pin;
        }

        /**
         * Runs off the main thread; any exception from deleteMpi is thrown on to
         * ProgressAsyncTask, and the null result carries nothing.
         */
        @Override
        public Void runInBackground(Void... nothing) throws Exception {
            ((PaymentModule) ServiceLocator.lookup("PaymentModule"))
                    .deleteMpi(cardId, pin);
            return null;
        }
    }

    /**
     * Fallback used by confirmAddCard after a cancel or a handled biometric error.
     */
    private void showPinInput() {
        this.mPinInput.setVisibility(View.VISIBLE);
        this.mPinInput.requestFocus();
        KeyboardUtils.hideKeyboard(this.mPinInput.getContext());
        pinShowing = true;
    }

    // The PIN input is hidden only when biometric hardware is available and enrolled.
    public void hidePinInputIfBiometric(){
        // Set before the check so the PIN stays marked as showing when canAuthenticate returns
        // false or throws.
        pinShowing = true;
        try {
            if (mBiometricHelper.canAuthenticate()) {
                this.mPinInput.setVisibility(View.GONE);
                pinShowing = false;
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    public void handleError(Exception ex){
        ((ErrorHandler) ServiceLocator.lookup("ErrorHandlerInstance"))
                .get().handleError(ex);
    }

    public void confirmAddCard(BankCardForm request, PaymentCallback<BankCardForm, MPin> activityCallback) {
        try {
            // No explicit confirmation is asked after a match, and the negative button carries the
            // use_mpin text.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.use_biometric_to_confirm_title))
                    .setSubtitle(getString(R.string.use_biometric_to_confirm_add_card_summary))
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(getString(R.string.use_mpin))
                    .build();
            mBiometricHelper.authenticate(this, promptInfo, new BiometricHelper.AuthCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onDataReady(byte[] bytes) {
                    // The helper's bytes become the MPinHash that the caller's callback receives
                    // together with the original request.
                    activityCallback.accept(request, new MPinHash(bytes));
                }

                @Override
                public void onCancelled() {
                    showPinInput();
                }

                @Override
                public void onError(Exception e) {
                    // Only these two exception types are handled: each shows an alert if an
                    // activity is still attached, then falls back to the PIN field; other errors
                    // lead to no action here.
                    if (e instanceof MPinEncryptionFailedException) {
                        if (getActivity() != null)
                            AlertDialogFragment.newInstance(null, getString(R.string.error)).show(getActivity().getSupportFragmentManager(), null);
                        showPinInput();
                    } else if (e instanceof BiometricAuthenticationErrorException) {
                        if (getActivity() != null)
                            AlertDialogFragment.newInstance(null, ((BiometricAuthenticationErrorException) e).getErrorString()).show(getActivity().getSupportFragmentManager(), null);
                        showPinInput();
                    }
                }
            });
        }catch (Exception e){
            handleError(e);
        }
    }

    public void confirmDeleteCard(Mpi mpi) {
        try {
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.use_biometric_to_confirm_title))
                    .setSubtitle(getString(R.string.use_biometric_to_confirm_delete_card_summary))
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(getString(R.string.use_mpin))
                    .build();
            mBiometricHelper.authenticate(this, promptInfo, new BiometricHelper.AuthCallback() {
                @Override
                public void onSuccess() {
                    // Unlike confirmAddCard, a success without data returns to the card detail
                    // screen.
                    openMpi(mpi);
                }

                @Override
                public void onDataReady(byte[] bytes) {
                    // The card is deleted right away, confirmed by the biometric hash.
                    new MpiBiometricsFragment.CardDeleteTask(mpi.mpiNumber, new MPinHash(bytes)).execute();
                }

                @Override
                public void onCancelled() {
                    openMpi(mpi);
                }

                @Override
                public void onError(Exception e) {
                    // Same error handling as confirmAddCard, but it ends on the card detail screen
                    // instead of the PIN field.
                    if (e instanceof MPinEncryptionFailedException) {
                        if (getActivity() != null)
                            AlertDialogFragment.newInstance(null, getString(R.string.error)).show(getActivity().getSupportFragmentManager(), null);
                        openMpi(mpi);
                    } else if (e instanceof BiometricAuthenticationErrorException) {
                        if (getActivity() != null)
                            AlertDialogFragment.newInstance(null, ((BiometricAuthenticationErrorException) e).getErrorString()).show(getActivity().getSupportFragmentManager(), null);
                        openMpi(mpi);
                    }
                }
            });
        }catch (Exception e){
            handleError(e);
        }
    }

    /**
     * The host activity must be attached and implement NavigableActivity, or the cast or call
     * fails.
     */
    public final void openMpi(Mpi mpi) {
        ((NavigableActivity)getActivity())
                .showMpiDetail(mpi);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if(this.unbinder != null) this.unbinder.unbind();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated; the helper is rebuilt for each new view.
        this.unbinder = ButterKnife.bind(this, view);
        this.mBiometricHelper = BiometricHelper2.create(getContext());
    }
}
