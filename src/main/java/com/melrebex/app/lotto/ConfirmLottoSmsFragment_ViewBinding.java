/*
 * Looks up the three summary TextViews of ConfirmLottoSmsFragment by id in the inflated dialog
 * view and assigns them to its fields, then nulls them again on unbind. findRequiredViewAsType
 * fails when a view is missing or has the wrong type, and the quoted field name is used in that
 * error.
 */
package com.melrebex.app.lotto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ConfirmLottoSmsFragment_ViewBinding implements Unbinder {
  public ConfirmLottoSmsFragment target;

  @UiThread
  public ConfirmLottoSmsFragment_ViewBinding(ConfirmLottoSmsFragment target, View source) {
    this.target = target;

    target.lottoType = Utils.findRequiredViewAsType(source, R.id.lotto_type, "field 'lottoType'", TextView.class);
    target.lottoWeeks = Utils.findRequiredViewAsType(source, R.id.lotto_weeks, "field 'lottoWeeks'", TextView.class);
    target.lottoNumbers = Utils.findRequiredViewAsType(source, R.id.lotto_numbers, "field 'lottoNumbers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLottoSmsFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottoType = null;
    target.lottoWeeks = null;
    target.lottoNumbers = null;
  }
}
