/*
 * Stores the ticket-type TextView of a list row into its holder and clears it on unbind. Calling
 * unbind more than once throws.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class TicketAndPassTypesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how repeat calls are detected.
   */
  public TicketAndPassTypesListAdapter.ViewHolder viewHolder;

  @Keep
  public TicketAndPassTypesListAdapter$ViewHolder_ViewBinding(
      TicketAndPassTypesListAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // Throws with the field name if the row has no TextView with this id.
    viewHolder.ticketType = Utils.findRequiredViewAsType(view, R.id.ticket_type, "field 'ticketType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAndPassTypesListAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // Guards against a double unbind; the holder's field stays as it is when this throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.ticketType = null;
  }
}
