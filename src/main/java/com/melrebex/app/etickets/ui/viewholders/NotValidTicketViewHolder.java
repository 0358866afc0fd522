/*
 * Fills a purchased-ticket row whose ticket is not currently usable, choosing what to show from
 * who owns the ticket and its validity state. If this device owns the ticket, the row hides the
 * other-device layer and may show a validation notice, or hide the ticket action and show the
 * start date for a not-yet-valid ticket. Otherwise the row shows the other-device layer with an
 * assign action wired to the TicketActionListener, plus the remaining device-change count when one
 * is known.
 */
package com.melrebex.app.etickets.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.TicketsPagerAdapter;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketUtils;

public class NotValidTicketViewHolder extends BaseTicketViewHolder {
    /**
     * Must be non-null; onAssignClicked calls it without a check.
     */
    public final TicketsPagerAdapter.TicketActionListener listener;

    @BindView(R.id.available_device_changes_text) TextView availableDeviceChangesText;
    @BindView(R.id.ticket_validation_notice) View ticketValidationNotice;
    @BindView(R.id.validity_start) TextView validityStart;
    @BindView(R.id.validity_start_label) View validityStartLabel;
    @BindView(R.id.not_this_device_layer) View notThisDeviceLayer;

    @BindView(R.id.action_assign_to_this_device) View actionAssignToThisDevice;

    public NotValidTicketViewHolder(View itemView, TicketsPagerAdapter.TicketActionListener listener) {
        super(itemView);

        this.listener = listener;

        ButterKnife.bind(this, itemView);
    }

    /**
     * Invoked only from the assign view's click listener set in bind.
     */
    public final void onAssignClicked(PurchasedProduct product, View v) {
        listener.onAssignToThisDevice(product);
    }

    @Override
    public void bind(PurchasedProduct product) {
        super.bind(product);

        // Ownership is checked first because it decides which group of views is relevant at all.
        if (TicketUtils.isOwnedByThisDevice(product)) {
            notThisDeviceLayer.setVisibility(View.GONE);

            // Only StartOnValidation shows the notice; every other state, including null, hides
            // it.
            if (product.ticketValidity() == TicketValidity.StartOnValidation) {
                ticketValidationNotice.setVisibility(View.VISIBLE);
            } else {
                ticketValidationNotice.setVisibility(View.GONE);
            }

            // A future-valid ticket has no usable ticket action yet, so the row shows when
            // validity begins instead.
            if (product.ticketValidity() == TicketValidity.FutureValid) {
                ticketAction.setVisibility(View.GONE);

                validityStartLabel.setVisibility(View.VISIBLE);
                validityStart.setVisibility(View.VISIBLE);
                // validityStart is formatted through Formatter.formatDate with this row's context.
                validityStart.setText(Formatter.formatDate(itemView.getContext(), product.validityStart()));
            } else {
                ticketAction.setVisibility(View.VISIBLE);

                validityStartLabel.setVisibility(View.GONE);
                validityStart.setVisibility(View.GONE);
            }
        } else {
            // For a ticket owned elsewhere, both the ticket action and the validation notice are
            // hidden regardless of validity.
            notThisDeviceLayer.setVisibility(View.VISIBLE);
            ticketAction.setVisibility(View.GONE);
            ticketValidationNotice.setVisibility(View.GONE);

            // The click listener is set again on every bind, so a recycled row assigns the product
            // it now shows.
            actionAssignToThisDevice.setOnClickListener(v -> onAssignClicked(product, v));

            // Null or negative hides the count, while zero still shows it. For example, a value of
            // 2 is passed as the only format argument into the device-changes string resource.
            if (product.remainingDeviceChange() != null && product.remainingDeviceChange() >= 0) {
                availableDeviceChangesText.setVisibility(View.VISIBLE);
                availableDeviceChangesText.setText(String.format(itemView.getContext().getString(R.string.tickets_available_device_changes), product.remainingDeviceChange()));
            } else {
                availableDeviceChangesText.setVisibility(View.GONE);
            }
        }
    }
}
