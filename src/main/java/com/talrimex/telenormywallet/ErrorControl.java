package com.talrimex.telenormywallet;

import android.app.Dialog;

/**
 * Keeps the error dialog a screen shows, so a new error replaces it instead of stacking.
 */
public class ErrorControl {
    public Dialog current;

    public void show(Dialog dialog) {
        // Only a showing dialog is dismissed. The new dialog always becomes current.
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = dialog;
        dialog.show();
    }
}
