/*
 * Describes the MyTV entry of the newness list with fixed title, icon and button text resources
 * and no badge. Its click listener marks the tapped row selected and records two metrics events.
 */
package com.talrimex.telenormywallet;

import android.view.View;

import java.util.ArrayList;
import androidx.annotation.Nullable;

/**
 * MyTV newness item.
 */

public class MyTvNewnessItem extends AbstractNewnessItem {

    public MyTvNewnessItem() {
        super(new ArrayList<>());
    }

    @Override
    public int getTitle() {
        return R.string.newness_title_mytv;
    }

    @Override
    public int getIconResource() {
        return R.drawable.wallet_inapp_mytvmesetar;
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
                // find may return null, so the row is marked selected only when one is found.
                // Tracking runs either way.
                NewnessItemView v = NewnessItemViews.find(itemView);
                if (v != null) {
                    v.onSelected();
                }

                Metrics.getInstance().trackEvent(R.string.metrics_key_newness_order_mytv);
                // The redirect event carries the MyTV redirect type and the clicked position as a
                // string; for example, position 2 is sent as "2".
                Metrics.getInstance().trackWithParams(R.string.metrics_key_newness_redirect,
                        Metrics.currentEvent()
                                .putResource(R.string.metrics_segmentation_key_newness_redirect_type,
                                        R.string.metrics_segmentation_value_newness_redirect_type_mytv)
                                .putString(R.string.metrics_segmentation_key_newness_redirect_position, position + "")
                                .build()
                );
            }
        };
    }

    @Nullable
    @Override
    public Integer getBadgeCount() {
        // Always null, so this item never reports a badge count.
        return null;
    }
}
