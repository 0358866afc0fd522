/*
 * Shows a single screen that hosts the 3-D Secure fragment and attaches a caller's callback to the
 * running instance. launch refuses to start a second instance. It starts the activity in a new
 * task with the caller's extras, blocks until SdkActivity hands back the instance, and only then
 * stores the callback, which getCallback exposes.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.api.AppSdkException;

public class BankCardActivationActivity extends SdkActivity {

    public interface Callback {

        void onSuccess();

        void onCancel();

        void onFailure(AppSdkException exception);
    }

    public Callback callback;

    public static BankCardActivationActivity launch(
        Context context,
        Bundle args,
        Callback callback) throws InterruptedException {

        // A second launch throws IllegalStateException before any intent is sent.
        if (SdkActivity.isActive(BankCardActivationActivity.class)) {
            throw new IllegalStateException("ThreeSecureBankCardActivationActivity already exists");
        }

        Intent intent = new Intent(context, BankCardActivationActivity.class);
        // The flag is required when the context is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);

        BankCardActivationActivity activity = SdkActivity.waitForActivity(context, BankCardActivationActivity.class);
        // The callback is attached only after the instance is running, so getCallback returns null
        // until then.
        activity.callback = callback;
        return activity;
    }

    @Override
    public void setupPlaceholders() {
        // nothing to do
    }

    @Override
    public Fragment createFragment() {
        return ThreeDsFragment.newInstance();
    }

    public Callback getCallback() {
        return callback;
    }
}
