/*
 * Binds the fragment's station list, content view, prompt, line list and progress indicator from
 * the inflated layout, and clears them again on unbind. The constructor runs the base class
 * binding first. It then looks up each required view by id and fails with a message naming the
 * field if a view is missing or of the wrong type. unbind clears this class's fields before
 * letting the base class clear its own.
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

public class NearestMetroStationListFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
    public NearestMetroStationListFragment target7;

    @Keep
    public NearestMetroStationListFragment_ViewBinding(NearestMetroStationListFragment target, View source) {
        super(target, source);
        // target7 also marks whether this binding is active: null means unbind has already run.
        this.target7 = target;

        // FIELDS
        target7.nearestMetroStations = Utils.findRequiredViewAsType(source, R.id.nearest_metro_stations_list, "field 'nearestMetroStations'", RecyclerView.class);
        target7.nearestMetroContent = Utils.findRequiredView(source, R.id.nearest_metro_content, "field 'nearestMetroContent'");
        target7.enableLocationView = Utils.findRequiredViewAsType(source, R.id.enable_location_view, "field 'enableLocationView'", TextView.class);
        target7.metroLines = Utils.findRequiredViewAsType(source, R.id.metro_lines_list, "field 'metroLines'", RecyclerView.class);
        target7.nearbyProgress = Utils.findRequiredViewAsType(source, R.id.nearby_progress, "field 'nearbyProgress'", ProgressIndicator.class);
    }

    @Override
    public void unbind() {
        NearestMetroStationListFragment target = this.target7;
        // A second unbind finds target7 null and throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target7 = null;
        }

        // FIELDS
        target.nearestMetroStations = null;
        target.nearestMetroContent = null;
        target.enableLocationView = null;
        target.metroLines = null;
        target.nearbyProgress = null;

        super.unbind();
    }
}
