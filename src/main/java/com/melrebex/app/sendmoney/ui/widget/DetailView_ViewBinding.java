/*
 * ButterKnife binding for DetailView: the constructor looks up the title and value TextViews by id
 * under the source view and writes them into the target's fields, and unbind clears them again.
 * The one-argument constructor searches the target itself.
 */
package com.melrebex.app.sendmoney.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DetailView_ViewBinding implements Unbinder {

    public DetailView target;

    @UiThread
    public DetailView_ViewBinding(DetailView target) {
        this(target, target);
    }

    @UiThread
    public DetailView_ViewBinding(DetailView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted field name goes into that error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_trx_details_title, "field 'titleView'", TextView.class);
        target.valueView = Utils.findRequiredViewAsType(source, R.id.view_trx_details_value, "field 'valueView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailView target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.valueView = null;
    }
}
