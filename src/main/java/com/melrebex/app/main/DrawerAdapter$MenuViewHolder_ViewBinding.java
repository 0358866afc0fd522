/*
 * Binds the drawer row's title TextView into a MenuViewHolder, and releases it again on unbind.
 */
package com.melrebex.app.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class DrawerAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  public DrawerAdapter.MenuViewHolder target;

  @Keep
  public DrawerAdapter$MenuViewHolder_ViewBinding(DrawerAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.drawer_item_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerAdapter.MenuViewHolder target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
