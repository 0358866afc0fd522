/*
 * Starts MpinCreateActivity under Robolectric, gives it an MPinCallback that records
 * onMPinConfirmed, and follows one instance through its life. While it lives, SdkActivity reports
 * its class active, the layout holds the top placeholder, and R.id.fragment holds an
 * MPinCreateFragment; a Cancel click confirms through the callback and finishes the activity, and
 * only after destroy does the class stop being active.
 */
package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.talrimex.telenormywallet.MPinCallback;
import com.talrimex.telenormywallet.MPinCreateFragment;
import com.talrimex.telenormywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SDK's own screens (SdkActivity): one live instance per class, the page fragment between the
 * system bar placeholders, and Cancel going back and telling the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkActivityTest {

    @Test
    public void theMpinCreateScreenIsActiveWhileItLivesAndGoesBackOnCancel() {
        ActivityController<MpinCreateActivity> controller = Robolectric.buildActivity(MpinCreateActivity.class).setup();
        MpinCreateActivity activity = controller.get();
        // A one-element array, because the anonymous callback can only change a value it reaches
        // through a final reference.
        final boolean[] confirmed = {false};
        // The callback is set after setup() has run, so the Cancel handler must read the field
        // when the button is clicked, not when the screen is created.
        activity.callback = new MPinCallback() {
            @Override
            public void onMPinResult(Bundle mPinHash) {
            }

            @Override
            public void onMPinConfirmed() {
                confirmed[0] = true;
            }
        };

        assertTrue(SdkActivity.isActive(MpinCreateActivity.class));
        assertNotNull(activity.findViewById(R.id.top_placeholder));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MPinCreateFragment);

        activity.findViewById(R.id.buttonCancel).performClick();
        assertTrue(confirmed[0]);
        assertTrue(activity.isFinishing());

        // isFinishing alone is not asserted to clear the active flag; the check below follows
        // destroy().
        controller.destroy();
        assertFalse(SdkActivity.isActive(MpinCreateActivity.class));
    }
}
