/*
 * Lists products for buying again in a RecyclerView. Each row shows two images loaded through
 * TicketUtils with the Navigator passed to the constructor, plus the product name and a formatted
 * cost. setProducts swaps in a new list and redraws. onBindViewHolder reads items through
 * getProduct. A tap sends both the row position and the product to the listener.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.Navigator;

import java.util.List;

public class RebuyTicketsListAdapter extends RecyclerView.Adapter<RebuyTicketsListAdapter.TicketViewHolder> {

    /**
     * Null until setProducts; treated as empty by getItemCount and getProduct.
     */
    public List<BaseProduct> products;
    /**
     * Set once in the constructor and handed to every TicketUtils load call.
     */
    public final Navigator imageLoader;
    public RebuyTicketClickListener listener;

    public RebuyTicketsListAdapter(Navigator imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Nullable
    public BaseProduct getProduct(int position) {
        if (products == null) {
            return null;
        }

        return products.get(position);
    }

    @Override
    public int getItemCount() {
        if (products == null) {
            return 0;
        }

        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        BaseProduct product = getProduct(position);

        // For a null product, nothing is loaded or set, so a recycled row keeps its earlier images
        // and texts.
        if (product != null) {
            // The ticket image is keyed by productId and the company image by ownerId.
            TicketUtils.loadPictogram(imageLoader, holder.ticketLogo, product.productId());
            TicketUtils.loadLogo(imageLoader, holder.companyLogo, product.ownerId());

            holder.ticketName.setText(product.productName());
            // The text comes from Formatter.formatHuf applied to costInfo().
            holder.ticketPrice.setText(Formatter.formatHuf(product.costInfo()));
        }

        // The lambda captures the bind-time position along with the product, so the listener gets
        // the index this row had when it was last bound.
        holder.itemView.setOnClickListener((view) -> onProductClicked(position, product, view));
    }

    /**
     * The view is unused; with no listener set, the tap is dropped.
     */
    public final void onProductClicked(int position, BaseProduct product, View view) {
        if (listener != null) {
            listener.onProductSelected(position, product);
        }
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // attachToRoot is false so the RecyclerView can attach the row itself, while the row still
        // uses the parent's layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_rebuy_list_item, parent, false);

        FontHelper.applyFontRecursively(v, context);

        return new TicketViewHolder(v);
    }

    public void setProducts(List<BaseProduct> products) {
        this.products = products;
        // Rebinds every row; callers that change the list's contents in place also have to call
        // this to see the change.
        notifyDataSetChanged();
    }

    public void setListener(RebuyTicketClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * The fields are public, and ButterKnife.bind fills them through the matching binding class.
     */
    public static class TicketViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.ticket_logo)
        public ImageView ticketLogo;
        @BindView(R.id.ticket_name)
        public TextView ticketName;
        @BindView(R.id.ticket_price)
        public TextView ticketPrice;
        @BindView(R.id.company_logo)
        public ImageView companyLogo;

        public TicketViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface RebuyTicketClickListener {
        void onProductSelected(int position, BaseProduct product);
    }
}
