/*
 * Shows vignette history items in a list, one row per item with license plate, vignette type and
 * purchase date. getView inflates the row layout for a new view and caches its three TextViews in
 * a ViewHolder stored as the view's tag. For a recycled view it reuses that holder. It then binds
 * the item at the given position, formatting the plate and type through helpers and applying the
 * typefaces.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrebex.app.vignette.data.VignetteHistoryItem;

import java.util.List;

public class VignetteHistoryAdapter extends ArrayAdapter<VignetteHistoryItem> {
    public VignetteHistoryAdapter(Context context, List<VignetteHistoryItem> list) {
        // Resource and field ids of 0 are harmless, because getView is overridden and never uses
        // ArrayAdapter's default row building.
        super(context, 0, 0, list);
    }

    public void refresh() {
        // Call this after changing the backing list so the list view redraws.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        ViewHolder holder;
        if (view == null) {
            // Passing the parent with attachToRoot false keeps the row's layout params without
            // adding the row to the parent, which the list view does itself.
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.vignette_history_list_row, viewGroup, false);
            holder = new ViewHolder();
            holder.licensePlate = (TextView) inflate.findViewById(R.id.license_plate);
            holder.vignetteType = (TextView) inflate.findViewById(R.id.vignette_type);
            holder.purchaseDate = (TextView) inflate.findViewById(R.id.purchase_date);
            inflate.setTag(holder);
        } else {
            inflate = view;
            // A recycled view always carries a holder tag, because every view this method returns
            // was built in the branch above.
            holder = (ViewHolder) view.getTag();
        }
        VignetteHistoryItem vignetteHistoryItem = getItem(i);
        holder.licensePlate.setText(LicensePlateFormatter.format(getContext(), vignetteHistoryItem.mLicensePlate));
        holder.licensePlate.setTypeface(FontHelper.getBoldTypeface(getContext()));
        // The purchase time fills the placeholder in the string resource.
        holder.purchaseDate.setText(getContext().getString(R.string.vignette_history_purchase_date, vignetteHistoryItem.mPurchaseTime));
        holder.purchaseDate.setTypeface(FontHelper.getRegularTypeface(getContext()));
        holder.vignetteType.setText(VignetteTypeFormatter.getTypeText(getContext(), vignetteHistoryItem));
        holder.vignetteType.setTypeface(FontHelper.getRegularTypeface(getContext()));
        return inflate;
    }

    public static class ViewHolder {
        public TextView licensePlate;
        public TextView purchaseDate;
        public TextView vignetteType;
    }
}
