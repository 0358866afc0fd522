package com.talrimex.telenormywallet;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Attaches emoji processing to an {@link EditText}: wraps its key listener and its
 * input connection and reads the emojiCompatEnabled attribute.
 */
public class EmojiEditTextProcessor {

    @NonNull
    public final EditText editText;

    @NonNull
    public final EmojiEditTextHelper helper;

    /**
     * Constructor for the EmojiEditTextProcessor.
     *
     * @param editText The EditText instance to attach to.
     */
    public EmojiEditTextProcessor(@NonNull EditText editText) {
        this.editText = editText;
        // The helper is created once per EditText. isEnabled and setEnabled only delegate to it.
        helper = new EmojiEditTextHelper(editText, false);
    }

    /**
     * Wraps the given KeyListener unless it should be left as it is.
     *
     * @param keyListener the KeyListener to be used with the EditText
     *
     * @return a wrapped KeyListener or the original keyListener.
     */
    @Nullable
    public KeyListener filterKeyListener(@Nullable KeyListener keyListener) {
        // A NumberKeyListener is passed through unchanged. Any other listener, including null,
        // goes to the helper to be wrapped.
        return shouldWrap(keyListener) ? helper.getKeyListener(keyListener) : keyListener;
    }

    /**
     * Wraps the given {@link InputConnection} to be used with the EditText.
     *
     * @param inputConnection the InputConnection instance to wrap
     * @param outAttrs the EditorInfo instance belonging to the connection
     *
     * @return the InputConnection returned by the helper
     */
    @Nullable
    public InputConnection onCreateInputConnection(@Nullable InputConnection inputConnection,
            @NonNull EditorInfo outAttrs) {
        return helper.onCreateInputConnection(inputConnection, outAttrs);
    }

    /**
     * Check if the given KeyListener should be wrapped.
     * @param keyListener the KeyListener to be checked
     * @return false for a {@link NumberKeyListener}, otherwise true.
     */
    public boolean shouldWrap(KeyListener keyListener) {
        // A null listener is not an instance of NumberKeyListener, so it yields true.
        if (keyListener instanceof NumberKeyListener) {
            return false;
        }
        return true;
    }

    /**
     * Check if the wrapping is enabled.
     * @return the value reported by the helper.
     */
    public boolean isEnabled() {
        return helper.isEnabled();
    }

    /**
     * Toggles the wrapping behavior.
     * @param enabled false to disable wrapping
     *
     * @see #isEnabled()
     */
    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    /**
     * Reads the attributes and initializes the wrapping.
     * It reads {@link androidx.appcompat.R.styleable#AppCompatTextView_emojiCompatEnabled} from the given attrs,
     * defaulting to enabled.
     *
     * @param attrs attributes given to the View
     * @param defStyleAttr an attribute in the current theme that contains a reference to a style
     * resource that supplies default values for the view. Can be 0 to not look for defaults.
     *
     */
    public void loadAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        boolean enabled = true;
        // defStyleRes is 0, so only attrs and the theme style named by defStyleAttr can supply the
        // value.
        TypedArray typedArray = editText.getContext().obtainStyledAttributes(
                attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            int index = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;
            // If the attribute is not set anywhere, enabled keeps its default of true.
            if (typedArray.hasValue(index)) {
                enabled = typedArray.getBoolean(index, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading throws. The array must
            // not be read after this.
            typedArray.recycle();
        }
        // This runs after recycle on every normal path, so loading attributes always sets the
        // helper state.
        setEnabled(enabled);
    }
}
