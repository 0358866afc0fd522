/*
 * Finds the bank card page's seven views in the inflated layout and assigns them to the view
 * holder's fields, then nulls them all on unbind. Each lookup is required, so Butter Knife throws
 * an IllegalStateException that carries the quoted field description if an id is absent from the
 * layout. The typed lookups also fail if the view found is not of the given class.
 */
package com.melrebex.app.widget.bankcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melrebex.app.widget.SimpleListView;
import com.melrebex.app.widget.bankcard.BankCardView;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class BankCardPagerAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
  public BankCardPagerAdapter.BankCardViewHolder target;

  @Keep
  public BankCardPagerAdapter$BankCardViewHolder_ViewBinding(BankCardPagerAdapter.BankCardViewHolder target,
      View source) {
    this.target = target;

    target.detailsView = Utils.findRequiredView(source, R.id.card_view_details, "field 'detailsView'");
    // The typed lookup casts the found view to the given class, so a layout that puts a different
    // widget under this id fails here and not later when the holder uses it.
    target.bankCardView = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCardView'", BankCardView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.card_details_history, "field 'history'", TextView.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.card_details_history_button, "field 'historyButton'", ImageView.class);
    target.cardModification = Utils.findRequiredViewAsType(source, R.id.card_details_modify, "field 'cardModification'", ImageView.class);
    target.headerContainer = Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.card_details_transaction_list, "field 'listView'", SimpleListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardPagerAdapter.BankCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes unbind single-use: a second call sees null and throws instead
    // of clearing fields twice.
    this.target = null;

    target.detailsView = null;
    target.bankCardView = null;
    target.history = null;
    target.historyButton = null;
    target.cardModification = null;
    target.headerContainer = null;
    target.listView = null;
  }
}
