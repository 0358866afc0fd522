/*
 * ButterKnife binding for the metro station list fragment. The constructor finds the five required
 * views in the inflated layout and stores them in the fragment's fields; unbind sets them back to
 * null before the base binding clears its own views. This binding sets no click listeners, since
 * the fragment wires its own in onViewCreated and showLocationPermissionPrompt.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class MetroLineStationListFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public MetroLineStationListFragment target6;

  @Keep
  public MetroLineStationListFragment_ViewBinding(MetroLineStationListFragment fragment,
      View source) {
    super(fragment, source);

    this.target6 = fragment;

    // Each lookup throws when its id is missing from fragment_tickets_metro_line_stations, so a
    // layout change that drops one of these views fails at bind time.
    fragment.nearestMetroStations = Utils.findRequiredViewAsType(source, R.id.nearest_metro_stations_list, "field 'nearestMetroStations'", RecyclerView.class);
    fragment.nearestMetroContent = Utils.findRequiredView(source, R.id.nearest_metro_content, "field 'nearestMetroContent'");
    fragment.enableLocationView = Utils.findRequiredViewAsType(source, R.id.enable_location_view, "field 'enableLocationView'", TextView.class);
    fragment.allMetroStations = Utils.findRequiredViewAsType(source, R.id.all_metro_stations_list, "field 'allMetroStations'", RecyclerView.class);
    fragment.nearbyProgress = Utils.findRequiredViewAsType(source, R.id.nearby_progress, "field 'nearbyProgress'", ProgressIndicator.class);
  }

  @Override
  public void unbind() {
    MetroLineStationListFragment target = this.target6;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target.nearestMetroStations = null;
    target.nearestMetroContent = null;
    target.enableLocationView = null;
    target.allMetroStations = null;
    target.nearbyProgress = null;

    // Called last so the base binding releases its own views only after this class has cleared the
    // fragment's fields.
    super.unbind();
  }
}
