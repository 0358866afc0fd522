/*
 * Looks up the single title TextView of a provider row and stores it in the holder, and nulls it
 * again on unbind. Unbind works once; a second call throws.
 */
package com.melrebex.app.etickets.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class ProviderListAdapter$ProviderViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then refuses to run again.
   */
  public ProviderListAdapter.ProviderViewHolder viewHolder;

  @Keep
  public ProviderListAdapter$ProviderViewHolder_ViewBinding(
      ProviderListAdapter.ProviderViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // Throws, naming the 'title' field, when the row has no TextView with this id.
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderListAdapter.ProviderViewHolder viewHolder = this.viewHolder;
    // Without this guard a second unbind would silently null fields that may already be bound
    // again.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.title = null;
  }
}
