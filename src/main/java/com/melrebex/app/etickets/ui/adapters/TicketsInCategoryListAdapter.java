/*
 * Feeds the list of purchasable products in one category to a RecyclerView and narrows that list
 * by a search text. setProducts stores the full list and shows all of it. The Filter from
 * getFilter builds a narrowed list off the full one, then swaps it in as the visible list. Row
 * count, position lookup and binding all read only the visible list, so they always reflect the
 * last filter result or setProducts call, whichever came later. Taps on a row or on its details
 * view go to one optional TicketClickListener.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the same TicketViewHolder type, and onBindViewHolder casts to it without checking
 * the view type.
 */
public class TicketsInCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Passed unchanged to TicketUtils.loadPictogram and loadLogo for every bound row.
     */
    public final Navigator imageLoader;
    public TicketClickListener listener;
    /**
     * Source list for filtering. It is null until setProducts is called.
     */
    public List<AvailableProduct> allProducts;
    /**
     * What the adapter actually shows. It can be the very same list instance as allProducts, after
     * setProducts or an empty filter.
     */
    public List<AvailableProduct> visibleProducts;

    public TicketsInCategoryListAdapter(Navigator imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread. For that reason, only publishResults writes visibleProducts.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A null or empty query restores the full list. A null allProducts gives a null
                // value with count 0.
                if (constraint == null || constraint.length() == 0) {
                    results.values = allProducts;
                    results.count = allProducts == null ? 0 : allProducts.size();
                } else {
                    List<AvailableProduct> filtered = new ArrayList<>();

                    if (allProducts != null && allProducts.size() > 0) {
                        for (AvailableProduct availableProduct : allProducts) {
                            // Matching ignores case and surrounding spaces, and the query may
                            // match anywhere in the name. For example, " day " becomes "DAY",
                            // which matches a product named "24-hour Day Ticket" because its
                            // uppercase form "24-HOUR DAY TICKET" contains "DAY".
                            String productName = availableProduct.baseProduct().productName().toUpperCase().trim();
                            String searchString = constraint.toString().toUpperCase().trim();

                            if (productName.contains(searchString)) {
                                filtered.add(availableProduct);
                            }
                        }
                    }

                    // When nothing matches, the result is an empty list rather than null, so the
                    // RecyclerView shows zero rows.
                    results.values = filtered;
                    results.count = filtered.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only results.values is used here; results.count is ignored. The unchecked cast
                // holds because performFiltering stores only List<AvailableProduct> values.
                visibleProducts = (List<AvailableProduct>) results.values;

                // Redraws every row, because the filtered list can differ from the previous one at
                // any position.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (visibleProducts == null) {
            return 0;
        }

        return visibleProducts.size();
    }

    @Nullable
    public AvailableProduct getProduct(int position) {
        if (visibleProducts == null) {
            return null;
        }

        return visibleProducts.get(position);
    }

    /**
     * A tap is dropped while no listener has been set.
     */
    public final void onItemClicked(AvailableProduct product, View v) {
        if (listener != null) {
            listener.onItemClick(product);
        }
    }

    public final void onDetailsClicked(AvailableProduct product, View v) {
        if (listener != null) {
            listener.onDetailsClick(product);
        }
    }

    /**
     * Replaces both lists with the same instance and clears any filter result currently shown. An
     * earlier query is not applied again to the new data.
     */
    public void setProducts(List<AvailableProduct> availableProducts) {
        this.allProducts = availableProducts;
        this.visibleProducts = availableProducts;

        notifyDataSetChanged();
    }

    public void setTicketClickListener(TicketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads from visibleProducts, so a position always refers to the filtered view, never to
        // allProducts.
        final AvailableProduct product = getProduct(position);
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;

        // When product is null the row keeps whatever text and images a recycled holder last
        // showed.
        if (product != null) {
            TicketUtils.loadPictogram(imageLoader, ticketHolder.ticketLogo, product.baseProduct().productId());
            TicketUtils.loadLogo(imageLoader, ticketHolder.companyLogo, product.baseProduct().ownerId());

            ticketHolder.title.setText(product.baseProduct().productName());
            ticketHolder.summary.setText(product.productShortDescription());
            ticketHolder.ticketPrice.setText(Formatter.formatHuf(product.baseProduct().costInfo()));
        }

        // Listeners are replaced on every bind, so a recycled row reports its current product.
        // When product is null, that null is passed on to the listener.
        holder.itemView.setOnClickListener(view -> this.onItemClicked(product, view));
        ticketHolder.actionDetails.setOnClickListener(view -> this.onDetailsClicked(product, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_in_category_list_item, parent, false);

        // Fonts are applied once per created row, not on every bind.
        FontHelper.applyFontRecursively(v, context);

        return new TicketViewHolder(v);
    }

    public interface TicketClickListener {
        void onDetailsClick(AvailableProduct product);

        void onItemClick(AvailableProduct product);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.action_details) View actionDetails;
        @BindView(R.id.company_logo) ImageView companyLogo;
        @BindView(R.id.ticket_logo) ImageView ticketLogo;
        @BindView(butterknife.R.id.title) TextView title;
        @BindView(R.id.summary) TextView summary;
        @BindView(R.id.ticket_price) TextView ticketPrice;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
