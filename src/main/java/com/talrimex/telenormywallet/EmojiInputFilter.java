/*
 * While EmojiCompat is loaded, filter rewrites each inserted range through EmojiCompat.process.
 * While loading is pending or not yet started, filter leaves the text as it is and registers a
 * lazily created ViewUpdater. ViewUpdater holds the view and filter weakly and, once loading
 * finishes, reprocesses the view's whole text, but only if this filter is still installed on that
 * view. setSelectionSafely restores the cursor after that full-text replacement.
 */
package com.talrimex.telenormywallet;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import androidx.annotation.RequiresApi;

/**
 * Input filter that runs entered text through {@link EmojiCompat}, or waits for it to load and
 * then updates the whole text of the view.
 */
@RequiresApi(19)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    /**
     * Created by getInitCallback on first need and then reused, so repeated filter calls during
     * loading register the same callback object.
     */
    public EmojiCompat.InitCallback initCallback;

    public EmojiInputFilter(@NonNull TextView textView) {
        this.textView = textView;
    }

    public final EmojiCompat.InitCallback getInitCallback() {
        if (initCallback == null) {
            initCallback = new ViewUpdater(textView, this);
        }
        return initCallback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned,
                               int spanStart, int spanEnd) {
        // Layout editor previews get the text unfiltered.
        if (textView.isInEditMode()) {
            return source;
        }

        final int loadState = EmojiCompat.get().getLoadState();
        // Any other state, including a failed load, falls out of the switch and returns source
        // unchanged.
        switch(loadState) {
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT: {
                EmojiCompat.get().registerInitCallback(getInitCallback());
                break;
            }
            case EmojiCompat.LOAD_STATE_SUCCEEDED: {
                // The view's own text set into an empty buffer is passed through unchanged
                if ((spanStart != 0 || spanEnd != 0 || spanned.length() != 0
                        || source != textView.getText()) && source != null) {
                    // Only the start..end range is processed, and the whole source is reused when
                    // the range covers it; for example, start 0 and end 5 on a 5-character source
                    // skip subSequence.
                    final CharSequence filtered = (start == 0 && end == source.length())
                            ? source : source.subSequence(start, end);
                    source = EmojiCompat.get().process(filtered, 0, filtered.length());
                }
                break;
            }
        }

        return source;
    }

    @RequiresApi(19)
    public static class ViewUpdater extends EmojiCompat.InitCallback {
        /**
         * Both are weak references, so the callback held by EmojiCompat does not keep the view or
         * the filter reachable, and either may be null by the time onInitialized runs.
         */
        public final Reference<TextView> viewRef;
        public final Reference<EmojiInputFilter> filterRef;

        public ViewUpdater(final TextView textView, final EmojiInputFilter emojiInputFilter) {
            viewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(emojiInputFilter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();

            final TextView textView = viewRef.get();
            // Stops when the view or the filter has been collected, or when the filter was removed
            // from the view after registration.
            if (!hasFilter(textView, filterRef.get())) {
                return;
            }

            if (textView.isAttachedToWindow()) {
                final CharSequence text = textView.getText();
                final CharSequence transformed =
                        EmojiCompat.get().process(text);
                // Nothing to update when processing left the text unchanged
                if (text == transformed) {
                    return;
                }

                // Selection is read from the processed text before setText and is later written
                // back onto that same processed object.
                final int selStart = Selection.getSelectionStart(transformed);
                final int selEnd = Selection.getSelectionEnd(transformed);

                textView.setText(transformed);
                if (transformed instanceof Spannable) {
                    setSelectionSafely((Spannable) transformed, selStart, selEnd);
                }
            }
        }

        public final boolean hasFilter(@Nullable final TextView textView,
                @Nullable final InputFilter emojiInputFilter) {
            if (emojiInputFilter == null || textView == null) {
                return false;
            }

            final InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return false;
            }

            // Compares by identity, so only this exact filter instance counts, not an equal one.
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == emojiInputFilter) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * A bound of -1 means no selection. When only one bound is valid, a collapsed cursor is placed
     * there; for example, start 3 and end -1 put the cursor at 3.
     */
    public static void setSelectionSafely(Spannable transformed, int start, int end) {
        // Only non-negative bounds are applied
        if (start >= 0 && end >= 0) {
            Selection.setSelection(transformed, start, end);
        } else if (start >= 0) {
            Selection.setSelection(transformed, start);
        } else if (end >= 0) {
            Selection.setSelection(transformed, end);
        }
    }
}
