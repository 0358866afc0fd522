/*
 * Binds the ticket details screen's seven views on top of the base fragment's bindings, and clears
 * them again on unbind. All seven are required lookups, so a layout missing any of them fails at
 * bind time rather than later through a null field.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class AvailableTicketDetailsFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
    /**
     * Kept apart from the base binding's target field so that each level checks and clears its own
     * reference.
     */
    public AvailableTicketDetailsFragment target;

    @Keep
    public AvailableTicketDetailsFragment_ViewBinding(AvailableTicketDetailsFragment target, View source) {
        // The base constructor runs first, binding the optional progress and content views before
        // this class's own fields.
        super(target, source);
        this.target = target;

        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", ImageView.class);
        target.ticketLogo = Utils.findRequiredViewAsType(source, R.id.ticket_logo, "field 'ticketLogo'", ImageView.class);
        target.shortDescription = Utils.findRequiredViewAsType(source, R.id.short_description, "field 'shortDescription'", TextView.class);
        target.longDescription = Utils.findRequiredViewAsType(source, R.id.long_description, "field 'longDescription'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.actionTicket = Utils.findRequiredViewAsType(source, R.id.action_ticket, "field 'actionTicket'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        AvailableTicketDetailsFragment target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyLogo = null;
        target.ticketLogo = null;
        target.shortDescription = null;
        target.longDescription = null;
        target.price = null;
        target.actionTicket = null;
        target.title = null;

        // This class's fields are cleared before the base ones, reversing the order in which they
        // were bound.
        super.unbind();
    }
}
