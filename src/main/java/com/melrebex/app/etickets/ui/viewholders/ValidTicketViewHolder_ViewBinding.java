/*
 * Extends the shared ticket-row binding with the four extra views of ValidTicketViewHolder. The
 * shared views are bound first in the constructor and released last in unbind(), which may run
 * only once.
 */
package com.melrebex.app.etickets.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;

public class ValidTicketViewHolder_ViewBinding extends BaseTicketViewHolder_ViewBinding {
    /**
     * Acts as this class's own bound flag, separate from the base class's target.
     */
    public ValidTicketViewHolder validTarget;

    @UiThread
    public ValidTicketViewHolder_ViewBinding(ValidTicketViewHolder validTarget, View source) {
        // The base constructor fills the shared fields before the extra lookups below run.
        super(validTarget, source);

        this.validTarget = validTarget;

        validTarget.notThisDeviceLayer = Utils.findRequiredView(source, R.id.not_this_device_layer, "field 'notThisDeviceLayer'");
        validTarget.actionAssignToThisDevice = Utils.findRequiredView(source, R.id.action_assign_to_this_device, "field 'actionAssignToThisDevice'");
        validTarget.availableDeviceChangesText = Utils.findRequiredViewAsType(source, R.id.available_device_changes_text, "field 'availableDeviceChangesText'", TextView.class);
        validTarget.metroStationsAction = Utils.findRequiredViewAsType(source, R.id.action_metro_stations, "field 'metroStationsAction'", TextView.class);
    }

    @Override
    public void unbind() {
        ValidTicketViewHolder validTarget = this.validTarget;
        if (validTarget == null) {
            // Triggers on a repeated call before any field is touched. The base guard then
            // protects the shared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.validTarget = null;

        validTarget.notThisDeviceLayer = null;
        validTarget.actionAssignToThisDevice = null;
        validTarget.availableDeviceChangesText = null;
        validTarget.metroStationsAction = null;

        // Releases the shared views after the four extra ones, the reverse of the binding order.
        super.unbind();
    }
}
