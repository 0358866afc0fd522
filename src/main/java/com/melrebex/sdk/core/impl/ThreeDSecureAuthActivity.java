/*
 * Single-instance activity that hosts ThreeDSecureFragment3. launch starts it in a new task with
 * the caller's extras and returns without waiting for it. When the activity is destroyed, it sends
 * a local broadcast with ACTION_FINISHED and CLOSE_EXTRA set to true, so receivers in the same
 * process learn that the screen has closed.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrimex.telenormywallet.ThreeDSecureFragment3;

public class ThreeDSecureAuthActivity extends SdkActivity {

    public static final String CLOSE_EXTRA = "CLOSE";
    public static final String EXTRA_KEY = "EXTRA";
    public static final String ACTION_FINISHED = "ACTION_FINISHED";

    public static void launch(Context context, Bundle args) {
        // A second launch throws IllegalStateException before any intent is sent.
        if (SdkActivity.isActive(ThreeDSecureAuthActivity.class)) {
            throw new IllegalStateException("ThreeDSecureTransactionAuthActivity already exists");
        }

        Intent intent = new Intent(context, ThreeDSecureAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void setupPlaceholders() {
        // nothing to do
    }

    @Override
    public Fragment createFragment() {
        return ThreeDSecureFragment3.newInstance();
    }

    @Override
    public void onDestroy() {
        // Sent on every destroy of this instance, before super.onDestroy runs.
        Intent intent = new Intent(ACTION_FINISHED);
        intent.putExtra(CLOSE_EXTRA, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        super.onDestroy();
    }
}
