/*
 * Hosts MPinCreateFragment in an activity that allows one instance at a time. launch starts it in
 * a new task, waits for SdkActivity to return the running instance, then attaches the callback and
 * returns the instance. The overridden setupPlaceholders goes back and then calls onMPinConfirmed
 * when a callback is set.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talrimex.telenormywallet.MPinCallback;
import com.talrimex.telenormywallet.MPinCreateFragment;

public final class MpinCreateActivity extends SdkActivity {

    public MPinCallback callback;

    @Override
    public Fragment createFragment() {
        return new MPinCreateFragment();
    }

    @Override
    public void setupPlaceholders() {
        // The default back action runs before the callback is notified; a null callback is
        // skipped.
        super.onBackPressed();
        if (callback != null) {
            callback.onMPinConfirmed();
        }
    }

    public static MpinCreateActivity launch(Context context, MPinCallback callback) throws InterruptedException {
        if (SdkActivity.isActive(MpinCreateActivity.class)) {
            throw new IllegalStateException("MPinCreateActivity already exists");
        }

        Intent intent = new Intent(context, MpinCreateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Blocks until the instance exists; until the next line, getCallback returns null.
        MpinCreateActivity activity = SdkActivity.waitForActivity(context, MpinCreateActivity.class);
        activity.callback = callback;
        return activity;
    }

    public MPinCallback getCallback() {
        return callback;
    }
}
