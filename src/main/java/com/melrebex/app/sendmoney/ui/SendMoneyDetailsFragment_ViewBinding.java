/*
 * Binds the details fragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id under the given root view. Optional lookups leave a field null when
 * its view is absent, while the progress view and the approve button are required. unbind drops
 * the fragment reference before nulling the fields, so a second call finds it null and throws.
 */
package com.melrebex.app.sendmoney.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class SendMoneyDetailsFragment_ViewBinding implements Unbinder {
  public SendMoneyDetailsFragment fragment;

  @Keep
  public SendMoneyDetailsFragment_ViewBinding(SendMoneyDetailsFragment fragment, View source) {
    this.fragment = fragment;

    // Optional lookups still check the view's class and fail if the found view has another type.
    fragment.contentView = Utils.findOptionalViewAsType(source, R.id.send_money_details_content_view, "field 'contentView'", ScrollView.class);
    fragment.amountView = Utils.findOptionalViewAsType(source, R.id.send_money_transaction_data_amount, "field 'amountView'", TextView.class);
    fragment.statusView = Utils.findOptionalViewAsType(source, R.id.send_money_transaction_data_status, "field 'statusView'", TextView.class);
    fragment.statusImage = Utils.findOptionalViewAsType(source, R.id.send_money_transaction_data_status_image, "field 'statusImage'", ImageView.class);
    // Required lookups fail, naming the field in the message, when the view is missing.
    fragment.progressView = Utils.findRequiredView(source, R.id.send_money_details_progress_view, "field 'progressView'");
    fragment.sendMoneyDetailsContainer = Utils.findOptionalViewAsType(source, R.id.send_money_details_container, "field 'sendMoneyDetailsContainer'", ViewGroup.class);
    fragment.approve3DS = Utils.findRequiredView(source, R.id.action_approve_3ds, "field 'approve3DS'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneyDetailsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.contentView = null;
    fragment.amountView = null;
    fragment.statusView = null;
    fragment.statusImage = null;
    fragment.progressView = null;
    fragment.sendMoneyDetailsContainer = null;
    fragment.approve3DS = null;
  }
}
