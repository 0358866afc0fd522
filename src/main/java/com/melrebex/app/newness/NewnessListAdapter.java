/*
 * Shows a list of NewnessItem entries as image tiles in a RecyclerView. Each holder gets its image
 * view through ButterKnife when it is created. Binding sets the item's icon and a click handler
 * that passes the tap and position on to the item's own listener. The adapter keeps the list it
 * was given rather than copying it, so changes to that list show only after the usual RecyclerView
 * notify calls.
 */
package com.melrebex.app.newness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.NewnessItem;
import com.talrimex.telenormywallet.R;

import java.util.List;

public class NewnessListAdapter extends RecyclerView.Adapter<NewnessListAdapter.NewnessViewHolder> {
    public final List<NewnessItem> items;
    public final LayoutInflater inflater;

    public NewnessListAdapter(@NonNull Context context, @NonNull List<NewnessItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(NewnessViewHolder holder, int position) {
        final NewnessItem item = this.items.get(position);
        // The position is captured at bind time, so the click handler reports the position the
        // holder had when it was last bound.
        final int adapterPosition = holder.getAdapterPosition();
        holder.imageView.setImageResource(item.getIconResource());
        holder.imageView.setOnClickListener(view -> {
            // The listener is read from the item on each click, so a null listener makes the tap
            // do nothing.
            NewnessItem.OnItemClickListener onItemClickListener =
                    item.getClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, adapterPosition);
            }
        });
    }

    @Override
    public NewnessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.newness_list_item, parent, false);
        return new NewnessViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class NewnessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.newnessItemImage) ImageView imageView;

        public NewnessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
