/*
 * Shows metro lines in a RecyclerView, one row per line, with a title made from the line's end
 * stations and a numbered, coloured badge. setLines stores the given list as is and redraws
 * everything. onCreateViewHolder inflates a row and binds its views. onBindViewHolder reads the
 * item through getLine and fills the row. A tap on a row goes through onLineClicked to whatever
 * listener setListener last registered.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.MetroStation;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.StationComparators;
import com.talrimex.telenormywallet.R;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MetroLinesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setLines runs; getItemCount and getLine treat null as an empty list.
     */
    public List<MetroLine> lines;

    public MetroLineClickListener listener;

    @Nullable
    public MetroLine getLine(int position) {
        if (lines == null) {
            return null;
        }

        return lines.get(position);
    }

    @Override
    public int getItemCount() {
        if (lines == null) {
            return 0;
        }

        return lines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MetroLine line = getLine(position);

        // The cast holds because onCreateViewHolder only creates MetroLineViewHolder instances.
        MetroLineViewHolder viewHolder = ((MetroLineViewHolder) holder);

        if (line != null) {
            // When stations is null the title is not touched, so a recycled row keeps the title it
            // showed for an earlier line.
            if (line.stations != null) {
                viewHolder.title.setText(buildLineTitle(line.stations));
            }

            // M1 gets black text and M2 to M4 get white, each with its own badge drawable; a value
            // outside these four leaves the badge as the recycled row last had it.
            switch (line.line) {
                case M1:
                    viewHolder.lineNumber.setText("1");
                    viewHolder.lineNumber.setTextColor(Color.BLACK);
                    viewHolder.lineNumber.setBackgroundResource(R.drawable.m1_metro);
                    break;
                case M2:
                    viewHolder.lineNumber.setText("2");
                    viewHolder.lineNumber.setTextColor(Color.WHITE);
                    viewHolder.lineNumber.setBackgroundResource(R.drawable.m2_metro);
                    break;
                case M3:
                    viewHolder.lineNumber.setText("3");
                    viewHolder.lineNumber.setTextColor(Color.WHITE);
                    viewHolder.lineNumber.setBackgroundResource(R.drawable.m3_metro);
                    break;
                case M4:
                    viewHolder.lineNumber.setText("4");
                    viewHolder.lineNumber.setTextColor(Color.WHITE);
                    viewHolder.lineNumber.setBackgroundResource(R.drawable.m4_metro);
                    break;
            }
        }

        // The lambda captures the item read at bind time, so a tap reports that line, or null if
        // there was none.
        holder.itemView.setOnClickListener((v) -> onLineClicked(line, v));
    }

    /**
     * The view argument is not used, and a tap with no registered listener is dropped.
     */
    public final void onLineClicked(MetroLine station, View v) {
        if (listener != null) {
            listener.onLineSelected(station);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving it to the RecyclerView to attach the row.
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_metro_line_item, parent, false);

        // This runs once per inflated row, before the holder exists, not on each rebind.
        FontHelper.applyFontRecursively(v, context);

        return new MetroLineViewHolder(v);
    }

    public void setLines(List<MetroLine> stations) {
        this.lines = stations;
        // There is no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(MetroLineClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * ButterKnife.bind fills these package-private fields through the matching binding class, so
     * the field names and types have to stay in step with it.
     */
    public static class MetroLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_number)
        TextView lineNumber;
        @BindView(R.id.title)
        TextView title;

        public MetroLineViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sorts the stations with BY_SEQUENCE and joins the names of the first and last entries with "
     * - ": if the sorted list starts with "A" and ends with "C", the title is "A - C". A single
     * station gives "A - A", and an empty list fails at get(0).
     */
    public final String buildLineTitle(ArrayList<MetroStation> stations) {
        List<MetroStation> sortedBySequence = Formatter.sortedWith(stations, StationComparators.BY_SEQUENCE);

        String title = sortedBySequence.get(0).name + " - "  + sortedBySequence.get(sortedBySequence.size() - 1).name;
        return title;
    }

    /**
     * Receives the MetroLine bound to the tapped row, which can be null.
     */
    public interface MetroLineClickListener {
        void onLineSelected(MetroLine line);
    }
}
