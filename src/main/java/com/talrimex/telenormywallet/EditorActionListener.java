package com.talrimex.telenormywallet;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Editor action (done, go, enter) that clicks the given view, e.g. the form's submit button.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    public final View target;

    public EditorActionListener(View target) {
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (target.isEnabled()) {
            target.performClick();
        }
        // Returns true for every action, even when the target is disabled, so no default editor
        // handling runs.
        return true;
    }
}
