/*
 * Finds the company logo, ticket logo, ticket name and ticket price views in a rebuy-ticket row
 * and assigns them to the holder's public fields. Unbind nulls all four and can run only once per
 * binding.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class RebuyTicketsListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public RebuyTicketsListAdapter.TicketViewHolder viewHolder;

  @Keep
  public RebuyTicketsListAdapter$TicketViewHolder_ViewBinding(
      RebuyTicketsListAdapter.TicketViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // Each lookup throws, naming its field, if the row lacks the id or the view has a different
    // type. All four views therefore have to exist in the row layout.
    viewHolder.companyLogo = Utils.findRequiredViewAsType(view, R.id.company_logo, "field 'companyLogo'", ImageView.class);
    viewHolder.ticketLogo = Utils.findRequiredViewAsType(view, R.id.ticket_logo, "field 'ticketLogo'", ImageView.class);
    viewHolder.ticketName = Utils.findRequiredViewAsType(view, R.id.ticket_name, "field 'ticketName'", TextView.class);
    viewHolder.ticketPrice = Utils.findRequiredViewAsType(view, R.id.ticket_price, "field 'ticketPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebuyTicketsListAdapter.TicketViewHolder viewHolder = this.viewHolder;
    // A repeated unbind throws here, before any field is touched.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding reference is dropped before the fields are cleared, so a failure below still
    // leaves the binding marked as cleared.
    this.viewHolder = null;
    viewHolder.companyLogo = null;
    viewHolder.ticketLogo = null;
    viewHolder.ticketName = null;
    viewHolder.ticketPrice = null;
  }
}
