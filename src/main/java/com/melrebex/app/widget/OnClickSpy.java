package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.talrimex.telenormywallet.Logger;

/**
 * OnClickSpy is a layer between a button and the real click listener that acts as a 'spy'. A spy is
 * not allowed to prevent the click listener from being triggered (this is useful to fire up animations etc.)
 */
public class OnClickSpy extends FrameLayout {

  public static final Logger LOG = Logger.forClass(OnClickSpy.class);

  /** Max delay between 'down' and 'up' - this is how long a click can take */
  public static final int CLICK_TIMEOUT_MS = 300;

  public OnClickSpyListener listener;

  public float downX, downY;
  public int touchSlop;
  public long downTime;

  public OnClickSpy(Context context) {
    super(context);
    initTouchSlop(context);
  }

  public OnClickSpy(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTouchSlop(context);
  }

  public OnClickSpy(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initTouchSlop(context);
  }

  public final boolean isClick(MotionEvent ev) {
    // A click needs up within 300 ms of down and movement under the touch slop on both axes,
    // measured from the down position.
    return System.currentTimeMillis() - downTime < CLICK_TIMEOUT_MS
        && Math.abs(downX - ev.getX()) < touchSlop
        && Math.abs(downY - ev.getY()) < touchSlop;
  }

  public final void initTouchSlop(Context context) {
    ViewConfiguration vc = ViewConfiguration.get(context);
    touchSlop = vc.getScaledTouchSlop();
  }

  public final void notifyClick(View button, MotionEvent ev) {
    if (listener != null) {
      listener.onSpyClick(button, ev);
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    LOG.debug("onTouch event=" + ev);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downTime = System.currentTimeMillis();
        downX = ev.getX();
        downY = ev.getY();
        break;

      case MotionEvent.ACTION_MOVE:
        // The result is unused; moves neither cancel the click nor change state.
        isClick(ev);
        break;

      case MotionEvent.ACTION_UP:
        if (isClick(ev)) {
          notifyClick(this, ev);
        }
        break;
    }
    // Always false, so events are never taken from the children and the real click listener still
    // fires.
    return false;
  }

  public void setOnClickSpyListener(OnClickSpyListener listener) {
    this.listener = listener;
  }

  public interface OnClickSpyListener {
    /**
     * Callback that will be invoked when a click on the wrapped view is detected.
     *
     * @param buttonView The button.
     * @param ev The MotionEvent that triggered the click.
     */
    void onSpyClick(View buttonView, MotionEvent ev);
  }
}
