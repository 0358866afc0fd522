/*
 * Validates an MPIN EditText on demand. isValid reads the field's current text, checks it against
 * the minimum length from resources and a digits-only pattern, and sets or clears the field's
 * error to match. create is a plain factory around the constructor.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.widget.EditText;

/**
 * Checks an MPIN field: digits only, at least R.integer.mpin_min_length long; shows the error on
 * the field.
 */
public class MPinValidator implements Validatable {
    public final Context context;
    public final EditText field;

    public MPinValidator(Context context, EditText field) {
        this.context = context;
        this.field = field;
    }

    public static MPinValidator create(Context context, EditText field) {
        return new MPinValidator(context, field);
    }

    @Override
    public boolean isValid() {
        String pin = field.getText().toString();
        int minLength = context.getResources().getInteger(R.integer.mpin_min_length);
        // An empty field always fails, because the pattern's + needs at least one digit; "12a4"
        // fails the pattern even when it is long enough.
        if (pin.length() < minLength || !pin.matches("[0-9]+")) {
            field.setError(context.getString(R.string.app_sdk_error_mpin_format, minLength));
            return false;
        }
        // Clearing the error removes the message left by an earlier failed attempt.
        field.setError(null);
        return true;
    }
}
