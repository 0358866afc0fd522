package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * News list item that opens the TelenorSafe page (AppNavigator.showNewnessTelenorSafePage) of the host activity.
 */
public class TopNewnessItem extends AbstractNewnessItem {

    public TopNewnessItem() {
        super(new ArrayList<>());
    }

    @Override
    public int getTitle() {
        return R.string.newness_title_telenor_safe;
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
                if (context instanceof AppNavigator) {
                    ((AppNavigator) context).showNewnessTelenorSafePage();
                }
            }
        };
    }

    @Nullable
    @Override
    public Integer getBadgeCount() {
        return null;
    }
}
