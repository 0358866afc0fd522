/*
 * Shows a fixed list of validity periods in a RecyclerView, one row per Period. Each row shows the
 * validity range as its title and the last purchase date as its text. Tapping a row reports that
 * period to one optional PeriodClickListener.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.talrimex.telenormywallet.R;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;

public class ValidityPeriodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and never replaced. A null list is allowed and yields zero rows.
     */
    public final List<Period> periods;
    public PeriodClickListener listener;

    public ValidityPeriodListAdapter(List<Period> periods) {
        this.periods = periods;
    }

    @Nullable
    public Period getPeriod(int position) {
        // Null only when the list itself is null. An out-of-range position throws from List.get.
        if (periods == null) {
            return null;
        }

        return periods.get(position);
    }

    public final void onPeriodClicked(Period period, View v) {
        if (listener != null) {
            listener.onPeriodSelected(period);
        }
    }

    @Override
    public int getItemCount() {
        return periods == null ? 0 : periods.size();
    }

    public void setPeriodClickListener(PeriodClickListener listener) {
        this.listener = listener;
    }

    /**
     * SimpleDateFormat is built with the device's default locale, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Period period = getPeriod(position);
        ValidityPeriodViewHolder periodHolder = (ValidityPeriodViewHolder) holder;

        // The title is written only when both ends of the range exist. Otherwise a recycled row
        // keeps its previous title.
        if (period != null && period.validityStart() != null && period.validityEnd() != null) {
            String validityStart = new SimpleDateFormat("yyyy.MM.dd.").format(period.validityStart());
            String validityEnd = new SimpleDateFormat("yyyy.MM.dd.").format(period.validityEnd());

            // Both dates use the "yyyy.MM.dd." pattern and are joined as "start - end".
            periodHolder.title.setText(String.format("%s - %s", validityStart, validityEnd));
        }

        if (period != null && period.marketableEnd() != null) {
            String date = new SimpleDateFormat("yyyy.MM.dd.").format(period.marketableEnd());

            // The string resource is used as the format pattern, with the formatted marketable-end
            // date as its only argument. The text stays unchanged when that date is missing.
            periodHolder.text.setText(String.format(periodHolder.text.getContext().getString(R.string.tickets_can_be_purchased_by), date));
        }

        // The listener may receive null here, since period is not checked before the tap is wired.
        holder.itemView.setOnClickListener(view -> this.onPeriodClicked(period, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.ticket_validity_period_item, parent, false);

        FontHelper.applyFontRecursively(v, context);

        return new ValidityPeriodViewHolder(v);
    }

    public interface PeriodClickListener {
        void onPeriodSelected(Period period);
    }

    /**
     * Holds only the two text views this adapter writes to.
     */
    public static class ValidityPeriodViewHolder extends RecyclerView.ViewHolder {
        @BindView(butterknife.R.id.title) TextView title;
        @BindView(butterknife.R.id.text) TextView text;

        public ValidityPeriodViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
