/*
 * Hosts MPinChangeFragment in an activity that allows one instance at a time. launch starts it in
 * a new task, blocks until SdkActivity returns the instance, and then attaches the callback. The
 * overridden setupPlaceholders runs the default back action and then reports onMPinConfirmed.
 * Unlike the create and input screens, launch returns nothing.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talrimex.telenormywallet.MPinCallback;
import com.talrimex.telenormywallet.MPinChangeFragment;

public final class MpinChangeActivity extends SdkActivity {

    public MPinCallback callback;

    @Override
    public Fragment createFragment() {
        return new MPinChangeFragment();
    }

    @Override
    public void setupPlaceholders() {
        // The back action runs first, then the callback is notified; a callback not yet attached
        // is skipped.
        super.onBackPressed();
        if (callback != null) {
            callback.onMPinConfirmed();
        }
    }

    public static void launch(Context context, MPinCallback callback) throws InterruptedException {
        if (SdkActivity.isActive(MpinChangeActivity.class)) {
            throw new IllegalStateException("MPinChangeActivity already exists");
        }

        Intent intent = new Intent(context, MpinChangeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Blocks until the instance exists; callback stays null before this line.
        MpinChangeActivity activity = SdkActivity.waitForActivity(context, MpinChangeActivity.class);
        activity.callback = callback;
    }

    public MPinCallback getCallback() {
        return callback;
    }
}
