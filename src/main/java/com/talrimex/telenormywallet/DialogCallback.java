/*
 * Callback receiving the MaterialDialog on which a dialog action occurred.
 */
package com.talrimex.telenormywallet;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogCallback {
    void onDialogAction(MaterialDialog dialog);
}
