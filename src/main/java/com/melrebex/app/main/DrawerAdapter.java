/*
 * Shows a flat list of menu items as drawer rows that display only each item's title. Rows are
 * inflated from one layout with the app font applied, and binding attaches a click listener that
 * hands the row's item to the listener supplied at construction. The item list is shared by
 * reference and never copied, so changes the caller makes to it show up here.
 */
package com.melrebex.app.main;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.Range;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.FontHelper;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    public final ArrayList<MenuItem> items;
    public final ItemSelectedListener listener;

    public interface ItemSelectedListener {
        void onDrawerItemSelected(final MenuItem item);
    }
    public DrawerAdapter(final ArrayList<MenuItem> menuItems,
                         final ItemSelectedListener listener) {
        this.items = menuItems;
        this.listener = listener;
    }

    public final void onItemClick(final MenuItem menuItem,
                                  final View view) {

        if (listener != null) {
            listener.onDrawerItemSelected(menuItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
        bindMenuItem((MenuViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_drawer, parent, false);
        FontHelper.applyFontRecursively(itemView, itemView.getContext());
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final MenuViewHolder vh = (MenuViewHolder) holder;
        // Drops the click lambda so a recycled row keeps no hold on the item it last showed until
        // it is bound again.
        vh.itemView.setOnClickListener(null);
    }

    @Nullable
    public Object getItem(@Range(from = -1) final int position) {
        // -1 is RecyclerView's value for no position, so it yields null and the row shows an empty
        // title.
        if (items == null || items.isEmpty() || position == -1) {
            return null;
        }

        return items.get(position);
    }

    public final void bindMenuItem(@NonNull final MenuViewHolder holder, final int position) {
        final MenuItem item = (MenuItem) getItem(position);
        holder.bind(item);

        // The lambda captures the item at bind time, so a click reports the item that was bound,
        // not one looked up again by position.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    /**
     * No bounds or null check, unlike getItem.
     */
    public MenuItem getItemAt(int position) {
        return items.get(position);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drawer_item_title)
        TextView titleTextView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null item clears the title, so a reused row never keeps old text.
         */
        public void bind(@Nullable final MenuItem item) {
            if (item == null) {
                titleTextView.setText("");
            } else {
                titleTextView.setText(item.getTitle());
            }
        }
    }
}
