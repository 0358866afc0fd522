/*
 * Checks the nearest-station search against real station data read through the Robolectric
 * application context. A point just north of a known station must return two stations, that
 * station first. A line filter must keep results on the given line, and a missing location must
 * give an empty list. Each test takes its reference station from getLineStations, so the expected
 * coordinates come from the same data the search reads.
 */
package com.melrebex.app.etickets.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.melrebex.app.etickets.model.MetroStation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Nearest metro stations for a given location, from the lines' raw station files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NearestMetroStationsTest {

    /**
     * Builds a Location with just latitude and longitude set, so each test can place a point on a
     * station's coordinates or offset from them.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void findsTheTwoClosestStationsOfAllLinesClosestFirst() {
        Context context = RuntimeEnvironment.getApplication();
        MetroStation target = MetroStationUtils.getLineStations(context, MetroStationUtils.UndergroundLine.M3).get(1);

        // With no line given, the point sits 0.0001 degrees of latitude north of the second
        // station, about 11 metres, so that station itself is expected first.
        ArrayList<MetroStation> nearest = MetroStationUtils.findNearestStations(context, null,
                at(target.latitude + 0.0001, target.longitude));

        assertEquals(2, nearest.size());
        assertEquals(target.verificationCode, nearest.get(0).verificationCode);
        // Recomputes both distances from the same offset point with Location.distanceBetween,
        // which writes the distance in metres into element 0 of each array, to confirm the results
        // come closest first.
        float[] first = new float[1];
        float[] second = new float[1];
        Location.distanceBetween(target.latitude + 0.0001, target.longitude, nearest.get(0).latitude, nearest.get(0).longitude, first);
        Location.distanceBetween(target.latitude + 0.0001, target.longitude, nearest.get(1).latitude, nearest.get(1).longitude, second);
        assertTrue(first[0] <= second[0]);
    }

    @Test
    public void searchesOnlyTheGivenLine() {
        Context context = RuntimeEnvironment.getApplication();
        MetroStation m3 = MetroStationUtils.getLineStations(context, MetroStationUtils.UndergroundLine.M3).get(0);

        // The point lies exactly on a station of the other line, so both results can only belong
        // to the searched line if the line filter holds over raw distance.
        ArrayList<MetroStation> nearest = MetroStationUtils.findNearestStations(context,
                MetroStationUtils.UndergroundLine.M1, at(m3.latitude, m3.longitude));

        assertEquals(MetroStationUtils.UndergroundLine.M1, nearest.get(0).line);
        assertEquals(MetroStationUtils.UndergroundLine.M1, nearest.get(1).line);
    }

    @Test
    public void noLocationGivesNoStations() {
        // Both line and location are null, and the result must still be a list that is empty
        // rather than null.
        assertTrue(MetroStationUtils.findNearestStations(RuntimeEnvironment.getApplication(), null, null).isEmpty());
    }
}
