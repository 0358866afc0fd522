/*
 * Finds the fragment's bound views in the inflated layout by id and assigns them to its fields,
 * then clears them again on unbind. The parent binding handles the base class fields first. Views
 * fetched with findRequiredView must be present or binding throws; the optional lookups leave
 * their field null when the id is missing. The stored target lets unbind check that it runs only
 * once.
 */
package com.melrebex.app.transaction.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrebex.app.views.TopCropImage;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class IMProcessDetailFragment_ViewBinding extends BaseTransaction2BiometricFragment_ViewBinding {

  /**
   * The fragment being bound; set to null by unbind, so a second unbind can be detected.
   */
  public IMProcessDetailFragment target22;

  @Keep
  public IMProcessDetailFragment_ViewBinding(IMProcessDetailFragment target, View source) {
    super(target, source);

    this.target22 = target;

    // Optional lookups return null when the id is missing and cast to the given type when it is
    // found.
    target.headerBackgroundImage = Utils.findOptionalViewAsType(source, R.id.header_image, "field 'headerBackgroundImage'", TopCropImage.class);
    target.headerAmount = Utils.findOptionalViewAsType(source, R.id.amount, "field 'headerAmount'", TextView.class);
    target.headerAmountIcon = Utils.findOptionalViewAsType(source, R.id.amount_icon, "field 'headerAmountIcon'", ImageView.class);
    target.transactionResultState = Utils.findOptionalViewAsType(source, R.id.transaction_result_state, "field 'transactionResultState'", ImageView.class);
    target.btnPay = Utils.findOptionalViewAsType(source, R.id.approve_payment, "field 'btnPay'", TextView.class);
    target.btnApprove3DS = Utils.findOptionalViewAsType(source, R.id.three_ds_approve_payment, "field 'btnApprove3DS'", TextView.class);
    target.bankCardHeaderView = Utils.findOptionalViewAsType(source, R.id.bank_card_selector_header, "field 'bankCardHeaderView'", BankCardHeaderView.class);
    target.detailContainer = Utils.findOptionalViewAsType(source, R.id.details, "field 'detailContainer'", LinearLayout.class);
    target.emailEditor = Utils.findOptionalViewAsType(source, R.id.editor_customer_email, "field 'emailEditor'", EditText.class);
    // Required lookups throw if the id is missing from the layout.
    target.emailInput = Utils.findRequiredView(source, R.id.email_input, "field 'emailInput'");
    target.mpinEditor = Utils.findOptionalViewAsType(source, R.id.editor_mpin, "field 'mpinEditor'", EditText.class);
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", ProgressIndicator.class);
    target.approvalContainer = Utils.findRequiredView(source, R.id.approval, "field 'approvalContainer'");
    target.threeDSApprovalContainer = Utils.findRequiredView(source, R.id.three_ds_approval, "field 'threeDSApprovalContainer'");
    target.content = Utils.findOptionalViewAsType(source, com.google.android.material.R.id.content, "field 'content'", LinearLayout.class);
    target.checkBoxGTC = Utils.findOptionalViewAsType(source, R.id.accept_gtc_and_data_handling, "field 'checkBoxGTC'", CheckBox.class);
    target.emailDivider = Utils.findRequiredView(source, R.id.emailDivider, "field 'emailDivider'");
    target.checkBoxDivider = Utils.findRequiredView(source, R.id.checkBoxDivider, "field 'checkBoxDivider'");
  }

  @Override
  public void unbind() {
    IMProcessDetailFragment target = this.target22;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target22 = null;

    target.headerBackgroundImage = null;
    target.headerAmount = null;
    target.headerAmountIcon = null;
    target.transactionResultState = null;
    target.btnPay = null;
    target.btnApprove3DS = null;
    target.bankCardHeaderView = null;
    target.detailContainer = null;
    target.emailEditor = null;
    target.emailInput = null;
    target.mpinEditor = null;
    target.progress = null;
    target.approvalContainer = null;
    target.threeDSApprovalContainer = null;
    target.content = null;
    target.checkBoxGTC = null;
    target.emailDivider = null;
    target.checkBoxDivider = null;

    super.unbind();
  }
}
