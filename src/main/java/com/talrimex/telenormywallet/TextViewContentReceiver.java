/*
 * Inserts received content into an editable TextView. Each clip item is turned into text, the
 * first replaces the current selection, and each later one is appended after a newline at the
 * cursor; items that yield no text are skipped.
 */
package com.talrimex.telenormywallet;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/* Receiver for inserting content into a TextView. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class TextViewContentReceiver implements OnReceiveContentListener {
    public static final String TAG = "ReceiveContent";

    /**
     * Coerces an item of the paste ClipData to text that should be inserted.
     */
    public static CharSequence coerceItemToText(@NonNull Context context,
            @NonNull ClipData.Item item, int flags) {
        if ((flags & 1) != 0) {
            CharSequence text = item.coerceToText(context);
            // Plain text requested: drop any styling spans.
            return text instanceof Spanned ? text.toString() : text;
        } else {
            return item.coerceToStyledText(context);
        }
    }

    /**
     * Replaces the current selection in the given editable with the provided text. If there is no
     * selection, the given text is inserted at the current cursor position.
     */
    public static void replaceSelection(@NonNull Editable editable, @NonNull CharSequence text) {
        // Start and end may arrive in either order or be -1 when nothing is selected; min and max
        // put them in order and clamp them to 0.
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        int min = Math.max(0, Math.min(selStart, selEnd));
        int max = Math.max(0, Math.max(selStart, selEnd));
        // Moving the cursor to max first leaves it just after the inserted text: replacing 1..3 of
        // "hello" with "XY" gives "hXYlo" with the cursor at 3.
        Selection.setSelection(editable, max);
        editable.replace(min, max, text);
    }

    @Nullable
    @Override
    public ContentInfoCompat onReceiveContent( @NonNull View view, @NonNull ContentInfoCompat payload) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onReceive: " + payload);
        }
        // A payload from source 2 is returned untouched, telling the caller that nothing was
        // consumed.
        if (payload.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw.
        TextView target = (TextView) view;
        Editable editable = (Editable) target.getText();
        Context context = target.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText = coerceItemToText(context, clip.getItemAt(i), flags);
            if (itemText == null) {
                continue;
            }
            if (!didFirst) {
                replaceSelection(editable, itemText);
                didFirst = true;
            } else {
                // Each insertion at the cursor moves the cursor past it, so items "a" and then "b"
                // in an empty field give "a\nb" with the cursor at 3.
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), itemText);
            }
        }
        // Null reports that the whole payload was consumed.
        return null;
    }
}
