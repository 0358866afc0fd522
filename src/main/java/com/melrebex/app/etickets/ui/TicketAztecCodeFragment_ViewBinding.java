/*
 * Binds the aztec code fragment's two views after the base binding. unbind clears them and then
 * the base bindings, and a second unbind throws.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.ImageView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import com.google.android.material.R;
import androidx.annotation.Keep;
import butterknife.internal.Utils;

/**
 * Viewfinder class containing all injected references to views in ticket's aztec code fragment.
 */
public class TicketAztecCodeFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public TicketAztecCodeFragment target;

  @Keep
  public TicketAztecCodeFragment_ViewBinding(TicketAztecCodeFragment target, View source) {
    super(target, source);
    this.target = target;

    // The imported R is the material library's, so the app's own id on the next line needs its
    // full package name.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.aztecCode = Utils.findRequiredViewAsType(source, com.talrimex.telenormywallet.R.id.aztec_code, "field 'aztecCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketAztecCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.aztecCode = null;

    super.unbind();
  }
}
