/*
 * Hosts MPinInputFragment in an activity that allows one instance at a time, carrying a prompt
 * message in the launch intent. launch stores the message under EXTRA_MESSAGE, starts the activity
 * in a new task, waits for the instance and attaches the callback. getMessage reads the message
 * back and returns an empty string when it is missing. setupPlaceholders goes back, then confirms
 * through the callback.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talrimex.telenormywallet.MPinCallback;
import com.talrimex.telenormywallet.MPinInputFragment;

public class MpinInputActivity extends SdkActivity {

    /**
     * Prefixed with the class name so the key does not clash with other extras.
     */
    public static final String EXTRA_MESSAGE = MpinInputActivity.class.getName() + ".MESSAGE";

    public MPinCallback callback;

    @Override
    public Fragment createFragment() {
        return new MPinInputFragment();
    }

    @Override
    public void setupPlaceholders() {
        // Back runs first, then onMPinConfirmed is called only if a callback has been attached.
        super.onBackPressed();
        if (callback != null) {
            callback.onMPinConfirmed();
        }
    }

    public static MpinInputActivity launch(Context context, String message, MPinCallback callback) throws InterruptedException {
        if (SdkActivity.isActive(MpinInputActivity.class)) {
            throw new IllegalStateException("MPinInputActivity already exists");
        }

        Intent intent = new Intent(context, MpinInputActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null message is stored as null and read back as "" by getMessage.
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);

        MpinInputActivity activity = SdkActivity.waitForActivity(context, MpinInputActivity.class);
        activity.callback = callback;
        return activity;
    }

    public String getMessage() {
        String msg = getIntent().getStringExtra(EXTRA_MESSAGE);
        // A missing extra, or a launch without this class's launch method, gives "" instead of
        // null.
        if (msg == null) {
            msg = "";
        }

        return msg;
    }

    public MPinCallback getCallback() {
        return callback;
    }
}
