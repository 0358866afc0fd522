/*
 * Shows the summary of one ticket order, read from the fragment arguments, and charges for it once
 * an MPIN is supplied, either typed by the user or released as a hash by a biometric prompt.
 * promptMpinOrBiometric picks the mode and records it in mpinRequired. buyTicket reads that flag,
 * and the biometric callbacks reset it when they fall back to typed entry. Both modes end in
 * purchase, which subscribes to the purchase service. The service's emissions and errors then
 * drive the progress, the buy button, a success dialog with calendar entries, and the retry or
 * back navigation.
 */
package com.melrebex.app.etickets.ui;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationErrorException;
import com.melrebex.app.biometric.exceptions.MPinEncryptionFailedException;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinHash;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.BiometricHelper;
import com.talrimex.telenormywallet.TicketCalendarHelper;
import com.talrimex.telenormywallet.EditorActionListener;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.FormInputs;
import javax.inject.Inject;
import com.talrimex.telenormywallet.KeyboardUtils;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Navigator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

@AndroidEntryPoint
public class TicketBuyMPinFragment extends HiltTicketBuyMPinFragment {

    /**
     * Shared static logger, reached by the biometric error callback through getLogger.
     */
    public static final Logger LOG = Logger.getLogger(TicketBuyMPinFragment.class);

    /**
     * Bundle key under which newInstance stores the PurchaseOrder and getOrderArgument reads it
     * back.
     */
    public static final String ORDER_KEY = "ORDER";
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.editor_mpin)
    EditText mpinEditor;
    @BindView(R.id.mpin_input)
    View mpinInput;
    @BindView(R.id.action_buy_ticket)
    View buyTicketAction;
    @BindView(butterknife.R.id.title)
    TextView title;
    /**
     * True means the buy button validates the typed MPIN. False means it opens the biometric
     * prompt instead. Only promptMpinOrBiometric and showMpinEntry change it.
     */
    public boolean mpinRequired;

    @Inject
    public Navigator navigator;

    @Inject
    public TicketReturnService purchaseService;

    @Inject
    public BiometricHelper biometricHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_purchase_summary;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_purchase_title);
        if (getActivity() != null) {
            // While this screen is active the window resizes around the soft keyboard. onPause
            // switches back to pan mode.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mpinEditor.setOnEditorActionListener(new EditorActionListener(buyTicketAction));
        // Runs after super.onViewCreated so the bound views already exist when the summary is
        // filled in.
        populateTicketDetails();
    }

    @OnClick(R.id.action_buy_ticket)
    public void buyTicket(View v) {
        // In typed mode, a null result from validateStrict (for example, fewer characters than the
        // mpin_min_length resource) stops here without purchasing.
        if (mpinRequired) {
            String text = FormInputs.inputFor(mpinEditor)
                    .setMinLength(getResources().getInteger(R.integer.mpin_min_length))
                    .validateStrict();

            if (text != null) {
                Formatter.hideKeyboard(v);
                purchase(new MPinPlain(text));
            }
        } else {
            startBiometricAuth();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * With no order argument nothing is filled in and progress is never hidden.
     */
    private void populateTicketDetails() {
        PurchaseOrder order = getOrderArgument();
        if (order != null) {
            AvailableProduct product = order.product;

            title.setText(product.baseProduct().productName());
            // Total price is quantity times unit cost, e.g. 3 tickets at 250 give 750, formatted
            // by Formatter.formatHuf.
            price.setText(Formatter.formatHuf(BigDecimal.valueOf(order.quantity.intValue())
                    .multiply(product.baseProduct().costInfo())));

            hideProgress();
            showContent();

            // Chosen only after the content is shown, because the typed-MPIN branch opens the
            // keyboard on the visible editor.
            promptMpinOrBiometric();
        }
    }

    private void promptMpinOrBiometric() {
        // Set to true before the checks, so if either biometric check throws, handleError runs and
        // the screen stays in typed-MPIN mode.
        mpinRequired = true;
        try {
            if (biometricHelper.isKeyValid() && biometricHelper.canAuthenticate()) {
                mpinInput.setVisibility(View.GONE);
                mpinRequired = false;
            } else {
                KeyboardUtils.showKeyboard(mpinEditor.getContext());
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Opens the biometric dialog without an explicit confirm step, with its negative button
     * labelled for MPIN use. A hash delivered through onDataReady goes straight to purchase.
     * Cancelling, or the two recognised exception types, switch to typed entry. Any other error is
     * only logged and leaves the mode unchanged.
     */
    public final void startBiometricAuth() {
        try {
            BiometricPrompt.PromptInfo dialogInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.use_biometric_to_confirm_title))
                    .setSubtitle(getString(R.string.use_biometric_to_confirm_payment_summary))
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(getString(R.string.use_mpin))
                    .build();

            biometricHelper.authenticate(this, dialogInfo, new BiometricHelper.AuthCallback() {
                @Override
                public void onSuccess() {
                    // the "use PIN" button is reported through onCancelled, the MPIN hash through onDataReady
                }

                @Override
                public void onDataReady(byte[] result) {
                    purchase(new MPinHash(result));
                }

                @Override
                public void onCancelled() {
                    showMpinEntry();
                }

                @Override
                public void onError(Exception e) {
                    getLogger().error("fingerprint", e);
                    // The encryption failure shows a generic error text, while the authentication
                    // error shows the string carried by the exception. Both then fall back to
                    // typed entry.
                    if (e instanceof MPinEncryptionFailedException) {
                        if (getActivity() != null) {
                            AlertDialogFragment
                                    .newInstance(null,
                                            getString(R.string.error))
                                    .show(getActivity().getSupportFragmentManager(), null);
                        }
                        showMpinEntry();
                    } else if (e instanceof BiometricAuthenticationErrorException) {
                        if (getActivity() != null) {
                        AlertDialogFragment
                                .newInstance(null,
                                        ((BiometricAuthenticationErrorException) e).getErrorString())
                                .show(getActivity().getSupportFragmentManager(), null);
                        }
                        showMpinEntry();
                    }
                }
            });
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Reveals the MPIN field and sets the flag so the next buy click validates typed input instead
     * of reopening the prompt.
     */
    private void showMpinEntry() {
        mpinInput.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(mpinEditor.getContext());
        mpinRequired = true;
    }

    public final void purchase(MPin mpin) {
        // The editor is emptied before the request, so a retry after a wrong MPIN starts from a
        // blank field.
        clearMpinEditor();

        // Results come back on the main thread: the success dialog and the progress are views.
        addSubscription(purchaseService.purchaseTicket(getOrderArgument(), mpin)
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress(this))
                .doOnSubscribe(this::disableBuyButton)
                .doOnNext(this::onPurchaseUpdate)
                .subscribe(this::handlePurchaseSuccess, this::handlePurchaseError));
    }

    private void clearMpinEditor() {
        // purchase can also be reached from the biometric callback, so the clear is skipped when
        // the fragment currently has no view.
        if (getView() != null) {
            mpinEditor.setText(null);
        }
    }

    public final void disableBuyButton() {
        buyTicketAction.setEnabled(false);
    }

    /**
     * Runs through doOnNext before the subscriber, so progress is already hidden when
     * handlePurchaseSuccess receives the same item.
     */
    public final void onPurchaseUpdate(PurchasedProduct p) {
        hideProgress();
    }

    public final void handlePurchaseSuccess(PurchasedProduct p) {
        if (getActivity() != null) {
            AlertDialogFragment dialog = AlertDialogFragment
                    .newInstance(null, getString(R.string.tickets_success_purchase));
            // Not cancelable, so the only way out is the positive button, which dismisses and
            // navigates back.
            dialog.setCancelable(false);
            dialog.setPositiveListener(() -> dismissSuccessDialog(dialog));
            dialog.show(getActivity().getSupportFragmentManager(), null);
        }

        // add ticket purchase to calendar
        try {
            TicketCalendarHelper.addExpiryEvent(getContext(), p);
        } catch (ActivityNotFoundException ane) {
            Toast.makeText(getContext(), R.string.no_app_supports_calendar_event, Toast.LENGTH_SHORT).show();
        }

        try {
            TicketCalendarHelper.addReminderEvent(getContext(), p);
        } catch (ActivityNotFoundException ane) {
            Toast.makeText(getContext(), R.string.no_app_supports_reminder, Toast.LENGTH_SHORT).show();
        }
    }

    public final void handlePurchaseError(Throwable t) {
        // A wrong MPIN keeps the user here for another try. Every other failure leaves the screen.
        // In both cases the base handleError still runs afterwards.
        if (t instanceof MsSrvWrongMpinException) {
            // the request disabled the button: enabled again for the retry
            buyTicketAction.setEnabled(true);
            KeyboardUtils.showKeyboard(mpinEditor.getContext());
        } else {
            // In other error cases go back to previous screen
            goBack();
        }

        super.handleError(t);
    }

    public final PurchaseOrder getOrderArgument() {
        // Returns null when the fragment has no arguments. Otherwise the stored value is cast to
        // PurchaseOrder.
        return getArguments() != null ? (PurchaseOrder) getArguments().getSerializable(ORDER_KEY) : null;
    }

    /**
     * Dismisses first, then leaves the screen through the navigator.
     */
    public final void dismissSuccessDialog(AlertDialogFragment d) {
        d.dismiss();
        navigator.navigateBack();
    }

    /**
     * The only place that stores the order under ORDER_KEY for getOrderArgument.
     */
    public static Fragment newInstance(PurchaseOrder order) {
        Bundle args = new Bundle();
        args.putSerializable(ORDER_KEY, order);
        Fragment fragment = new TicketBuyMPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Logger getLogger() {
        return LOG;
    }

    /**
     * Static forwarders to instance members; showProgress is the one passed to doOnSubscribe in
     * purchase.
     */
    public static void requestMpinEntry(TicketBuyMPinFragment ticketBuyMPinFragment) {
        ticketBuyMPinFragment.showMpinEntry();
    }

    public static void submitMpin(TicketBuyMPinFragment ticketBuyMPinFragment, MPin mPin) {
        ticketBuyMPinFragment.purchase(mPin);
    }

    public static void showProgress(TicketBuyMPinFragment ticketBuyMPinFragment) {
        ticketBuyMPinFragment.showProgress();
    }
}
