/*
 * Reports the scroll direction of an AbsListView to subclasses through onScrolledUp and
 * onScrolledDown. When the first visible item changes, the index decides the direction. While the
 * first visible item stays the same, the first child's top offset decides, and only moves larger
 * than threshold are reported. Offsets come from the view given to setListView; without it they
 * are always 0.
 */
package com.talrimex.telenormywallet;

import android.widget.AbsListView;
import androidx.annotation.NonNull;

public abstract class ScrollDirectionListener implements AbsListView.OnScrollListener {

    public AbsListView listView;

    public int lastScrollOffset;
    public int lastFirstVisibleItem;
    public int threshold;

    public abstract void onScrolledUp();
    public abstract void onScrolledDown();

    public final boolean isSameFirstVisibleItem(int firstVisibleItem) {
        return firstVisibleItem == lastFirstVisibleItem;
    }

    public void setListView(@NonNull AbsListView listView) {
        this.listView = listView;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //not implemented
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Empty lists are ignored, so the stored item and offset keep their earlier values.
        if( totalItemCount == 0 ) return;
        if (this.isSameFirstVisibleItem(firstVisibleItem)) {
            int newScrollOffset = getFirstChildTop();
            if(( Math.abs(lastScrollOffset - newScrollOffset) > threshold)) {
                // Example: with threshold 20, the top moving from -10 to -40 is a drop of 30; the
                // content moved up and this is reported as scrolled down.
                if (this.lastScrollOffset > newScrollOffset) {
                    this.onScrolledDown();
                } else {
                    this.onScrolledUp();
                }
            }
            // The offset is updated even after small moves, so slow scrolling made of many
            // sub-threshold steps is never reported.
            lastScrollOffset = newScrollOffset;
        } else {
            if (firstVisibleItem > lastFirstVisibleItem) {
                this.onScrolledDown();
            } else {
                this.onScrolledUp();
            }
            // After a jump to another item, the offset baseline is reset to the new first child.
            lastScrollOffset = getFirstChildTop();
            lastFirstVisibleItem = firstVisibleItem;
        }
    }

    public final int getFirstChildTop() {
        if( listView != null && listView.getChildAt(0) != null ) {
            return listView.getChildAt(0).getTop();
        }
        return 0;
    }

}
