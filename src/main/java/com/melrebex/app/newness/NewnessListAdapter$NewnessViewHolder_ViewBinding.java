/*
 * Wires a NewnessViewHolder to its layout. The constructor finds the image view by id under the
 * given root and stores it on the holder, and unbind drops that reference. Each instance binds one
 * holder, and unbind may run only once.
 */
package com.melrebex.app.newness;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class NewnessListAdapter$NewnessViewHolder_ViewBinding implements Unbinder {
    public NewnessListAdapter.NewnessViewHolder target;

    @Keep
    public NewnessListAdapter$NewnessViewHolder_ViewBinding(NewnessListAdapter.NewnessViewHolder target,
                                                            View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.newnessItemImage, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewnessListAdapter.NewnessViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
