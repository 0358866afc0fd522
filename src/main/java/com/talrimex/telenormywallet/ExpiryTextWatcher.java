package com.talrimex.telenormywallet;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a card expiry field in the "MM/yy" form FormInputs.CardExpiryInput parses: digits only,
 * at most four, with a slash after the month.
 */
public class ExpiryTextWatcher implements TextWatcher {
    public boolean inUpdate;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Edits made here fire the watcher again; inUpdate turns those nested calls into no-ops.
        if (inUpdate) {
            return;
        }
        inUpdate = true;
        // Example: "12/3a4" gives digits "1234" and then "12/34"; "123" gives "12/3".
        String digits = editable.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // The slash appears only once a third digit exists, so deleting down to two digits drops
        // it.
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        // Replaced only when it differs, so text already in form causes no extra edit.
        if (!formatted.equals(editable.toString())) {
            editable.replace(0, editable.length(), formatted);
        }
        inUpdate = false;
    }
}
