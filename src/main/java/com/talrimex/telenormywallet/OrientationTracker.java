/*
 * Reports display rotation changes to a callback. start() enables an OrientationEventListener and
 * records the current rotation. Each sensor event compares the display rotation with the stored
 * value and calls the callback only when it differs. stop() disables the listener and clears the
 * fields, so any late event returns early.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationTracker {

    public OrientationEventListener listener;
    public WindowManager windowManager;
    public OrientationCallback callback;
    public int rotation;

    public void start(Context context, OrientationCallback callback) {

        // Calling stop() first means a repeated start() does not leave an earlier listener
        // enabled.
        stop();

        final Context appContext = context.getApplicationContext();
        this.callback = callback;
        this.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        listener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {

                WindowManager windowManager = OrientationTracker.this.windowManager;
                OrientationCallback callback = OrientationTracker.this.callback;
                if (OrientationTracker.this.windowManager == null || callback == null) {
                    return;
                }

                int rotation = windowManager.getDefaultDisplay().getRotation();

                // Sensor events arrive far more often than rotations change, so only a different
                // rotation value reaches the callback.
                if (rotation != OrientationTracker.this.rotation) {
                    OrientationTracker.this.rotation = rotation;
                    callback.onRotationChanged(rotation);
                }
            }
        };

        listener.enable();

        // The starting rotation is stored, so the first event fires the callback only if the
        // display has turned since start().
        rotation = windowManager.getDefaultDisplay().getRotation();
    }

    public void stop() {

        if (listener != null) {
            listener.disable();
        }

        listener = null;
        windowManager = null;
        callback = null;
    }
}
