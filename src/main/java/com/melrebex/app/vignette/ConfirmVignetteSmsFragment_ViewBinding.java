/*
 * Assigns the four TextViews of ConfirmVignetteSmsFragment from an inflated view and clears them
 * again on unbind.
 */
package com.melrebex.app.vignette;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class ConfirmVignetteSmsFragment_ViewBinding implements Unbinder {
  public ConfirmVignetteSmsFragment target;

  @Keep
  public ConfirmVignetteSmsFragment_ViewBinding(ConfirmVignetteSmsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws rather than leaving
    // the field null.
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'licensePlate'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.vignetteType = Utils.findRequiredViewAsType(source, R.id.vignette_type, "field 'vignetteType'", TextView.class);
    target.purchaseDetail = Utils.findRequiredViewAsType(source, R.id.purchase_detail, "field 'purchaseDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmVignetteSmsFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licensePlate = null;
    target.vehicleType = null;
    target.vignetteType = null;
    target.purchaseDetail = null;
  }
}
