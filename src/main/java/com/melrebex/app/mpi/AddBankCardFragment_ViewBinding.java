/*
 * Connects AddBankCardFragment's six input fields and register button to views in the given
 * hierarchy, routes the button's clicks to onRegisterBankCardClicked, and undoes all of this in
 * unbind. Bindings belonging to MpiBiometricsFragment are handled by the parent binding class.
 */
package com.melrebex.app.mpi;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import butterknife.internal.DebouncingOnClickListener;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class AddBankCardFragment_ViewBinding extends MpiBiometricsFragment_ViewBinding {
  public AddBankCardFragment target;

  public View registerBankCardClickView;

  @UiThread
  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, final View source) {
    // The parent binding runs first, so the superclass's fields are set before this class's
    // fields.
    super(target, source);

    this.target = target;

    target.cardNumberView = Utils.findRequiredViewAsType(source, R.id.editor_card_number, "field 'cardNumberView'", TextInputEditText.class);
    target.cardExpiryView = Utils.findRequiredViewAsType(source, R.id.editor_card_expiry, "field 'cardExpiryView'", TextInputEditText.class);
    target.cardHolderNameView = Utils.findRequiredViewAsType(source, R.id.editor_card_holder_name, "field 'cardHolderNameView'", TextInputEditText.class);
    target.cardCvcView = Utils.findRequiredViewAsType(source, R.id.editor_card_cvc, "field 'cardCvcView'", TextInputEditText.class);
    target.mPinView = Utils.findRequiredViewAsType(source, R.id.editor_mpin, "field 'mPinView'", TextInputEditText.class);
    target.customerEmailView = Utils.findRequiredViewAsType(source, R.id.editor_customer_email, "field 'customerEmailView'", TextInputEditText.class);
    View view;
    // The button is looked up once but serves as both a field and a click source. It is also kept
    // in registerBankCardClickView so unbind can detach its listener.
    target.registerBankCardView = view = Utils.findRequiredView(source, R.id.register_bank_card, "field 'registerBankCardView' and method 'onRegisterBankCardClicked'");
    this.registerBankCardClickView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap submits the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onRegisterBankCardClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumberView = null;
    target.cardExpiryView = null;
    target.cardHolderNameView = null;
    target.cardCvcView = null;
    target.mPinView = null;
    target.customerEmailView = null;
    target.registerBankCardView = null;

    this.registerBankCardClickView.setOnClickListener(null);
    this.registerBankCardClickView = null;

    // The parent unbind runs last, after this class's fields and listener have been cleared.
    super.unbind();
  }
}
