package com.talrimex.telenormywallet;

import android.view.View;

/**
 * View holders of the pager adapters built on BaseListAdapter.
 */
public final class AdapterViewHolders {

    private AdapterViewHolders() {
    }

    /** Holds the view of one page. */
    public abstract static class ViewHolder {
        /**
         * The page's root view, fixed for the life of the holder.
         */
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
