/*
 * Turns clicks reported on a container view into pager navigation. A touch inside the pager's hit
 * rectangle goes to onCenterClick, which does nothing here. A touch in the strip left or right of
 * the pager, at the pager's height, moves one page back or forward. All three click hooks are
 * public and can be overridden.
 */
package com.melrebex.app.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerClickHandler implements OnClickSpy.OnClickSpyListener {

    public final ViewPager pager;

    public PagerClickHandler(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onSpyClick(View view, MotionEvent event) {
        final Rect pagerHit = new Rect();
        pager.getHitRect(pagerHit);

        if (pagerHit.contains((int) event.getX(), (int) event.getY())) {
            onCenterClick();
            return;
        }

        final Rect viewHit = new Rect();
        view.getHitRect(viewHit);

        // The side strips run from the view's outer edges to the pager's edges and are limited to
        // the pager's top and bottom, so touches above or below the pager do nothing.
        if (new Rect(viewHit.left, pagerHit.top, pagerHit.left, pagerHit.bottom).contains((int) event.getX(), (int) event.getY()))  {
            onLeftClick();
        } else if (new Rect(pagerHit.right, pagerHit.top, viewHit.right, pagerHit.bottom).contains((int) event.getX(), (int) event.getY())) {
            onRightClick();
        }
    }

    public void onCenterClick() {
    }

    public void onLeftClick() {
        previousPage();
    }

    public void onRightClick() {
        nextPage();
    }

    public ViewPager getPager() {
        return pager;
    }

    public void previousPage() {
        // There is no bounds check here; ViewPager clamps the index itself, so going back from
        // page 0 stays on page 0.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    public void nextPage() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
}
