/*
 * Keeps editable text grouped into blocks of four characters separated by spaces.
 * beforeTextChanged notes when an edit removes just one separator space. afterTextChanged then
 * deletes the neighbouring character as well and regroups the whole text. inUpdate makes the
 * callbacks raised by those edits do nothing.
 */
package com.talrimex.telenormywallet;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class SpacedNumberWatcher implements TextWatcher {
    public int cursorPos;
    public boolean deleteForward;
    public boolean deletePending;
    public boolean inUpdate;

    public final void formatDigits(Editable e) {
        int loc;
        int i;
        loc = 0;
        while (loc < e.length()) {
            if (e.charAt(loc) == ' ') {
                e.delete(loc, loc + 1);
            } else {
                loc++;
            }
        }
        // Each insert lengthens the text by one, hence the step of 5. Because the test is <=, a
        // text of exactly 8 digits becomes "1234 5678 " with a trailing space.
        i = 4;
        while (i <= e.length()) {
            e.insert(i, " ");
            i += 5;
        }
    }
    @Override
    public synchronized void afterTextChanged(Editable editable) {
        if (!this.inUpdate) {
            this.inUpdate = true;
            if (this.deletePending && this.cursorPos > 0) {
                // The space at cursorPos is already gone, so the character before it sits at
                // cursorPos - 1 and the one after it has moved to cursorPos.
                if (this.deleteForward) {
                    if (this.cursorPos - 1 < editable.length()) {
                        editable.delete(this.cursorPos - 1, this.cursorPos);
                    }
                }
                else if (this.cursorPos < editable.length()) {
                    editable.delete(this.cursorPos, this.cursorPos + 1);
                }
            }
            formatDigits(editable);
            this.inUpdate = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (!this.inUpdate) {
            int startSel = Selection.getSelectionStart(charSequence);
            int endSel = Selection.getSelectionEnd(charSequence);
            // A single separator space removed with no selection also removes the digit next to it
            if (charSequence.length() <= 1 || i1 != 1 || i2 != 0 || charSequence.charAt(i) != ' ' || startSel != endSel) {
                this.deletePending = false;
                return;
            }
            this.deletePending = true;
            this.cursorPos = i;
            this.deleteForward = startSel == i + 1;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

}
