/*
 * Starts a drag from a view either on a long click or, for a mouse, on a move with the primary
 * button held; in both cases the DragStartListener decides whether the drag begins. attach
 * installs both listeners on the view, and detach removes them. The dragging flag blocks a second
 * start while a drag is in progress and is cleared on touch up or cancel. The last touch point is
 * kept for getLastPosition.
 */
package com.talrimex.telenormywallet;

import androidx.core.view.MotionEventCompat;
import android.graphics.Point;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;

/**
 * A class that provides long press click and drag events.
 */
public class LongPressDragger {

    public interface DragStartListener {
        boolean onDragStart(@NonNull View v, @NonNull LongPressDragger dragger);
    }

    public final View view;
    public final DragStartListener callback;
    /**
     * True from an accepted drag start until ACTION_UP or ACTION_CANCEL arrives.
     */
    public boolean dragging;

    public final View.OnLongClickListener longClickListener = this::onLongClick;

    public final View.OnTouchListener touchListener = this::onTouch;

    public int lastX;
    public int lastY;


    public LongPressDragger(@NonNull View view, @NonNull DragStartListener callback) {
        this.view = view;
        this.callback = callback;
    }

    public void attach() {
        view.setOnLongClickListener(longClickListener);
        view.setOnTouchListener(touchListener);
    }

    public void detach() {
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
    }

    public void getLastPosition(@NonNull Point pt) {
        pt.set(this.lastX, this.lastY);
    }

    public boolean onLongClick(@NonNull View view) {
        // While already dragging, returns true to consume the long click without asking the
        // callback again.
        if(dragging) return true;

        return dragging = callback.onDragStart(view, this);
    }

    public boolean onTouch(@NonNull View view, @NonNull MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is saved so that later mouse moves can be compared against it.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(MotionEventCompat.isFromSource(e, InputDevice.SOURCE_MOUSE)) {
                    int buttonState = e.getButtonState();
                    if((buttonState & MotionEvent.BUTTON_PRIMARY) != 0) {
                        // Once a drag has started, further moves are left unconsumed and the
                        // callback is not called again.
                        if(dragging) return false;
                        // Example: after a down at (10,10), a move to (11,10) differs by one
                        // pixel, so the new point is stored and the drag is offered to the
                        // callback.
                        if(lastX != x || lastY != y) {
                            // Moved at least one px
                            lastX = x;
                            lastY = y;
                            dragging = callback.onDragStart(view, this);
                            return dragging;
                        }
                    }
                }
                break;
        }
        // Returning false lets the view's own touch handling run, which the long-click detection
        // depends on.
        return false;
    }
}
