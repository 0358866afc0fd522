/*
 * Shows purchased tickets as RecyclerView pages, picking one of two page layouts from each
 * ticket's validity and filling it through TicketUtils. setItems copies the tickets into the
 * adapter's own list and redraws every page. getItemViewType picks the layout, onCreateViewHolder
 * inflates it and onBindViewHolder fills the texts, images and click handlers. Clicks on a page's
 * buttons, and the holders' take-over action, go to whichever Listener is set at click time, so
 * clicks before setListener are dropped.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.ui.viewholders.BaseTicketViewHolder;
import com.melrebex.app.etickets.ui.viewholders.NotValidTicketViewHolder;
import com.melrebex.app.etickets.ui.viewholders.ValidTicketViewHolder;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket landing's pages: one page per purchased ticket, a valid (or suspended) ticket on the
 * valid page, every other one on the not-valid page. The page's buttons are handed to the listener.
 */
public class TicketsPagerAdapter extends RecyclerView.Adapter<BaseTicketViewHolder> {

    /**
     * View types that getItemViewType returns and onCreateViewHolder reads back: a Valid or
     * Suspended ticket gets 0, and any other validity, null included, gets 1.
     */
    public static final int TYPE_VALID = 0;
    public static final int TYPE_NOT_VALID = 1;

    /** What the ticket pages' buttons ask for. */
    public interface Listener {
        void onDetailsRequested(int position, PurchasedProduct product);

        void onActionRequested(int position, PurchasedProduct product);

        void onActionsMenuRequested(int position, PurchasedProduct product);

        /** Takes the ticket over to this device. */
        void onPurchaseRequested(PurchasedProduct product);
    }

    /** The view holders' own action: a ticket bought on another device is taken over to this one. */
    public interface TicketActionListener {
        void onAssignToThisDevice(PurchasedProduct product);
    }

    /**
     * Serves as the context for TicketUtils image loading and, when it is an Activity, as the
     * activity handed to valid-ticket pages.
     */
    public final Navigator navigator;
    public final List<PurchasedProduct> items = new ArrayList<>();
    public Listener listener;
    /** Handed to the pages: taking a ticket over to this device is the listener's onPurchaseRequested. */
    public final TicketActionListener actionListener = product -> {
        if (listener != null) {
            listener.onPurchaseRequested(product);
        }
    };

    public TicketsPagerAdapter(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** null clears the pages. */
    public void setItems(List<PurchasedProduct> products) {
        // The list is cleared and refilled in place because the field is final; the caller's list
        // is copied, so later changes to it show only after another setItems call.
        items.clear();
        if (products != null) {
            items.addAll(products);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TicketValidity validity = items.get(position).ticketValidity();
        // Suspended tickets share the valid layout, so they also get the metro stations button
        // handler in onBindViewHolder.
        return validity == TicketValidity.Valid || validity == TicketValidity.Suspended ? TYPE_VALID : TYPE_NOT_VALID;
    }

    @Override
    public BaseTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_VALID) {
            View view = inflater.inflate(R.layout.ticket_valid_page, parent, false);
            // A navigator that is not an Activity gives the valid page a null activity.
            return new ValidTicketViewHolder(navigator instanceof Activity ? (Activity) navigator : null, view, actionListener);
        }
        return new NotValidTicketViewHolder(inflater.inflate(R.layout.ticket_not_valid_page, parent, false), actionListener);
    }

    @Override
    public void onBindViewHolder(BaseTicketViewHolder holder, int position) {
        PurchasedProduct product = items.get(position);
        holder.title.setText(product.baseProduct().productName());
        TicketUtils.loadPictogram(navigator, holder.ticketLogo, product.baseProduct().productId());
        TicketUtils.loadLogo(navigator, holder.companyLogo, product.baseProduct().ownerId());
        holder.statusText.setText(TicketUtils.getStatusText(product, false));
        holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), TicketUtils.getStatusColor(product)));
        holder.statusImage.setImageResource(TicketUtils.getTicketStatusIcon(product));
        holder.ticketAction.setText(TicketUtils.getDefaultActionText(product));
        // Position and product are fixed when the page is bound; only the listener is read at
        // click time.
        holder.ticketAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActionRequested(position, product);
            }
        });
        holder.detailsAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailsRequested(position, product);
            }
        });
        // Only valid-layout holders have the metro stations button, so not-valid pages get no
        // third handler.
        if (holder instanceof ValidTicketViewHolder) {
            ((ValidTicketViewHolder) holder).metroStationsAction.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onActionsMenuRequested(position, product);
                }
            });
        }
        holder.bind(product);
    }

}
