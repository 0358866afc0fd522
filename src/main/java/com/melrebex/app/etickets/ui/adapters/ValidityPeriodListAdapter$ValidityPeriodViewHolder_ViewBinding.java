/*
 * Attaches the title and text views of a validity-period row to a ValidityPeriodViewHolder and
 * clears them on unbind(), which may run only once.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ValidityPeriodListAdapter$ValidityPeriodViewHolder_ViewBinding implements Unbinder {
    public ValidityPeriodListAdapter.ValidityPeriodViewHolder target;

    @UiThread
    public ValidityPeriodListAdapter$ValidityPeriodViewHolder_ViewBinding(ValidityPeriodListAdapter.ValidityPeriodViewHolder target, View source) {
        this.target = target;

        // Both ids come from butterknife.R, matching the ids declared on the holder's fields.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidityPeriodListAdapter.ValidityPeriodViewHolder target = this.target;
        // Reached on a second unbind(), since the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.title = null;
        target.text = null;
    }
}
