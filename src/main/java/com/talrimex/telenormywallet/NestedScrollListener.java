/*
 * Extends NestedScrollingParent2 with a seven-argument onNestedScroll that also receives a
 * consumed array.
 */
package com.talrimex.telenormywallet;

import android.view.View;
import androidx.core.view.NestedScrollingParent2;
import androidx.annotation.NonNull;

public interface NestedScrollListener extends NestedScrollingParent2 {
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed);
}
