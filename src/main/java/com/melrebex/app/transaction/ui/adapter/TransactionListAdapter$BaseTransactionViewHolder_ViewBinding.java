/*
 * Connects the five row views of a transaction list view holder to its fields and later
 * disconnects them. The constructor looks up each view by id in the source row. unbind clears
 * every field and its own target, so a holder can be released only once.
 */
package com.melrebex.app.transaction.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class TransactionListAdapter$BaseTransactionViewHolder_ViewBinding implements Unbinder {
  public TransactionListAdapter.BaseTransactionViewHolder target;

  @UiThread
  public TransactionListAdapter$BaseTransactionViewHolder_ViewBinding(TransactionListAdapter.BaseTransactionViewHolder target,
                                                                   View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the row or the view
    // has another type.
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeView'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", ImageView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListAdapter.BaseTransactionViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeView = null;
    target.statusView = null;
    target.amountView = null;
    target.detailView = null;
    target.dateView = null;
  }
}
