/*
 * Lists cities in a RecyclerView and narrows them to those whose name contains a typed query.
 * allCities holds everything set through setCities. visibleCities is what the rows show:
 * getItemCount, getCity and onBindViewHolder all read it. The Filter from getFilter builds a new
 * sublist from allCities and swaps it into visibleCities, then redraws. Taps pass the bound city
 * to the listener.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import com.talrimex.telenormywallet.R;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ProviderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<City> visibleCities; // Filtered sublist of cities
    public List<City> allCities; // All of the data

    /**
     * Optional; when null, taps do nothing.
     */
    public ProviderClickListener listener;

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. With Android's Filter, performFiltering runs on a worker
        // thread and publishResults on the main thread, so visibleCities only changes on the main
        // thread.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // An empty or null query shows the full list again; this branch calls
                // allCities.size(), so setCities has to have run before the filter is used.
                if (constraint == null || constraint.length() == 0) {
                    results.values = allCities;
                    results.count = allCities.size();
                } else {
                    List<City> tempList = new ArrayList<>();

                    if (allCities != null && allCities.size() > 0) {
                        for (City city : allCities) {
                            // This is a case-insensitive substring test after trimming both sides:
                            // the query " spr " matches "Springfield" because "SPRINGFIELD"
                            // contains "SPR". The query is converted again for each city.
                            if (city.cityName().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim())) {
                                tempList.add(city);
                            }
                        }
                    }

                    // With no matches, the result is an empty list, not null, so the rows clear.
                    results.values = tempList;
                    results.count = tempList.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                // The unchecked cast relies on performFiltering always storing a List<City>. For
                // an empty query, visibleCities becomes the same object as allCities.
                visibleCities = (List<City>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not allCities.
        if (visibleCities == null) {
            return 0;
        }

        return visibleCities.size();
    }

    @Nullable
    public City getCity(int position) {
        if (visibleCities == null) {
            return null;
        }

        return visibleCities.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads from visibleCities, so the position refers to the filtered list.
        City city = getCity(position);

        ProviderViewHolder viewHolder = ((ProviderViewHolder) holder);

        // A missing city or name leaves a recycled row's old title in place.
        if (city != null && city.cityName() != null) {
            viewHolder.title.setText(city.cityName());
        }

        // The lambda captures the city bound at this time, so a later filter change does not alter
        // what a tap on this row reports until it is rebound.
        holder.itemView.setOnClickListener((v) -> onCityClicked(city, v));
    }

    public final void onCityClicked(City city, View v) {
        if (listener != null) {
            listener.onCitySelected(city);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // The parent is passed only for layout params; the RecyclerView attaches the row.
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_provider_item, parent, false);

        FontHelper.applyFontRecursively(v, context);

        return new ProviderViewHolder(v);
    }

    /**
     * Clears any active filter: both fields point at the same list, so every city shows until the
     * filter runs again.
     */
    public void setCities(List<City> cities) {
        allCities = cities;
        visibleCities = allCities;
        notifyDataSetChanged();
    }

    public void setListener(ProviderClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * ButterKnife.bind fills title through the binding class, which writes to this package-private
     * field.
     */
    public static class ProviderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ProviderViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface ProviderClickListener {
        void onCitySelected(City city);
    }
}
