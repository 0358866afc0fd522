/*
 * Binds the landing screen's two lists, their empty views, the provider label and both progress
 * indicators, after the base binding has run. Every lookup is required, so a layout lacking any of
 * these views fails when binding. unbind clears these fields, then lets the base binding clear its
 * own, and throws if called twice.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class BuyTicketsLandingFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
    /**
     * Kept apart from the base binding's target field; each level nulls its own copy.
     */
    public BuyTicketsLandingFragment target;

    @Keep
    public BuyTicketsLandingFragment_ViewBinding(BuyTicketsLandingFragment target, View source) {
        super(target, source);
        this.target = target;

        target.buyAgainItemsList = Utils.findRequiredViewAsType(source, R.id.buy_again_items, "field 'buyAgainItemsList'", RecyclerView.class);
        // The empty views are bound as plain View, with no type check.
        target.buyAgainNoItems = Utils.findRequiredView(source, R.id.buy_again_no_items, "field 'buyAgainNoItems'");
        target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
        target.ticketAndPassTypesList = Utils.findRequiredViewAsType(source, R.id.tickets_and_passes, "field 'ticketAndPassTypesList'", RecyclerView.class);
        target.progressPrevious = Utils.findRequiredViewAsType(source, R.id.progress_previous, "field 'progressPrevious'", ProgressIndicator.class);
        target.progressCategories = Utils.findRequiredViewAsType(source, R.id.progress_categories, "field 'progressCategories'", ProgressIndicator.class);
        target.availableNoItems = Utils.findRequiredView(source, R.id.available_no_items, "field 'availableNoItems'");
    }

    @Override
    public void unbind() {
        BuyTicketsLandingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyAgainItemsList = null;
        target.buyAgainNoItems = null;
        target.providerName = null;
        target.ticketAndPassTypesList = null;
        target.progressPrevious = null;
        target.progressCategories = null;
        target.availableNoItems = null;

        // The base fields for progress and content are cleared only after this level's own fields.
        super.unbind();
    }
}
