/*
 * Binds a metro-station row's title and line-number text views into its holder and releases them
 * on unbind. The binding stays live only from construction until the first unbind, and calling
 * unbind again throws.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class MetroStationsListAdapter$MetroStationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null marks the binding as cleared.
   */
  public MetroStationsListAdapter.MetroStationViewHolder viewHolder;

  @Keep
  public MetroStationsListAdapter$MetroStationViewHolder_ViewBinding(
      MetroStationsListAdapter.MetroStationViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // The lookup throws, naming the 'lineNumber' field, if the row has no TextView with this id,
    // so a layout missing the badge fails as soon as the holder is built.
    viewHolder.lineNumber = Utils.findRequiredViewAsType(view, com.talrimex.telenormywallet.R.id.line_number, "field 'lineNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MetroStationsListAdapter.MetroStationViewHolder viewHolder = this.viewHolder;
    // The check comes before any field is cleared, so a repeated unbind throws and leaves the
    // holder untouched.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.title = null;
    viewHolder.lineNumber = null;
  }
}
