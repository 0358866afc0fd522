/*
 * Wires three child views of a CaptionIconText into its mIcon, mCaption and mText fields by
 * resource id, following Butter Knife's Unbinder contract. The constructor needs the views to
 * already exist under source, and findRequiredViewAsType fails when an id is absent or the view
 * has another type. unbind releases the references and works once per binding.
 */
package com.melrebex.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class CaptionIconText_ViewBinding implements Unbinder {
  public CaptionIconText target;

  @Keep
  public CaptionIconText_ViewBinding(CaptionIconText target) {
    // Uses the target view itself as the root to search, so the ids must belong to its own
    // descendants.
    this(target, target);
  }

  @Keep
  public CaptionIconText_ViewBinding(CaptionIconText target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'mIcon'",
        ImageView.class);
    target.mCaption = Utils.findRequiredViewAsType(source, R.id.captionText, "field 'mCaption'",
        TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.labelText, "field 'mText'",
        TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CaptionIconText target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mCaption = null;
    target.mText = null;
  }
}
