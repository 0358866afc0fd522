/*
 * Builds a fixed list of five newness items in a set order and returns only those whose isVisible
 * is true, keeping that order. The Context argument is neither stored nor used.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the menu's newness items and filters the visible ones.
 */
public class MenuItemProvider {

    public MenuItemProvider(Context context) {
    }

    public final List<NewnessItem> createItems() {
        // A new list is built on each call, so every call gets fresh item instances.
        List<NewnessItem> nots = new ArrayList<>();

        nots.add(new TopNewnessItem());
        nots.add(new UpperNewnessItem());
        nots.add(new MiddleNewnessItem());
        nots.add(new MyTvNewnessItem());
        nots.add(new BottomNewnessItem());
        return nots;
    }

    public static class VisibleItemFilter {
        public static List<NewnessItem> filterVisible(List<NewnessItem> items) {
            // An empty input gives an empty list; the input list itself is not changed.
            List<NewnessItem> visibleItems = new ArrayList<>();
            for (NewnessItem item : items) {
                if (item.isVisible()) {
                    visibleItems.add(item);
                }
            }
            return visibleItems;
        }
    }

    public List<NewnessItem> getVisibleItems() {
        return VisibleItemFilter.filterVisible(createItems());
    }
}
