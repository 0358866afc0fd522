package com.talrimex.telenormywallet;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of an identification number field: only letters and digits get through.
 */
public class IdNumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        // Only the inserted range start..end is checked; text already in the field is left alone.
        // isLetterOrDigit also lets through letters and digits outside Latin script.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                kept.append(c);
            }
        }
        // null keeps the typed text as it is
        return kept.length() == end - start ? null : kept;
    }
}
