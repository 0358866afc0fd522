package com.talrimex.telenormywallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The active-vignettes query: an empty license plate asks nothing and keeps the dialog open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetActiveVignettesDialogTest {

    @Test
    public void anEmptyPlateSendsNoQuery() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        GetActiveVignettesDialog dialog = GetActiveVignettesDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        dialog.registrationNumber.setText("  ");
        // the host is no VignetteHost: a query would fail on the cast
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isAdded());
        assertTrue(dialog.getDialog().isShowing());
    }
}
