package com.talrimex.telenormywallet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags the landing cards up and down (the adapter starts a drag on a long press); the header
 * spacer stays in place. The end of a drag is reported to the adapter.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    public final LandingAdapter adapter;

    public ItemDragCallback(LandingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags keep the header spacer from being dragged at all.
        if (viewHolder.getItemViewType() == LandingAdapter.TYPE_HEADER) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off because the adapter starts drags itself from its long-click listener through
        // onStartDrag.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (target.getItemViewType() == LandingAdapter.TYPE_HEADER) {
            // Refusing the header as a target keeps cards from moving above the spacer.
            return false;
        }
        adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Never called, because the swipe flags are always zero.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the dragged view is reset, so the listener sees the final order.
        adapter.onDragEnded();
    }
}
