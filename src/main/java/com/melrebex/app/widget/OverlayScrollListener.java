/*
 * Fades in an overlay's background as a scroll view scrolls. Alpha rises from 0 to 255 while the
 * scroll offset goes from 0 to a limit. That limit is either a target view's height minus the
 * overlay's height, or a fraction of the overlay's own height.
 */
package com.melrebex.app.widget;

import android.view.View;
import android.widget.ScrollView;

public class OverlayScrollListener implements NotifyingScrollView.OnScrollChangedListener {

    public final View overlay;
    public final View scrollTarget;
    public final float overlayFraction;

    public OverlayScrollListener(View overlay, View scrollTarget) {
        this.overlay = overlay;
        this.scrollTarget = scrollTarget;
        this.overlayFraction = 0f;
    }

    public OverlayScrollListener(View overlay, float overlayFraction) {
        this.overlay = overlay;
        this.scrollTarget = null;
        this.overlayFraction = overlayFraction;
    }

    @Override
    public void onScrolled(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Example: with overlayFraction 0.5 and a 200 px overlay, max is 100, so y = 50 gives
        // alpha 50 / 100 * 255 = 127.
        final int max = null != scrollTarget? (scrollTarget.getHeight() - overlay.getHeight()) : (int) (overlayFraction * overlay.getHeight());
        // Negative overscroll counts as 0 and offsets past max count as max, which keeps the alpha
        // within 0 to 255.
        final int clampedY = Math.min(Math.max(y, 0), max);

        // Background becomes fully opaque once the scroll position reaches max.
        overlay.getBackground().setAlpha((int) ((float) clampedY / max * 255f));
    }
}
