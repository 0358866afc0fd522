package com.talrimex.telenormywallet;

import android.view.View;

/**
 * Shared attach-state listener for icon views; it reacts to neither event.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Stateless, so one instance serves any number of views.
     */
    public static final AttachStateListener INSTANCE = new AttachStateListener();

    private AttachStateListener() {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
