package com.talrimex.telenormywallet;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.melrebex.sdk.api.AppSdkException;

/**
 * Shows an error to the user of the given activity as a dialog with the user text of the SDK error
 * it is (ErrorMapper maps any other exception).
 */
public class ActivityExceptionHandler implements ExceptionHandler {
    public static final Logger LOG = Logger.forClass(ActivityExceptionHandler.class);

    public final Activity activity;
    public final ErrorControl errorControl;

    public ActivityExceptionHandler(Activity activity, ErrorControl errorControl) {
        this.activity = activity;
        this.errorControl = errorControl;
    }

    @Override
    public boolean handleError(Exception ex) {
        // Logged before the finishing check, so errors are recorded even when no dialog is shown.
        LOG.warn("Error shown to the user", ex);
        // A finishing activity cannot show a dialog. Returning false tells the caller the error
        // was not shown.
        if (activity.isFinishing()) {
            return false;
        }
        String message = (ex instanceof AppSdkException ? (AppSdkException) ex : ErrorMapper.fromException(activity, ex)).getUserMessage();
        // Shown through errorControl rather than directly.
        errorControl.show(new AlertDialog.Builder(activity)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create());
        return true;
    }
}
