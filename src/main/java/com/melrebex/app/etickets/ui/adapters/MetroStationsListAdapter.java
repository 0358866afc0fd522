/*
 * Lists metro stations in a RecyclerView; each row shows the station name and a badge for the line
 * the station belongs to. setStations replaces the list and redraws all rows. Rows are inflated
 * and bound in onCreateViewHolder, then filled in onBindViewHolder from getStation. A tap calls
 * onStationClicked, which forwards the station to the listener set through setListener, if there
 * is one.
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

import com.melrebex.app.etickets.model.MetroStation;
import com.talrimex.telenormywallet.R;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;

import java.util.List;

public class MetroStationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as given to setStations; null counts as empty for both the count and the
     * lookups.
     */
    public List<MetroStation> stations;

    public MetroStationClickListener listener;

    @Nullable
    public MetroStation getStation(int position) {
        if (stations == null) {
            return null;
        }

        return stations.get(position);
    }

    @Override
    public int getItemCount() {
        if (stations == null) {
            return 0;
        }

        return stations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MetroStation station = getStation(position);

        // Safe to cast because onCreateViewHolder builds only MetroStationViewHolder rows.
        MetroStationViewHolder viewHolder = ((MetroStationViewHolder) holder);

        if (station != null) {
            // A null name leaves the previous text in a recycled row.
            if (station.name != null) {
                viewHolder.title.setText(station.name);
            }

            // The badge text, text colour and background come from the station's line: "1" in
            // black on the M1 drawable, and "2" to "4" in white on their drawables. Other values
            // leave the badge unchanged.
            switch (station.line) {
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

        // Attached on every bind, replacing the previous listener, so the tap reports the station
        // bound most recently, null included.
        holder.itemView.setOnClickListener((v) -> onStationClicked(station, v));
    }

    /**
     * The view is ignored; only the station reaches the listener, and only when one is registered.
     */
    public final void onStationClicked(MetroStation station, View v) {
        if (listener != null) {
            listener.onStationSelected(station);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_metro_station_item, parent, false);

        FontHelper.applyFontRecursively(v, context);

        return new MetroStationViewHolder(v);
    }

    public void setStations(List<MetroStation> stations) {
        this.stations = stations;
        // Redraws all rows, since the adapter keeps no earlier copy to compare against.
        notifyDataSetChanged();
    }

    public void setListener(MetroStationClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * The field names and types match the binding class that ButterKnife.bind uses to fill them.
     */
    public static class MetroStationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_number)
        TextView lineNumber;
        @BindView(R.id.title)
        TextView title;

        public MetroStationViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the tapped row's MetroStation, possibly null.
     */
    public interface MetroStationClickListener {
        void onStationSelected(MetroStation station);
    }
}
