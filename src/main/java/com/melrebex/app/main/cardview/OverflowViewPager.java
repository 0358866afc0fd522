/*
 * Wraps a ViewPager in a frame so neighbouring pages can show in margins around it, while swipes
 * anywhere in the frame still move the pager. The pager is inset by the left and right overflow
 * amounts, clipping is turned off, and touches this frame receives are shifted so the gesture
 * starts at its centre. The pager reports scroll state and page changes back here. This class
 * records the selected page in actualPage, can scale and fade pages by distance, and forwards
 * events to the two listener interfaces.
 */
package com.melrebex.app.main.cardview;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

public class OverflowViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Called after each scroll-state change: onPagingRequested when the pager comes to rest on any
     * page but the last, onPagingStopped otherwise.
     */
    public interface PagingListener {
        void onPagingStopped();

        void onPagingRequested();
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    public OverflowViewPager(final Context context) {
        super(context);
        // createViewPager runs after the field initializers, so pageTransformer is already set
        // when it is registered.
        viewPager = createViewPager();
    }

    public OverflowViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        viewPager = createViewPager();
    }

    public OverflowViewPager(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = createViewPager();
    }

    public final ViewPager viewPager;
    public final ViewPager.PageTransformer pageTransformer = this::transformPage;

    public final Point center = new Point();
    public final Point touchPoint = new Point();

    public PageSelectedListener pageSelectedListener;
    public PagingListener pagingListener;
    public boolean scrolling = false;
    public boolean fadingAndScalingEnabled;
    public int leftOverflow;
    public int rightOverflow;
    public int actualPage;

    public final ViewPager createViewPager() {
        final ViewPager viewPager = new ViewPager(getContext());
        viewPager.setPageTransformer(false, pageTransformer);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        addView(viewPager);

        setClipChildren(false);
        setClipToPadding(false);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        leftOverflow = 0;
        rightOverflow = 0;

        return viewPager;
    }

    public final void postScrollCheck() {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one, such as the UI thread. resetPager then runs 3 ms later.
        new Handler().postDelayed(this::resetPager, 3L);
    }

    public final void resetPager() {
        // A one-pixel fake drag makes the pager scroll, which runs its scroll callbacks and the
        // page transformer for the current position. fakeDragBy throws IllegalStateException when
        // no fake drag is active, for example when beginFakeDrag returned false during a real
        // drag. The catch swallows that and any other exception.
        try {
            viewPager.beginFakeDrag();
            viewPager.fakeDragBy(1.0F);
            viewPager.endFakeDrag();
        } catch (final Exception x) {

        }
    }

    public int getActualPage() {
        return actualPage;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public final void transformPage(final View view, final float position) {
        if (fadingAndScalingEnabled) {
            final float distance = Math.abs(position);

            // Example: a page one width away (distance 1) gets scale 0.9 and alpha 0.75, a page at
            // distance 2 gets 0.8 and 0.5, and the centred page keeps 1 and 1.
            final float scaleFactor = (10.0F - distance) / 10.0F;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            final float alphaFactor = (4.0F - distance) / 4.0F;
            view.setAlpha(alphaFactor);
        }
    }

    public final void notifyPageSelected(final int position) {
        onPageSelected(position);
    }

    public final void notifyCurrentPage() {
        onPageSelected(viewPager.getCurrentItem());
    }

    public final void applyOverflowMargins() {
        // The cast holds because addView gave the pager this frame's default layout params.
        // Example: overflows of 40 and 40 narrow the pager by 80 pixels, leaving 40-pixel strips
        // on each side where neighbouring pages can show.
        final FrameLayout.LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        layoutParams.setMargins(leftOverflow, 0, rightOverflow, 0);
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;

        if (pagingListener != null) {
            // The adapter must be set by now. With five pages, coming to rest on index 4 reports
            // onPagingStopped, and resting on index 0 to 3 reports onPagingRequested.
            if (state == ViewPager.SCROLL_STATE_IDLE && actualPage != viewPager.getAdapter().getCount() - 1) {
                pagingListener.onPagingRequested();
            } else {
                pagingListener.onPagingStopped();
            }
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        if (scrolling) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(final int position) {
        actualPage = position;

        if (pageSelectedListener != null) {
            pageSelectedListener.onPageSelected(position);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = (int) event.getX();
            touchPoint.y = (int) event.getY();
        }
        // On ACTION_DOWN the offset moves the press exactly to the centre, and later events in the
        // gesture reuse that offset, so drag distances are kept. Example: with centre (500, 200)
        // and a press at (50, 100), the offset is (450, 100), and a move to (150, 100) reaches the
        // pager as (600, 200).
        event.offsetLocation(center.x - touchPoint.x, center.y - touchPoint.y);
        return viewPager.dispatchTouchEvent(event);
    }

    public void setCurrentItem(final int position) {
        // Jumps without animation and reports the selection from a posted runnable. When fading is
        // on, the delayed fake drag re-runs the transformer for the new position.
        viewPager.setCurrentItem(position, false);
        viewPager.post(() -> notifyPageSelected(position));
        if (fadingAndScalingEnabled)
            postScrollCheck();
    }

    public void setFadingAndScalingEnabled(final boolean fadingAndScalingEnabled) {
        this.fadingAndScalingEnabled = fadingAndScalingEnabled;
    }

    public void setLeftOverflowAmount(final int overflowAmount) {
        leftOverflow = overflowAmount;
        applyOverflowMargins();
    }

    public void setOnGoingPaging(final PagingListener listener) {
        pagingListener = listener;
    }

    public void setOnPageSelectedListener(final PageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    public void setPagerAdapter(final PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Setting an adapter does not report the first page as selected. Posting the current item
        // to onPageSelected fills actualPage and informs the listener.
        viewPager.post(this::notifyCurrentPage);
    }

    public void setRightOverflowAmount(final int overflowAmount) {
        rightOverflow = overflowAmount;
        applyOverflowMargins();
    }
}
