/*
 * Binds LandingFragment's three view fields to views looked up by id in the inflated layout and
 * clears them again on unbind. The constructor assigns the fields, failing when a required view is
 * missing or of the wrong type, and unbind nulls the same three fields, so the fragment's null
 * checks rely on it.
 */
package com.melrebex.app.telenor.landing.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class LandingFragment_ViewBinding implements Unbinder {
  public LandingFragment target;

  @Keep
  public LandingFragment_ViewBinding(LandingFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.landing_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.bank_card_header, "field 'mHeaderView'", BankCardHeaderView.class);
    target.mItemListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mItemListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets LandingFragment detect that its views are gone.
    target.swipeRefreshLayout = null;
    target.mHeaderView = null;
    target.mItemListView = null;
  }
}
