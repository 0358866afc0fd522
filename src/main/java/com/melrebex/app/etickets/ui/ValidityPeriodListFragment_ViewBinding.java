/*
 * Binds the validity period fragment's RecyclerView: after the base binding runs, the constructor
 * finds the list by id in the source view and stores it in the target field. unbind clears target
 * and that field before delegating to the base.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class ValidityPeriodListFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public ValidityPeriodListFragment target;

  @Keep
  public ValidityPeriodListFragment_ViewBinding(ValidityPeriodListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.ticketValidityPeriodItemsList = Utils.findRequiredViewAsType(source, R.id.ticket_validity_period_items, "field 'ticketValidityPeriodItemsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ValidityPeriodListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketValidityPeriodItemsList = null;

    super.unbind();
  }
}
