/*
 * Binds the seven child views of a DefaultCard view holder by looking each one up by id in the
 * source view and, for six of them, casting it to the field's type. unbind clears them again. The
 * constructor fills the fields, and unbind may run only once, because the second call finds no
 * target and throws.
 */
package com.melrebex.app.telenor.landing.ui.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DefaultCard$DefaultCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public DefaultCard.DefaultCardViewHolder target;

  @UiThread
  public DefaultCard$DefaultCardViewHolder_ViewBinding(DefaultCard.DefaultCardViewHolder target, View source) {
    this.target = target;

    // This id comes from the material library's R class, while the other ids come from the app's R
    // class. Each required lookup throws if the view is missing or is of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, com.talrimex.telenormywallet.R.id.landing_item_title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, com.talrimex.telenormywallet.R.id.landing_item_label, "field 'label'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, com.talrimex.telenormywallet.R.id.landing_item_icon, "field 'icon'", ImageView.class);
    // extras stays a plain View, so no type check is made for it.
    target.extras = Utils.findRequiredView(source, com.talrimex.telenormywallet.R.id.landing_item_extras, "field 'extras'");
    target.info = Utils.findRequiredViewAsType(source, com.talrimex.telenormywallet.R.id.landing_item_info, "field 'info'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, com.talrimex.telenormywallet.R.id.landing_item_action, "field 'action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultCard.DefaultCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind throws instead of nulling the
    // fields again.
    this.target = null;

    target.container = null;
    target.title = null;
    target.label = null;
    target.icon = null;
    target.extras = null;
    target.info = null;
    target.action = null;
  }
}
