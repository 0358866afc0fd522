/*
 * A ScrollView that tracks whether a finger is down on it and tells one registered TouchObserver
 * each time that state flips. onTouchEvent sets the flag on ACTION_DOWN and clears it on ACTION_UP
 * or ACTION_CANCEL.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TouchDetectingScrollView extends ScrollView {

    public boolean touched;
    public TouchObserver touchObserver;

    public TouchDetectingScrollView(Context context) {
        super(context);
    }

    public TouchDetectingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDetectingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Move and other actions leave the flag alone, and every event is still passed to
        // ScrollView so scrolling keeps working.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setTouch(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouch(false);
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void setTouch(boolean touched) {
        // Repeated values are ignored, so the observer gets one call per change rather than one
        // per event.
        if (touched == this.touched) {
            return;
        }

        this.touched = touched;
        if (touchObserver != null) {
            touchObserver.onTouchChanged(touched);
        }
    }

    /**
     * Only one observer is kept; a new one replaces the old, and null stops notifications.
     */
    public void setTouchObserver(TouchObserver observer) {
        this.touchObserver = observer;
    }

    public interface TouchObserver {

        void onTouchChanged(boolean touched);
    }
}
