/*
 * Feeds a spinner from its own copy of a list of RequiredIdentifier, showing each entry's
 * identifierName() in a TextView. The closed spinner and its drop-down use different layouts but
 * share one binding method. setItems replaces the whole list and tells the spinner to redraw.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The buy-options screen's identification-type spinner: one row per identifier a product requires,
 * showing its name.
 */
public class IdentifierAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * The adapter owns this list. setItems copies into it, so later changes to the caller's list
     * stay unseen until setItems is called again.
     */
    public final List<RequiredIdentifier> items = new ArrayList<>();

    public IdentifierAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The list passed in must not be null, because addAll rejects null with a
     * NullPointerException.
     */
    public void setItems(List<RequiredIdentifier> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RequiredIdentifier getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow an identifier across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.yettel_navy_colored_simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.yettel_navy_colored_simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as it is, and only its text changes. The layout's root must be
        // a TextView, or this cast throws.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(getItem(position).identifierName());
        return view;
    }
}
