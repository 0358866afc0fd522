/*
 * Attaches the eight shared ticket-row views to a BaseTicketViewHolder and clears them on
 * unbind(). The subclass bindings extend this class. They call this constructor first so the
 * shared fields are filled before their own, and they call this unbind() last.
 */
package com.melrebex.app.etickets.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Only target marks the bound state here. Subclasses keep their own reference and their own guard.
 */
public class BaseTicketViewHolder_ViewBinding implements Unbinder {
    public BaseTicketViewHolder target;

    @UiThread
    public BaseTicketViewHolder_ViewBinding(BaseTicketViewHolder target, View source) {
        this.target = target;

        // Each lookup also checks the view's type. A layout whose view under one of these ids is
        // not the expected class fails here.
        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", ImageView.class);
        target.ticketLogo = Utils.findRequiredViewAsType(source, R.id.ticket_logo, "field 'ticketLogo'", ImageView.class);
        target.detailsAction = Utils.findRequiredViewAsType(source, R.id.action_details, "field 'detailsAction'", TextView.class);
        target.ticketAction = Utils.findRequiredViewAsType(source, R.id.action_ticket, "field 'ticketAction'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        // The status area must be a LinearLayout, matching the holder's field type.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", LinearLayout.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTicketViewHolder target = this.target;
        // Fails on a second unbind(), including one that reaches here through a subclass's
        // super.unbind().
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the reference first is what makes the guard above trigger on any repeated call.
        this.target = null;

        target.companyLogo = null;
        target.ticketLogo = null;
        target.detailsAction = null;
        target.ticketAction = null;
        target.title = null;
        target.status = null;
        target.statusText = null;
        target.statusImage = null;
    }
}
