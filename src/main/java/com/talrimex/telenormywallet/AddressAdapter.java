/*
 * Feeds a list widget from a list of addresses, one two-line row per entry, with each row id taken
 * from the address's mId. The constructor keeps a reference to the caller's list, not a copy.
 * getCount, getItem, getItemId and getView all index that same list, so every position asked for
 * must be within its current size.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrebex.app.personaldata.data.Address;

import java.util.List;

/**
 * The address list's rows: the display name over the postal address. Shows the given list itself;
 * refresh() after changing it.
 */
public class AddressAdapter extends BaseAdapter {

    public final Context context;
    public final List<Address> addresses;

    public AddressAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    /**
     * notifyDataSetChanged makes the attached widget ask again for the count and the rows. Without
     * it, changes made to the shared list are not shown, and old positions may point past its end.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return addresses.get(position).mId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its two texts are overwritten, so both lines must be
        // set on every call, even when one is empty.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        // A null postal address gives an empty second line instead of being passed to the
        // formatter. The display name is set unchanged, even when it is null.
        Address address = addresses.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(address.mDisplayName);
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                address.mPostalAddress == null ? "" : Formatter.formatAddress(context, address.mPostalAddress));
        return view;
    }
}
