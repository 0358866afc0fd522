/*
 * Binds the used tickets list fragment's views: the constructor looks up the RecyclerView and the
 * empty view in the given root and assigns them to the target's fields. unbind nulls them and then
 * lets the base binding clear its own.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class UsedTicketsListFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public UsedTicketsListFragment target;

  @Keep
  public UsedTicketsListFragment_ViewBinding(UsedTicketsListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.usedTicketsList = Utils.findRequiredViewAsType(source, R.id.used_tickets_list, "field 'usedTicketsList'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    UsedTicketsListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usedTicketsList = null;
    target.empty = null;

    super.unbind();
  }
}
