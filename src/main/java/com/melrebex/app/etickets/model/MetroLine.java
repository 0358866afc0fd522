/*
 * Serializable pairing of an underground line with the list of its stations; the list passed in is
 * kept by reference, not copied.
 */
package com.melrebex.app.etickets.model;

import com.melrebex.app.etickets.utils.MetroStationUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MetroLine implements Serializable {
    public final MetroStationUtils.UndergroundLine line;
    public final ArrayList<MetroStation> stations;

    public MetroLine(MetroStationUtils.UndergroundLine line, ArrayList<MetroStation> stations) {
        this.line = line;
        this.stations = stations;
    }
}
