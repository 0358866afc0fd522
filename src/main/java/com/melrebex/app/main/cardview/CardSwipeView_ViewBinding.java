/*
 * Connects CardSwipeView's three view fields to the children with matching ids and clears them
 * again in unbind. The one-argument constructor searches the view's own hierarchy.
 */
package com.melrebex.app.main.cardview;

import android.view.View;

import butterknife.Unbinder;

import com.melrebex.app.widget.bankcard.BankCardView;
import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class CardSwipeView_ViewBinding implements Unbinder {
  public CardSwipeView target;

  @UiThread
  public CardSwipeView_ViewBinding(CardSwipeView target) {
    this(target, target);
  }

  @UiThread
  public CardSwipeView_ViewBinding(CardSwipeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source hierarchy, so a layout without one
    // of these views fails at bind time rather than on first use.
    target.detailsView = Utils.findRequiredView(source, R.id.card_view_details, "field 'detailsView'");
    target.bankCardView = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCardView'", BankCardView.class);
    target.addBankCardView = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSwipeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.detailsView = null;
    target.bankCardView = null;
    target.addBankCardView = null;
  }
}
