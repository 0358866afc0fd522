/*
 * Lists ticket and pass tags in a RecyclerView, one row per RelatedTag, showing the tag name after
 * TicketUtils.stripNumericPrefix. setTags swaps the list and redraws. onBindViewHolder reads items
 * through getTag. A tap passes both the position and the tag to the listener set through
 * setListener.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;

import java.util.List;

public class TicketAndPassTypesListAdapter extends RecyclerView.Adapter<TicketAndPassTypesListAdapter.ViewHolder> {

    /**
     * Null until setTags runs; getTag and getItemCount treat null as empty.
     */
    public List<RelatedTag> tags;

    public TicketPassTypeClickListener listener;

    @Nullable
    public RelatedTag getTag(int position) {
        if (tags == null) {
            return null;
        }

        return tags.get(position);
    }

    @Override
    public int getItemCount() {
        if (tags == null) {
            return 0;
        }

        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        RelatedTag tag = getTag(position);

        if (tag != null) {
            // The name shown is the result of TicketUtils.stripNumericPrefix, not the raw tag
            // name.
            String tagName = TicketUtils.stripNumericPrefix(tag.name());
            viewHolder.ticketType.setText(tagName);
        }

        // Both the position and the tag are fixed at bind time, so a tap reports the values from
        // the last bind.
        viewHolder.itemView.setOnClickListener((view) -> onTagClicked(position, tag, view));
    }

    /**
     * Nothing happens without a listener; the view argument is unused.
     */
    public final void onTagClicked(int position, RelatedTag tag, View view) {
        if (listener != null) {
            listener.onTagSelected(position, tag);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // The parent supplies layout params only; attaching the row is left to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_types_list_item, parent, false);

        FontHelper.applyFontRecursively(v, context);

        return new ViewHolder(v);
    }

    public void setTags(List<RelatedTag> tags) {
        this.tags = tags;

        notifyDataSetChanged();
    }

    public void setListener(TicketPassTypeClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * ButterKnife.bind fills ticketType through the matching binding class.
     */
    public static class ViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.ticket_type)
        TextView ticketType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface TicketPassTypeClickListener {
        /**
         * Receives the bind-time position and the tag, which can be null.
         */
        void onTagSelected(int position, RelatedTag tag);
    }
}
