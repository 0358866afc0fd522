/*
 * Confirms the return of a purchased ticket, authorised either by a typed MPIN or by a biometric
 * prompt that yields a stored MPIN hash. The product travels in the arguments bundle under
 * PRODUCT_KEY, which newInstance fills. When the view is created, onViewCreated shows the product,
 * and prepareMpinInput sets mpinRequired, the flag that decides which path returnTicket takes on
 * each tap. Both paths end in returnTicketWithMpin, which sends the request through returnService;
 * success shows a dialog that cannot be cancelled and navigates back, and failure goes through
 * handleReturnError. The window uses resize mode for the keyboard from onCreate, and onPause
 * switches it to pan.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationErrorException;
import com.melrebex.app.biometric.exceptions.MPinEncryptionFailedException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinHash;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.KeyboardUtils;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.FormInputs;
import com.talrimex.telenormywallet.TicketReturnService;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.Navigator;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.EditorActionListener;
import com.talrimex.telenormywallet.BiometricHelper;

@AndroidEntryPoint
public class TicketReturnMPinFragment extends TicketReturnMPinFragmentBase {

  /**
   * Used only to log biometric errors, under the "fingerprint" tag.
   */
  public static final Logger logger = Logger.forClass(TicketReturnMPinFragment.class);

  // static fields

  public static final String PRODUCT_KEY = "PRODUCT";

  // fields

  public boolean mpinRequired;

  /**
   * Supplies both the availability checks used in prepareMpinInput and the prompt used in
   * authenticateWithBiometric.
   */
  @Inject
  public BiometricHelper biometricHelper;

  @BindView(butterknife.R.id.title)
  TextView title;

  @BindView(R.id.price)
  TextView price;

  @BindView(R.id.editor_mpin)
  EditText mpinEditor;

  @BindView(R.id.mpin_input)
  View mpinInput;

  @BindView(R.id.action_return_ticket)
  View returnTicketAction;

  @Inject
  public TicketReturnService returnService;

  @Inject
    public Navigator navigator;

  /**
   * The view check keeps this from writing to the editor once the view is gone, for example when
   * it is called after the view has been destroyed.
   */
  private void clearMpinEditor() {
    if (getView() != null) {
      mpinEditor.setText(null);
    }
  }

  private void disableReturnAction() {
    returnTicketAction.setEnabled(false);
  }

  /**
   * Returns null when the fragment has no arguments; otherwise it reads the Serializable product
   * stored by newInstance.
   */
  private PurchasedProduct getPurchasedProduct() {
    return getArguments() != null ? (PurchasedProduct) getArguments().getSerializable(PRODUCT_KEY) : null;
  }

  private void prepareMpinInput() {
    // The flag is set before the checks, so if either check throws, the screen still expects a
    // typed MPIN while handleError reports the failure.
    mpinRequired = true;
    try {
      // biometric confirmation replaces the MPIN field when available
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
   * The product must already be in the arguments here. The progress indicator is hidden before the
   * input mode is chosen.
   */
  private void showProductDetails() {
    final PurchasedProduct product = getPurchasedProduct();
    title.setText(product.baseProduct().productName());
    price.setText(Formatter.formatHuf(product.baseProduct().costInfo()));
    hideProgress();
    prepareMpinInput();
  }

  /**
   * After a wrong MPIN the keyboard reopens for a retry, and any other error hides it. In both
   * cases the button disabled at subscribe is enabled again, so the user can resubmit.
   */
  private void handleReturnError(Throwable t) {
    if (t instanceof MsSrvWrongMpinException) {
      KeyboardUtils.showKeyboard(mpinEditor.getContext());
    } else {
      KeyboardUtils.hideKeyboard(mpinEditor.getContext());
    }
    returnTicketAction.setEnabled(true);
    super.handleError(t);
  }

  private void authenticateWithBiometric() {
    try {
      // The negative button is labelled to switch to MPIN entry. setConfirmationRequired(false)
      // lets passive biometrics finish without an extra confirm tap.
      final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.use_biometric_to_confirm_title))
          .setSubtitle(getString(R.string.use_biometric_to_confirm_return_summary)).setConfirmationRequired(false).setNegativeButtonText(getString(R.string.use_mpin)).build();

      biometricHelper.authenticate(this, promptInfo, new BiometricHelper.AuthCallback() {
        @Override
        public void onCancelled() {
          // Cancelling falls back to the MPIN field and sets mpinRequired, so the next tap
          // validates typed input instead of prompting again.
          showMpinEntry();
        }

        @Override
        public void onDataReady(final byte[] mpinHash) {
          // The decrypted hash is wrapped as MPinHash, and the typed path uses MPinPlain.
          // returnTicketWithMpin accepts either because both are passed as MPin.
          returnTicketWithMpin(new MPinHash(mpinHash));
        }

        @Override
        public void onSuccess() {
          // the "use PIN" button is reported through onCancelled, the MPIN hash through onDataReady
        }

        @Override
        public void onError(final Exception e) {
          // Both exception types handled below show a dialog when the fragment is attached and
          // then fall back to MPIN entry. An exception of any other type is only logged.
          logger.log("fingerprint", e);
          if (e instanceof MPinEncryptionFailedException) {
            // The callback can arrive after the fragment has left its activity, so the dialog is
            // shown only while an activity exists.
            if (getActivity() != null) {
              final AlertDialogFragment dialog = AlertDialogFragment.newInstance(null, getString(R.string.error));
              dialog.show(getActivity().getSupportFragmentManager(), null);
            }
            showMpinEntry();
          } else if (e instanceof BiometricAuthenticationErrorException) {
            if (getActivity() != null) {
              final AlertDialogFragment dialog = AlertDialogFragment.newInstance(null,
                  ((BiometricAuthenticationErrorException) e).getErrorString());
              dialog.show(getActivity().getSupportFragmentManager(), null);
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
   * Reverses what prepareMpinInput did when biometrics were available: it shows the field, raises
   * the keyboard and requires the MPIN again.
   */
  private void showMpinEntry() {
    mpinInput.setVisibility(View.VISIBLE);
    KeyboardUtils.showKeyboard(mpinEditor.getContext());
    mpinRequired = true;
  }

  // overriden methods

  @Override
  public int getLayoutId() {
    return R.layout.fragment_tickets_return_confirmation;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.tickets_action_return);

    if (getActivity() != null) {
      // Resize mode lets the layout shrink above the keyboard while the MPIN field is in use.
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (getActivity() != null) {
      // Pan mode is set again when the screen pauses, so the resize mode does not stay on for
      // screens shown later in the same activity.
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mpinEditor.setOnEditorActionListener(new EditorActionListener(returnTicketAction));

    // The listener is attached before the product is shown, so the editor is ready by the time
    // prepareMpinInput may open the keyboard.
    showProductDetails();
  }

  /**
   * The click reaches this method through the debouncing listener set up in the view binding
   * class.
   */
  @OnClick({ R.id.action_return_ticket })
  public void returnTicket(View button) {
    if (mpinRequired) {
      // The minimum length comes from an integer resource. A null result means validation failed,
      // and nothing is sent.
      final String mpin = FormInputs.inputFor(mpinEditor).setMinLength(getResources().getInteger(R.integer.mpin_min_length)).validateStrict();
      if (mpin == null) {
        return;
      }
      Formatter.hideKeyboard(button);
      returnTicketWithMpin(new MPinPlain(mpin));
    } else {
      // Each tap opens a new prompt, and the outcome arrives later in the callback rather than as
      // a return value.
      authenticateWithBiometric();
    }
  }

  /**
   * This method is the single entry point for both authorisation paths. The typed MPIN is cleared
   * from the editor before the request is built.
   */
  public final void returnTicketWithMpin(MPin mpin) {
    clearMpinEditor();
    // The button is disabled when the request subscribes and is re-enabled only on failure, so
    // each screen instance submits once per success path.
    addSubscription(returnService.returnTicket(getPurchasedProduct(), mpin).compose(completableSchedulers())
        .doOnSubscribe(subscription -> showProgress()).doOnSubscribe(subscription -> disableReturnAction()).doOnTerminate(() -> hideProgress())
        .subscribe(() ->
            {
              // The success dialog appears only while the fragment is attached. When it does not,
              // nothing navigates back.
              if (getActivity() != null) {
                final AlertDialogFragment dialog = AlertDialogFragment.newInstance(null, getString(R.string.tickets_success_return));
                // Because the dialog cannot be cancelled, the screen can be left only through the
                // positive button, which dismisses the dialog and then calls navigateBack.
                dialog.setCancelable(false);
                dialog.setPositiveListener(() -> {dialog.dismiss(); navigator.navigateBack();});
                dialog.show(getActivity().getSupportFragmentManager(), null);
              }
            },
            this::handleReturnError));
  }

  /**
   * The product is stored under PRODUCT_KEY, which getPurchasedProduct reads back. Creating the
   * fragment any other way leaves it without a product.
   */
  public static Fragment newInstance(PurchasedProduct product) {
    final Bundle arguments = new Bundle();
    arguments.putSerializable(PRODUCT_KEY, product);
    final Fragment fragment = new TicketReturnMPinFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

}
