/*
 * Passes every scroll position change to one optional listener, after the superclass has handled
 * it.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that allows you to listen to scroll change events.
 */
public class NotifyingScrollView extends ScrollView {

  public OnScrollChangedListener scrollListener;

  public NotifyingScrollView(Context context) {
    super(context);
  }

  public NotifyingScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      // l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the previous
      // ones.
      scrollListener.onScrolled(this, l, t, oldl, oldt);
    }
  }

  public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    // Replaces any earlier listener; null stops the callbacks.
    scrollListener = listener;
  }

  /** Listener that listens to scroll changes on the ScrollView. */
  public interface OnScrollChangedListener {
    void onScrolled(ScrollView scrollView, int l, int t, int oldl, int oldt);
  }
}
