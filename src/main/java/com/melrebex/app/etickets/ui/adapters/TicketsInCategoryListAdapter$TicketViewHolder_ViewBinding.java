/*
 * Attaches the six child views of a ticket-list row to a
 * TicketsInCategoryListAdapter.TicketViewHolder and detaches them again. The constructor looks
 * each view up by id inside the row and assigns it straight to the holder's fields. unbind() nulls
 * those same fields and may be called only once.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TicketsInCategoryListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). It doubles as the "still bound" flag checked
     * at the start of unbind().
     */
    public TicketsInCategoryListAdapter.TicketViewHolder target;

    @UiThread
    public TicketsInCategoryListAdapter$TicketViewHolder_ViewBinding(TicketsInCategoryListAdapter.TicketViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing from the inflated row.
        // The quoted field name is the text used in that failure.
        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", ImageView.class);
        target.ticketLogo = Utils.findRequiredViewAsType(source, R.id.ticket_logo, "field 'ticketLogo'", ImageView.class);
        target.actionDetails = Utils.findRequiredView(source, R.id.action_details, "field 'actionDetails'");
        // The title id comes from butterknife.R, not the app's R, so the row layout must use that
        // id for its title view.
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        target.ticketPrice = Utils.findRequiredViewAsType(source, R.id.ticket_price, "field 'ticketPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketsInCategoryListAdapter.TicketViewHolder target = this.target;
        // A second unbind() call lands here, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is dropped before the fields are cleared, so even a partly finished unbind
        // counts as done.
        this.target = null;

        target.companyLogo = null;
        target.ticketLogo = null;
        target.actionDetails = null;
        target.title = null;
        target.summary = null;
        target.ticketPrice = null;
    }
}
