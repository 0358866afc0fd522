package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import androidx.annotation.Nullable;

/**
 * News list item that opens one page of the host activity (an AppNavigator): the items differ only
 * in their title and the page they open.
 */
public abstract class PageNewnessItem extends AbstractNewnessItem {

    /**
     * A string resource id, handed out unchanged by getTitle.
     */
    public final int title;

    public PageNewnessItem(int title) {
        super(new ArrayList<>());
        this.title = title;
    }

    /** Opens this item's page. */
    public abstract void openPage(AppNavigator navigator);

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public int getIconResource() {
        return R.drawable.newness_placeholder;
    }

    @Override
    public int getButtonText() {
        return R.string.newness_button_text;
    }

    @Override
    public NewnessItem.OnItemClickListener getClickListener() {
        return new NewnessItem.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Context context = itemView.getContext();
                // Clicks do nothing unless the item view's own context is an AppNavigator; a
                // wrapping context that does not implement it does not match.
                if (context instanceof AppNavigator) {
                    openPage((AppNavigator) context);
                }
            }
        };
    }

    @Nullable
    @Override
    public Integer getBadgeCount() {
        // No page item ever has a badge count.
        return null;
    }
}
