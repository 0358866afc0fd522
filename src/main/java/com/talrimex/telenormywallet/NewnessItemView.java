package com.talrimex.telenormywallet;

/**
 * A news item's view that reacts when its item is chosen.
 */
public interface NewnessItemView {
    /**
     * Runs when the user chooses the item this view shows.
     */
    void onSelected();
}
