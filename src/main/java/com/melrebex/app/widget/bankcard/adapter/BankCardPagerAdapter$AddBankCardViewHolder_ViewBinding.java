/*
 * Looks up the single add-card view in the inflated layout and stores it on the add-card view
 * holder, then clears it again on unbind.
 */
package com.melrebex.app.widget.bankcard.adapter;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class BankCardPagerAdapter$AddBankCardViewHolder_ViewBinding implements Unbinder {
  public BankCardPagerAdapter.AddBankCardViewHolder target;

  @Keep
  public BankCardPagerAdapter$AddBankCardViewHolder_ViewBinding(BankCardPagerAdapter.AddBankCardViewHolder target,
      View source) {
    this.target = target;

    target.addBankCardView = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardPagerAdapter.AddBankCardViewHolder target = this.target;
    // Clearing the target before the fields means only the first unbind succeeds, and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBankCardView = null;
  }
}
