/*
 * FrameLayout that holds a ViewPager as its first child. It passes page events on to an optional
 * listener and routes its own touches to the pager, shifted toward its centre. Clipping is turned
 * off so pages can draw outside the pager's bounds, and a redraw is forced while a scroll is
 * active.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
	public boolean scrolling = false;
	public final Point centerPoint = new Point();
	public final Point downPoint = new Point();
	public ViewPager viewPager;
	public ViewPager.OnPageChangeListener pageChangeListener;

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableClipping();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableClipping();
	}

	public PagerContainer(Context context) {
		super(context);
		disableClipping();
	}


	public final void disableClipping() {
		// With clipping off, children can draw past their own bounds inside this container.
		setClipChildren(false);
	}

	public ViewPager getViewPager() {
		return this.viewPager;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// If child 0 is missing or is not a ViewPager, the resulting cast or null error is
		// rethrown as IllegalStateException.
		try {
			viewPager = (ViewPager) getChildAt(0);
			viewPager.setOnPageChangeListener(this);
		} catch (Exception e) {
			throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Any state other than idle, whether dragging or settling, counts as scrolling.
		scrolling = (state != ViewPager.SCROLL_STATE_IDLE);
		if(pageChangeListener != null){
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Redraws the container during a scroll so content drawn outside the pager's bounds
		// follows the pages.
		if(scrolling) invalidate();
		if(pageChangeListener != null){
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if(pageChangeListener != null){
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stores the centre used to shift touches in onTouchEvent.
		centerPoint.x = w / 2;
		centerPoint.y = h / 2;
	}

	/**
	 * Forwards touches to the ViewPager, shifted so that the gesture starts at the container's center.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = (int) ev.getX();
			downPoint.y = (int) ev.getY();
		}
		// Every event in a gesture gets the same shift, measured from the down point. For example,
		// a 600×400 container has its centre at (300,200); a down at (100,50) gives a shift of
		// (200,150), so the pager receives the down at the centre.
		ev.offsetLocation(
			centerPoint.x - downPoint.x,
			centerPoint.y - downPoint.y
		);
		try{
			// Any exception from the pager's dispatch is swallowed and reported as an unhandled
			// touch.
			return viewPager.dispatchTouchEvent(ev);
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * Despite the name, the listener receives all three page callbacks forwarded above.
	 */
	public void setOnPageSelectedListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}
}
