/*
 * Finds the title and line-number text views inside a metro-line row and stores them in the given
 * holder's fields, then clears those fields on unbind. The constructor has to run before unbind,
 * and each binding can be unbound only once.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class MetroLinesListAdapter$MetroLineViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to tell whether the binding is still live.
   */
  public MetroLinesListAdapter.MetroLineViewHolder viewHolder;

  @Keep
  public MetroLinesListAdapter$MetroLineViewHolder_ViewBinding(
      MetroLinesListAdapter.MetroLineViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // findRequiredViewAsType throws, naming the field in its message, if the row lacks a view with
    // this id or the view is not a TextView, so a layout mismatch shows up when the row is created
    // rather than later.
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    viewHolder.lineNumber = Utils.findRequiredViewAsType(view, com.talrimex.telenormywallet.R.id.line_number, "field 'lineNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MetroLinesListAdapter.MetroLineViewHolder viewHolder = this.viewHolder;
    // A second call finds the reference already nulled and throws instead of doing nothing.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.title = null;
    viewHolder.lineNumber = null;
  }
}
