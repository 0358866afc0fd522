/*
 * Declares a text input that exposes its text as a String, lets callers trigger its action and
 * registers listeners for text changes and editor actions.
 */
package com.melrebex.app.widget;

import com.talrimex.telenormywallet.EditorActionListener;

public interface TextField {

    void setTextChangedListener(TextChangedListener textChangedListener);

    String getText();

    void setText(String text);

    void performAction();

    void setActionListener(EditorActionListener actionListener);

    interface TextChangedListener {
        void onTextChanged();
    }
}
