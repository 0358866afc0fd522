package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical list that lays out all rows of its adapter at once (no scrolling, no recycling), with
 * an optional divider layout between rows; for short lists inside other scrolling views.
 */
public class SimpleListView extends LinearLayout {
    public ListAdapter adapter;
    public int dividerLayout;

    public SimpleListView(Context context) {
        this(context, null);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDividerView(int layoutRes) {
        this.dividerLayout = layoutRes;
        refresh();
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rebuilds every row from scratch: all views are removed and getView is called with no
     * convertView, so nothing is recycled. Nothing observes the adapter, so this must be called
     * again after its data changes.
     */
    public final void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Dividers go only between rows, so 3 rows get 2 dividers. A dividerLayout of 0 means
            // none.
            if (i > 0 && dividerLayout != 0) {
                addView(inflater.inflate(dividerLayout, this, false));
            }
            addView(adapter.getView(i, null, this));
        }
    }
}
