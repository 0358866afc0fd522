/*
 * Shows purchased products in RecyclerView rows: setProducts replaces the adapter's own copy and
 * redraws everything, and onBindViewHolder fills each row through TicketUtils and routes its three
 * click targets to the listener.
 */
package com.talrimex.telenormywallet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.ui.viewholders.BaseTicketViewHolder;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The used-tickets list: one row per used ticket with its logos, name and status. A tap on the row
 * or its details button opens the used ticket; its action button ("buy again") the product.
 */
public class UsedTicketsAdapter extends RecyclerView.Adapter<BaseTicketViewHolder> {

    /**
     * Callbacks for row taps; each receives the adapter position as it was at bind time and the
     * product shown there.
     */
    public interface Listener {
        void onDetailsClick(int position, PurchasedProduct product);

        void onItemClick(int position, PurchasedProduct product);
    }

    public final Navigator navigator;
    /**
     * Owned by the adapter; the caller's list is copied in, so later changes to it are not shown
     * until setProducts runs again.
     */
    public final List<PurchasedProduct> products = new ArrayList<>();
    /**
     * Read at click time, so it may be set or replaced after rows are bound; while it is null,
     * taps do nothing.
     */
    public Listener listener;

    public UsedTicketsAdapter(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** null clears the list. */
    public void setProducts(List<PurchasedProduct> products) {
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        // Redraws all rows, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public BaseTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseTicketViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_used_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseTicketViewHolder holder, int position) {
        PurchasedProduct product = products.get(position);
        holder.title.setText(product.baseProduct().productName());
        TicketUtils.loadPictogram(navigator, holder.ticketLogo, product.baseProduct().productId());
        TicketUtils.loadLogo(navigator, holder.companyLogo, product.baseProduct().ownerId());
        holder.statusText.setText(TicketUtils.getStatusText(product, false));
        // TicketUtils.getStatusColor gives a colour resource id, which is resolved to a colour
        // with the row's context.
        holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), TicketUtils.getStatusColor(product)));
        holder.statusImage.setImageResource(TicketUtils.getTicketStatusIcon(product));
        holder.ticketAction.setText(TicketUtils.getPrimaryActionText(product));
        // The action button reports onDetailsClick, while the details button and the whole row
        // report onItemClick.
        holder.ticketAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailsClick(position, product);
            }
        });
        holder.detailsAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, product);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, product);
            }
        });
        holder.bind(product);
    }
}
