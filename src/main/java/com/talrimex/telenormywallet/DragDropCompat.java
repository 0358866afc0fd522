package com.talrimex.telenormywallet;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Routes drops and pastes to a view's content receiver only below API 31. Drops also require API
 * 24 or above. Otherwise every method returns false.
 */
public final class DragDropCompat {
    public static final String TAG = "ReceiveContent";

    /**
     * Passes content dropped on a View to the View's content receiver. Only handles events
     * from API 24 up to (not including) API 31.
     *
     * @param view  view that is the target of the drop
     * @param event event containing the drag data and metadata about the drag"n"drop event.
     *
     * @return <code>true</code> to indicate that the drag event was consumed; <code>false</code>
     * otherwise.
     */
    public static boolean handleDragEvent(@NonNull View view, @NonNull DragEvent event) {
        // The version checks must come first, because the drop path reaches Api24Helper, whose
        // calls need API 24.
        if (Build.VERSION.SDK_INT >= 31) return false;
        if (Build.VERSION.SDK_INT < 24) return false;
        // drags starting in this app are not handled
        if (event.getLocalState() != null) return false;

        if (ViewCompat.getOnReceiveContentMimeTypes(view) == null) return false; // use the default handler

        // The drop permission is requested through the Activity. A view whose context chain has no
        // Activity cannot take the drop.
        Activity activity = findActivity(view);
        if (activity == null) {
            Log.i(TAG, "Can't handle drop: no activity: view=" + view);
            return false;
        }
        // Only STARTED and DROP are handled. Every other drag action ends in return false.
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            // Accept the drag only for views that are not TextViews
            return !(view instanceof TextView);
        } else if (event.getAction() == DragEvent.ACTION_DROP) {
            if (view instanceof TextView) {
                // The TextView branch moves the cursor to the drop point before inserting.
                return Api24Helper.receiveIntoTextView(event, (TextView) view, activity);
            } else {
                return Api24Helper.receiveIntoView(event, view, activity);
            }
        }
        return false;
    }

    /**
     * Passes pasted clipboard content to the TextView's content receiver. Only handles the
     * paste and paste-as-plain-text items below API 31.
     *
     * @param view  view that is the target of the paste (should be an EditText)
     * @param itemId the ID of the item the user selected
     *
     * @return <code>true</code> if the given item is handled; <code>false</code> otherwise.
     */
    public static boolean handlePaste(@NonNull TextView view, int itemId) {
        if (Build.VERSION.SDK_INT >= 31) return false;
        if (ViewCompat.getOnReceiveContentMimeTypes(view) == null) return false; // use default handler
        // Both paste items return true even when the clipboard is missing or empty, so nothing is
        // pasted in that case.
        if (itemId == android.R.id.paste || itemId == android.R.id.pasteAsPlainText) {
            ClipboardManager cm = (ClipboardManager) view.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm == null ? null : cm.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // source 1 is the clipboard; flag 1 converts the content to plain text
                ContentInfoCompat.Builder payloadBuilder = new ContentInfoCompat.Builder(clip, 1)
                        .setFlags(itemId != android.R.id.paste ? 1 : 0);
                ViewCompat.performReceiveContent(view, payloadBuilder.build());
            }
            return true;
        }
        return false;
    }

    /**
     * @param view view from which to start searching for an activity
     *
     * @return The activity for the given <code>view</code>.
     */
    @Nullable
    public static Activity findActivity(@NonNull View view) {
        // Traverse the context hierarchy until we find the Activity
        Context context = view.getContext();
        // Returns the first Activity found. A context that is not a ContextWrapper ends the walk
        // with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Keeps the API 24 calls in their own class, so they are reached only after the version check
     * in handleDragEvent.
     */
    @RequiresApi(24)
    public static final class Api24Helper {
        @DoNotInline
        public static boolean receiveIntoTextView(@NonNull DragEvent event, @NonNull TextView tv,
                                                  @NonNull Activity activity) {
            // Requests access to the drop's content URIs before the clip data is handed on.
            activity.requestDragAndDropPermissions(event);
            // Update the text selection to where the drop occurred
            int offset = tv.getOffsetForPosition(event.getX(), event.getY());
            // Groups the selection move and the insert into one edit. The finally block closes the
            // batch even if receiveContent throws.
            tv.beginBatchEdit();
            try {
                // Assumes the TextView's text is Spannable; otherwise the cast throws.
                Selection.setSelection((Spannable) tv.getText(), offset);
                // source 3 is drag and drop
                ViewCompat.performReceiveContent(tv,
                        new ContentInfoCompat.Builder(event.getClipData(), 3).build());
            } finally {
                tv.endBatchEdit();
            }
            return true;
        }

        @DoNotInline
        public static boolean receiveIntoView(@NonNull DragEvent event,
                                              @NonNull View view, @NonNull Activity activity) {
            activity.requestDragAndDropPermissions(event);
            ViewCompat.performReceiveContent(view, new ContentInfoCompat.Builder(event.getClipData(), 3)
                    .build());
            return true;
        }
    }
}
