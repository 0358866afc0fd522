/*
 * Hosts a ViewPager as its first child with child clipping off, so neighbouring pages stay visible
 * outside the pager's bounds. It listens to the pager's page changes, redraws while a scroll is
 * under way, and forwards each callback to an optional outer listener. Touches that reach the
 * container itself are shifted to appear to start at its centre, then handed to the pager.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * PagerContainer: A layout that displays a ViewPager with its children that are outside
 * the typical pager bounds.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

  public ViewPager.OnPageChangeListener pageListener;
  public boolean scrolling = false;
  public ViewPager viewPager;

  public final Point center = new Point();
  public final Point touchOffset = new Point();

  public PagerContainer(Context context) {
    super(context);
    disableClipping();
  }

  public PagerContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    disableClipping();
  }

  public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    disableClipping();
  }

  private void disableClipping() {
    setClipChildren(false);
  }

  public ViewPager getViewPager() {
    return viewPager;
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    try {
      // A missing first child, or one of another type, fails here as a null dereference or a
      // ClassCastException and is rethrown as IllegalStateException.
      viewPager = ((ViewPager) getChildAt(0));
      viewPager.setOnPageChangeListener(this);
    } catch (Exception e) {
      throw new IllegalStateException("The root child of PagerContainer must be a ViewPager", e);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
    // 0 is ViewPager's idle state, so scrolling stays true while the user drags or the pager
    // settles.
    scrolling = state != 0;
    if (pageListener != null) {
      pageListener.onPageScrollStateChanged(state);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (scrolling) {
      // Redraws the container so the pages drawn outside the pager follow the scroll.
      invalidate();
    }

    if (pageListener != null) {
      pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override public void onPageSelected(int position) {
    if (pageListener != null) {
      pageListener.onPageSelected(position);
    }
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    center.x = w / 2;
    center.y = h / 2;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // We capture any touches not already handled by the ViewPager
    // to implement scrolling from a touch outside the pager bounds.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchOffset.x = (int) event.getX();
        touchOffset.y = (int) event.getY();
      // The down case falls through on purpose, so every event, including the down, is shifted by
      // the same offset. Example: in a 400 by 200 container the centre is (200, 100). A down at
      // (30, 50) becomes (200, 100), and a move to (10, 50) becomes (180, 100), a 20-pixel drag to
      // the left.
      default:
        event.offsetLocation(center.x - touchOffset.x, center.y - touchOffset.y);
        break;
    }
    try {
      return viewPager.dispatchTouchEvent(event);
    } catch (Exception e) {
      return false;
    }
  }

  public void setOnPageSelectedListener(ViewPager.OnPageChangeListener listener) {
    this.pageListener = listener;
  }
}
