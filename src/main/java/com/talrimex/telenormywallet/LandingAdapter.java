package com.talrimex.telenormywallet;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The landing list: a spacer under the overlaid bank card header (once a header view is set), then
 * one card per landing item. A long press starts dragging a card; a click opens its item.
 */
public class LandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(LandingItem item);
    }

    public interface OnDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);

        void onDragEnded();
    }

    public static final int TYPE_HEADER = 0;

    public final Context context;
    public final OnItemClickListener clickListener;
    public final OnDragListener dragListener;
    public final List<BaseCard> items = new ArrayList<>();
    /** A card of each view type, which creates that type's view holders. */
    public final SparseArray<BaseCard> cardTypes = new SparseArray<>();
    public View headerView;

    public LandingAdapter(Context context, OnItemClickListener clickListener, OnDragListener dragListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.dragListener = dragListener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing the header shifts every position by one, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void setItems(List<BaseCard> cards) {
        items.clear();
        // The cards are copied, so later changes to the caller's list do not reach the adapter.
        items.addAll(cards);
        notifyDataSetChanged();
    }

    /** The cards in their current (possibly dragged) order. */
    public List<BaseCard> getItems() {
        // Returns a copy; reordering it does not change the adapter.
        return new ArrayList<>(items);
    }

    /** Moves the card at adapter position from to adapter position to. */
    public void moveItem(int from, int to) {
        // Adapter positions count the header, so it is subtracted to index items. With a header,
        // positions 2 and 3 swap items 1 and 2.
        Collections.swap(items, from - getHeaderCount(), to - getHeaderCount());
        notifyItemMoved(from, to);
    }

    public void onDragEnded() {
        dragListener.onDragEnded();
    }

    @Override
    public int getItemCount() {
        // One extra row for the spacer while a header view is set.
        return getHeaderCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        BaseCard card = items.get(position - getHeaderCount());
        // Setting the low bit makes every card type odd, so it never equals TYPE_HEADER (0); a
        // hash of 4 becomes 5. Cards of one class share a type.
        int type = card.getClass().getName().hashCode() | 1;
        // Keeps a card of this type for onCreateViewHolder. RecyclerView asks for a position's
        // type before creating a holder for it.
        cardTypes.put(type, card);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header view itself is laid over the list; this spacer keeps the first card below it.
            View spacer = new View(parent.getContext());
            spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.landing_header_max_height)));
            return new RecyclerView.ViewHolder(spacer) { };
        }
        return cardTypes.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            // The spacer has nothing to bind.
            return;
        }
        BaseCard card = items.get(position - getHeaderCount());
        card.bindViewHolder(holder);
        // Listeners are set again on each bind, so a recycled view acts on the card now bound to
        // it.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(card.item));
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it.
            dragListener.onStartDrag(holder);
            return true;
        });
    }
}
