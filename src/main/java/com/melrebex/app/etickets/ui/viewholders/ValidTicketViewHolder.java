/*
 * Fills a purchased-ticket row for a ticket in a usable state. A metro-stations action appears
 * only for a valid ticket owned by this device that TicketUtils.isFavoriteSubway accepts for the
 * Activity. A suspended ticket hides both the ticket action and the other-device layer. Otherwise
 * ownership decides between showing the ticket action and showing an assign-to-this-device layer
 * with the remaining device-change count.
 */
package com.melrebex.app.etickets.ui.viewholders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;
import com.talrimex.telenormywallet.TicketsPagerAdapter;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketUtils;

public class ValidTicketViewHolder extends BaseTicketViewHolder {
    public final TicketsPagerAdapter.TicketActionListener listener;
    /**
     * Needed only for the TicketUtils.isFavoriteSubway check in bind.
     */
    public final Activity activity;

    @BindView(R.id.available_device_changes_text) TextView availableDeviceChangesText;
    @BindView(R.id.action_metro_stations) public TextView metroStationsAction;
    @BindView(R.id.not_this_device_layer) View notThisDeviceLayer;
    @BindView(R.id.action_assign_to_this_device) View actionAssignToThisDevice;

    public ValidTicketViewHolder(Activity activity, View itemView, TicketsPagerAdapter.TicketActionListener listener) {
        super(itemView);

        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Requires a non-null listener; it is reached only from the assign view's click listener.
     */
    private void onAssignClicked(PurchasedProduct product, View v) {
        listener.onAssignToThisDevice(product);
    }

    @Override
    public void bind(PurchasedProduct product) {
        super.bind(product);

        // All four conditions must hold. isFavoriteSubway is evaluated last, so it runs only for a
        // valid ticket owned by this device.
        if (product.ticketValidity() != null
                && TicketUtils.isOwnedByThisDevice(product)
                && product.ticketValidity() == TicketValidity.Valid
                && TicketUtils.isFavoriteSubway(activity, product)) {
            metroStationsAction.setVisibility(View.VISIBLE);
        } else {
            metroStationsAction.setVisibility(View.GONE);
        }

        // Suspended wins over ownership: the row shows neither the ticket action nor the assign
        // layer, whichever device owns the ticket.
        if (product.ticketValidity() == TicketValidity.Suspended) {
            notThisDeviceLayer.setVisibility(View.GONE);
            ticketAction.setVisibility(View.GONE);
        } else {
            if (TicketUtils.isOwnedByThisDevice(product)) {
                notThisDeviceLayer.setVisibility(View.GONE);
                ticketAction.setVisibility(View.VISIBLE);
            } else {
                notThisDeviceLayer.setVisibility(View.VISIBLE);
                ticketAction.setVisibility(View.GONE);

                // The listener is set again on every bind so a recycled row assigns its current
                // product.
                actionAssignToThisDevice.setOnClickListener(v -> onAssignClicked(product, v));

                // Null or negative hides the count, while zero still shows it. For example, a
                // value of 1 is passed as the only format argument into the device-changes string
                // resource.
                if (product.remainingDeviceChange() != null
                        && product.remainingDeviceChange() >= 0) {
                    availableDeviceChangesText.setVisibility(View.VISIBLE);
                    availableDeviceChangesText.setText(String.format(itemView.getContext().getString(R.string.tickets_available_device_changes), product.remainingDeviceChange()));
                } else {
                    availableDeviceChangesText.setVisibility(View.GONE);
                }
            }
        }
    }
}
