/*
 * Builds each MPIN activity with Robolectric, sets a shared recording callback, types into its
 * fields and presses OK. Results are compared as pin hashes against an MPinPlain built from the
 * same digits, under the MPIN_HASH key and, for a change, also under NEW_MPIN_HASH. A refused
 * entry leaves the results empty, sets an error on the offending field and keeps the screen open.
 * An accepted entry gives exactly one result and finishes the screen.
 */
package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.talrimex.telenormywallet.MPinCallback;
import com.talrimex.telenormywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's MPIN screens as MPinManager opens them: create (entered twice), enter (to confirm an
 * action) and change (current, new, new again); each hands the MPINs to its callback and closes,
 * or shows why not.
 */
@RunWith(RobolectricTestRunner.class)
public class MpinScreensTest {

    /**
     * Holds each Bundle handed to onMPinResult, in arrival order; tests check its size to tell one
     * result from none.
     */
    final List<Bundle> results = new ArrayList<>();
    final MPinCallback callback = new MPinCallback() {
        @Override
        public void onMPinResult(Bundle mPinHash) {
            results.add(mPinHash);
        }

        // Left empty because none of these tests checks the confirmed signal.
        @Override
        public void onMPinConfirmed() {
        }
    };

    @Test
    public void createdMpinGoesToTheCallback() {
        MpinCreateActivity activity = Robolectric.buildActivity(MpinCreateActivity.class).setup().get();
        // Set after setup and before any typing, so the OK press reports to this test's recorder.
        activity.callback = callback;

        type(activity, R.id.editorNewMPin, "4821");
        type(activity, R.id.editorNewMPinAgain, "4821");
        activity.findViewById(R.id.buttonOk).performClick();

        assertEquals(1, results.size());
        MPin mpin = (MPin) results.get(0).getSerializable(MPinCallback.MPIN_HASH);
        // Compared by hash because the screen hands over an MPin object, not the digits.
        assertArrayEquals(new MPinPlain("4821").getPinHash(), mpin.getPinHash());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortMpinIsRefused() {
        MpinCreateActivity activity = Robolectric.buildActivity(MpinCreateActivity.class).setup().get();
        activity.callback = callback;

        // Two digits, the same in both fields, so the refusal comes from the length alone and not
        // from a mismatch.
        type(activity, R.id.editorNewMPin, "12");
        type(activity, R.id.editorNewMPinAgain, "12");
        activity.findViewById(R.id.buttonOk).performClick();

        assertTrue(results.isEmpty());
        assertNotNull(((EditText) activity.findViewById(R.id.editorNewMPin)).getError());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeHandsOverTheCurrentAndTheNewMpin() {
        MpinChangeActivity activity = Robolectric.buildActivity(MpinChangeActivity.class).setup().get();
        activity.callback = callback;

        type(activity, R.id.editorCurrentMPin, "4821");
        // A new MPIN equal to the current one is refused: the error goes on the new-MPIN field and
        // nothing is reported.
        type(activity, R.id.editorNewMPin, "4821");
        type(activity, R.id.editorNewMPinAgain, "4821");
        activity.findViewById(R.id.buttonOk).performClick();
        assertTrue(results.isEmpty());
        assertNotNull(((EditText) activity.findViewById(R.id.editorNewMPin)).getError());

        // The current field still holds 4821, so only the new pair is retyped.
        type(activity, R.id.editorNewMPin, "7395");
        type(activity, R.id.editorNewMPinAgain, "7395");
        activity.findViewById(R.id.buttonOk).performClick();

        assertEquals(1, results.size());
        assertArrayEquals(new MPinPlain("4821").getPinHash(),
                ((MPin) results.get(0).getSerializable(MPinCallback.MPIN_HASH)).getPinHash());
        assertArrayEquals(new MPinPlain("7395").getPinHash(),
                ((MPin) results.get(0).getSerializable(MPinCallback.NEW_MPIN_HASH)).getPinHash());
        // After an accepted change, the current-MPIN field is emptied.
        assertEquals(0, ((EditText) activity.findViewById(R.id.editorCurrentMPin)).getText().length());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enteredMpinConfirmsWhatTheMessageSays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MpinInputActivity.class)
                .putExtra(MpinInputActivity.EXTRA_MESSAGE, "Delete the bank card?");
        // The controller is kept so the finished screen can be taken through pause, stop and
        // destroy at the end.
        ActivityController<MpinInputActivity> screen = Robolectric.buildActivity(MpinInputActivity.class, intent).setup();
        MpinInputActivity activity = screen.get();
        activity.callback = callback;
        // The EXTRA_MESSAGE text is what the screen shows above the entry.
        assertEquals("Delete the bank card?", ((TextView) activity.findViewById(R.id.textMessage)).getText().toString());

        type(activity, R.id.editorMPin, "4821");
        activity.findViewById(R.id.buttonOk).performClick();

        assertEquals(1, results.size());
        assertArrayEquals(new MPinPlain("4821").getPinHash(),
                ((MPin) results.get(0).getSerializable(MPinCallback.MPIN_HASH)).getPinHash());
        assertTrue(activity.isFinishing());
        // The finished screen goes as the system ends it, so no MPIN screen stays registered as open.
        screen.pause().stop().destroy();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idles the main looper after each entry, so anything the screen posted in reaction to the
        // change has run before the next step.
        ShadowLooper.idleMainLooper();
    }
}
