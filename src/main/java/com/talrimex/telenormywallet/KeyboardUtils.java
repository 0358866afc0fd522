/*
 * Static helpers that show, hide or toggle the soft keyboard through the system input method
 * service.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.NonNull;

public final class KeyboardUtils {

    public static void hideKeyboardFromActivity(@NonNull Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used instead, so the hide request
        // still targets this activity's window.
        if (currentFocus == null) {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(@NonNull Context context) {
        ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(1, 0);
    }

    public static void hideKeyboard(@NonNull Context context) {
        ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(0, 1);
    }

    /**
     * Picks a branch from isActive, but both helpers call toggleSoftInput, so each call flips the
     * keyboard's current state rather than forcing it shown or hidden.
     */
    public static void toggleKeyboard(@NonNull Context context) {
        if (((InputMethodManager) context.getSystemService("input_method")).isActive()) {
            showKeyboard(context);
        } else {
            hideKeyboard(context);
        }
    }
}
