package com.talrimex.telenormywallet;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter over a list of bank card items whose pages are view holders: the subclass
 * names each page's holder class (getItemViewType), creates and binds the holders. Clicks go to
 * the BankCardActionListener.
 */
public abstract class BaseListAdapter<VH extends AdapterViewHolders.ViewHolder> extends PagerAdapter {
    public List<BankCardItem> items;
    public BankCardActionListener listener;
    /** The holders on screen, by position. */
    public final List<VH> holders = new ArrayList<>();
    /**
     * Parallel to holders: positions.get(i) is the adapter position of holders.get(i), so both
     * lists must always grow and shrink together.
     */
    public final List<Integer> positions = new ArrayList<>();

    public BaseListAdapter(List<BankCardItem> items) {
        // A null list becomes an empty one, so subclasses can read items without a null check.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public abstract BankCardItem getItem(int position);

    public abstract void setSelectedPosition(int selectedPosition);

    public abstract int getItemCount();

    public abstract Class<?> getItemViewType(int position);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, Class<VH> clazz);

    public void setItems(List<BankCardItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setOnBankCardClickListener(BankCardActionListener listener) {
        this.listener = listener;
        // Rebinds the pages already on screen so their clicks reach the new listener; pages made
        // later bind with it anyway.
        notifyItemsChanged();
    }

    /** Binds every page on screen again. */
    public void notifyItemsChanged() {
        for (int i = 0; i < holders.size(); i++) {
            onBindViewHolder(holders.get(i), positions.get(i));
        }
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        // getItemViewType must return a class VH can be; the unchecked cast is not verified here.
        VH holder = onCreateViewHolder(container, (Class<VH>) getItemViewType(position));
        container.addView(holder.itemView);
        holders.add(holder);
        positions.add(position);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the holder up by the object instantiateItem returned; an unknown object is
        // skipped, but its view is still removed.
        int index = holders.indexOf(object);
        if (index >= 0) {
            holders.remove(index);
            positions.remove(index);
        }
        container.removeView(((AdapterViewHolders.ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((AdapterViewHolders.ViewHolder) object).itemView == view;
    }

    /** Pages are made again after the items change. */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so setItems never leaves a page bound to old data.
        return POSITION_NONE;
    }
}
