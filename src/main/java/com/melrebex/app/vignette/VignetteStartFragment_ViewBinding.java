/*
 * Binds the fields of VignetteStartFragment to views in its layout. It also wires the history
 * list's item clicks to onHistoryItemClicked and the buy button's clicks to onBuyClicked, and
 * undoes all of this in unbind. The two views that carry listeners are kept in fields so unbind
 * can remove those listeners after clearing the fragment's fields.
 */
package com.melrebex.app.vignette;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melrebex.app.views.MaterialSpinner;
import com.melrebex.app.widget.FullScreenProgress;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class VignetteStartFragment_ViewBinding implements Unbinder {
  public VignetteStartFragment target;

  /**
   * Kept only so unbind can detach the item click listener from the history list.
   */
  public View historyListView;

  /**
   * Kept only so unbind can detach the buy button's click listener.
   */
  public View buyButton;

  @Keep
  public VignetteStartFragment_ViewBinding(VignetteStartFragment target, View source) {
    this.target = target;

    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", MaterialSpinner.class);
    target.registrationNumberEditor = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'registrationNumberEditor'", EditText.class);
    target.vehicleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.vehicle_type_spinner, "field 'vehicleTypeSpinner'", MaterialSpinner.class);
    target.vignetteTypeSpinner = Utils.findRequiredViewAsType(source, R.id.vignette_type_spinner, "field 'vignetteTypeSpinner'", MaterialSpinner.class);
    target.countySpinner = Utils.findRequiredViewAsType(source, R.id.vignette_county_spinner, "field 'countySpinner'", MaterialSpinner.class);
    View view;
    // The list view is looked up once and then used for both the field and the click wiring;
    // castView throws if it is not a ListView.
    view = Utils.findRequiredView(source, R.id.history_list, "field 'vignetteHistoryList' and method 'onHistoryItemClicked'");
    target.vignetteHistoryList = Utils.castView(view, R.id.history_list, "field 'vignetteHistoryList'", ListView.class);
    historyListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
      ) {
        target.onHistoryItemClicked(p0, p1, p2, p3);
      }
    });
    target.fullScreenProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'fullScreenProgress'", FullScreenProgress.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyText'", TextView.class);
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.vignette_history_label, "field 'historyLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_vignette_send, "method 'onBuyClicked'");
    buyButton = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap calls onBuyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VignetteStartFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countrySpinner = null;
    target.registrationNumberEditor = null;
    target.vehicleTypeSpinner = null;
    target.vignetteTypeSpinner = null;
    target.countySpinner = null;
    target.vignetteHistoryList = null;
    target.fullScreenProgress = null;
    target.emptyText = null;
    target.historyLabel = null;

    ((AdapterView<?>) historyListView).setOnItemClickListener(null);
    historyListView = null;
    buyButton.setOnClickListener(null);
    buyButton = null;
  }
}
