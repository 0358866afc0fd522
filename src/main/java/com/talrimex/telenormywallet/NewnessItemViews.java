package com.talrimex.telenormywallet;

import android.view.View;

public final class NewnessItemViews {

    private NewnessItemViews() {
    }

    /**
     * The MyTV item's view (MyTvNewnessItem) chosen: it opens the MyTV page of its host activity
     * (an AppNavigator); null in another host.
     */
    public static NewnessItemView find(View view) {
        // The method reference captures the activity, so the returned object holds a reference to
        // it.
        return view.getContext() instanceof AppNavigator
                ? ((AppNavigator) view.getContext())::showNewnessMyTvPage : null;
    }
}
