/*
 * Extends the shared ticket-row binding with the six extra views of NotValidTicketViewHolder. The
 * base constructor binds the shared views first and this one adds the rest. unbind() clears the
 * extra fields and then delegates, so both parts are released in reverse order.
 */
package com.melrebex.app.etickets.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;

public class NotValidTicketViewHolder_ViewBinding extends BaseTicketViewHolder_ViewBinding {
    /**
     * Kept separately from the base class's target so that this class's unbind() has its own bound
     * flag.
     */
    public NotValidTicketViewHolder notValidTarget;

    @UiThread
    public NotValidTicketViewHolder_ViewBinding(NotValidTicketViewHolder notValidTarget, View source) {
        // Binds the shared views first, so a layout missing a shared id fails before any extra
        // view is looked up.
        super(notValidTarget, source);

        this.notValidTarget = notValidTarget;

        notValidTarget.ticketValidationNotice = Utils.findRequiredView(source, R.id.ticket_validation_notice, "field 'ticketValidationNotice'");
        notValidTarget.validityStartLabel = Utils.findRequiredView(source, R.id.validity_start_label, "field 'validityStartLabel'");
        notValidTarget.validityStart = Utils.findRequiredViewAsType(source, R.id.validity_start, "field 'validityStart'", TextView.class);
        notValidTarget.notThisDeviceLayer = Utils.findRequiredView(source, R.id.not_this_device_layer, "field 'notThisDeviceLayer'");
        notValidTarget.actionAssignToThisDevice = Utils.findRequiredView(source, R.id.action_assign_to_this_device, "field 'actionAssignToThisDevice'");
        notValidTarget.availableDeviceChangesText = Utils.findRequiredViewAsType(source, R.id.available_device_changes_text, "field 'availableDeviceChangesText'", TextView.class);
    }

    @Override
    public void unbind() {
        NotValidTicketViewHolder notValidTarget = this.notValidTarget;
        // Only this class's own reference is checked here; the base guard runs later inside
        // super.unbind().
        if (notValidTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a repeated call fails at the guard above.
        this.notValidTarget = null;

        notValidTarget.ticketValidationNotice = null;
        notValidTarget.validityStartLabel = null;
        notValidTarget.validityStart = null;
        notValidTarget.notThisDeviceLayer = null;
        notValidTarget.actionAssignToThisDevice = null;
        notValidTarget.availableDeviceChangesText = null;

        // The base fields are released last, mirroring the constructor's order.
        super.unbind();
    }
}
