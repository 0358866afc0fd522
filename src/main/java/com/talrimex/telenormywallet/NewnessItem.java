package com.talrimex.telenormywallet;

import android.view.View;

/**
 * One entry of the news list: its texts and image, what a tap does, and the permissions it may
 * ask for through the list screen.
 */
public interface NewnessItem {

    int getTitle();

    int getIconResource();

    int getButtonText();

    OnItemClickListener getClickListener();

    /**
     * A boxed Integer, so an item may return null here instead of a count.
     */
    Integer getBadgeCount();

    boolean isVisible();

    /**
     * The list screen hands itself in here. Requests go through it, and the results come back
     * through handlePermissionResult.
     */
    void setPermissionRequester(Builder permissionRequester);

    /**
     * True when the result answered this item's own request.
     */
    boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);

    interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Asks for permissions on an item's behalf (the list screen).
     */
    interface Builder {
        void requestPermissions(String[] permissions, int requestCode);
    }
}
