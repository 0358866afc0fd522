package com.talrimex.telenormywallet;

import android.view.View;

public final class NewnessItemViews {

    private NewnessItemViews() {
    }

    /**
     * The view itself when it is a NewnessItemView, else null.
     */
    public static NewnessItemView find(View view) {
        return view instanceof NewnessItemView ? (NewnessItemView) view : null;
    }
}
