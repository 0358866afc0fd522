/*
 * Binds the base ticket fragment's progress indicator and content view from a root view, and
 * clears them again on unbind. Both lookups are optional, so either field may be null when the
 * layout lacks that view. A second unbind throws, and subclass bindings clear their own fields
 * before calling it.
 */
package com.melrebex.app.etickets;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class BaseTicketsFragment_ViewBinding implements Unbinder {
    public BaseTicketsFragment target;

    @Keep
    public BaseTicketsFragment_ViewBinding(BaseTicketsFragment target, View source) {
        this.target = target;

        target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", ProgressIndicator.class);
        target.content = source.findViewById(com.google.android.material.R.id.content);
    }

    @Override
    @CallSuper public void unbind() {
        BaseTicketsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.content = null;
    }
}
