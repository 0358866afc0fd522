/*
 * Loads metro stations from one raw CSV resource per line and answers location questions about
 * them. getLineStations turns each CSV record of a line's resource into a MetroStation.
 * getMetroLines and getAllStations call it once for each of M1 to M4 and skip lines that yield
 * null or no records. findNearestStations measures the straight-line distance from a location to
 * every station of one line, or of all lines, and returns the two closest. isLocationEnabled
 * checks whether device location is switched on, and nothing is cached, so every call re-reads the
 * resources.
 */
package com.melrebex.app.etickets.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.MetroStation;
import com.talrimex.telenormywallet.CsvReader;
import com.talrimex.telenormywallet.R;

import java.io.InputStream;
import java.util.ArrayList;

public class MetroStationUtils {

    public enum UndergroundLine {
        M1, M2, M3, M4;

        /**
         * Maps a name such as "M3" to its constant; any input valueOf rejects, such as "m3", an
         * unknown name or null, falls back to M1 instead of throwing.
         */
        public static UndergroundLine parse(String input) {
            try {
                return UndergroundLine.valueOf(input);
            } catch (Exception e) {
                return M1;
            }

        }
    }

    /**
     * Returns an empty list for a null location; otherwise returns the closest then the second
     * closest station, so the station list must hold at least two entries because both indices are
     * read back from it.
     */
    public static ArrayList<MetroStation> findNearestStations (Context context, UndergroundLine line, Location location) {
        if (location == null) {
            return new ArrayList<>();
        }

        ArrayList<MetroStation> lineStations;
        // A null line widens the search to every station of all four lines.
        if (line == null) {
            lineStations = getAllStations(context);
        } else {
            lineStations = getLineStations(context, line);
        }

        ArrayList<Float> results = new ArrayList<>();
        for (MetroStation station : lineStations) {
            // distanceBetween writes the distance in metres to result[0] and the initial bearing
            // to result[1]; only the distance is kept.
            float[] result = new float[2];
            Location.distanceBetween(station.latitude, station.longitude, location.getLatitude(), location.getLongitude(), result);
            results.add(result[0]);
        }

        // Track the smallest and second smallest distance with their indices
        float min1 = Float.MAX_VALUE;
        float min2 = Float.MAX_VALUE;
        int min1_index = Integer.MAX_VALUE;
        int min2_index = Integer.MAX_VALUE;
        // One pass keeps the two smallest distances: for [500, 200, 300], i=0 sets min1=500 (index
        // 0), i=1 moves 500 to min2 and sets min1=200 (index 1), and i=2 fails 300<200 but passes
        // 300<500, so min2=300 (index 2), giving stations 1 then 2.
        for (int i = 0; i < results.size(); ++i) {
            // Strict comparison sends a distance equal to min1 to the second branch, so a station
            // that appears twice, for example on two lines, can fill both slots.
            if (results.get(i) < min1) {
                min2 = min1;
                min2_index = min1_index;
                min1 = results.get(i);
                min1_index = i;
            } else if (results.get(i) < min2) {
                min2 = results.get(i);
                min2_index = i;
            }
        }

        ArrayList<MetroStation> nearestStations = new ArrayList<>();
        nearestStations.add(lineStations.get(min1_index));
        nearestStations.add(lineStations.get(min2_index));

        return nearestStations;
    }


    public static boolean isLocationEnabled(Context context) {
        int locationMode;
        // From API 28 LocationManager answers directly, and a missing service counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null && locationManager.isLocationEnabled();
        }

        // Older versions read the secure LOCATION_MODE setting, defaulting to 0, which is the
        // value of LOCATION_MODE_OFF, so an absent setting reads as off.
        locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Builds one MetroLine per line in M1 to M4 order and omits any line whose resource gives no
     * records, so the list may hold fewer than four entries.
     */
    public static ArrayList<MetroLine> getMetroLines(Context context) {
        ArrayList<MetroLine> metroLines = new ArrayList<>();
        UndergroundLine line1 = UndergroundLine.M1;
        ArrayList<MetroStation> line1Stations = getLineStations(context, line1);
        UndergroundLine line2 = UndergroundLine.M2;
        ArrayList<MetroStation> line2Stations = getLineStations(context, line2);
        UndergroundLine line3 = UndergroundLine.M3;
        ArrayList<MetroStation> line3Stations = getLineStations(context, line3);
        UndergroundLine line4 = UndergroundLine.M4;
        ArrayList<MetroStation> line4Stations = getLineStations(context, line4);

        if (line1Stations != null && !line1Stations.isEmpty()) {
            metroLines.add(new MetroLine(line1, line1Stations));
        }

        if (line2Stations != null && !line2Stations.isEmpty()) {
            metroLines.add(new MetroLine(line2, line2Stations));
        }

        if (line3Stations != null && !line3Stations.isEmpty()) {
            metroLines.add(new MetroLine(line3, line3Stations));
        }

        if (line4Stations != null && !line4Stations.isEmpty()) {
            metroLines.add(new MetroLine(line4, line4Stations));
        }

        return metroLines;
    }

    /**
     * Concatenates the lines in M1 to M4 order without removing duplicates, so a station listed in
     * several line files appears once per line.
     */
    public static ArrayList<MetroStation> getAllStations(Context context) {
        ArrayList<MetroStation> allStations = new ArrayList<>();
        ArrayList<MetroStation> line1Stations = getLineStations(context, UndergroundLine.M1);
        ArrayList<MetroStation> line2Stations = getLineStations(context, UndergroundLine.M2);
        ArrayList<MetroStation> line3Stations = getLineStations(context, UndergroundLine.M3);
        ArrayList<MetroStation> line4Stations = getLineStations(context, UndergroundLine.M4);

        if (line1Stations != null && !line1Stations.isEmpty()) {
            allStations.addAll(line1Stations);
        }

        if (line2Stations != null && !line2Stations.isEmpty()) {
            allStations.addAll(line2Stations);
        }

        if (line3Stations != null && !line3Stations.isEmpty()) {
            allStations.addAll(line3Stations);
        }

        if (line4Stations != null && !line4Stations.isEmpty()) {
            allStations.addAll(line4Stations);
        }

        return allStations;
    }


    /**
     * Returns null, not an empty list, when the resource has no records, which is why both callers
     * test for null and for empty; a null line throws at the switch.
     */
    public static ArrayList<MetroStation> getLineStations(Context context, UndergroundLine undergroundLine) {
        InputStream inputStream;
        switch (undergroundLine) {
            case M4:
                inputStream = context.getResources().openRawResource(R.raw.m4);
                break;
            case M3:
                inputStream = context.getResources().openRawResource(R.raw.m3);
                break;
            case M2:
                inputStream = context.getResources().openRawResource(R.raw.m2);
                break;
            // The default branch sends M1 and any other value to the m1 resource.
            case M1:
            default:
                inputStream = context.getResources().openRawResource(R.raw.m1);
                break;
        }
        CsvReader csvReader = new CsvReader(inputStream);
        ArrayList<String[]> csvRecords = csvReader.readRecords();

        if (csvRecords != null && !csvRecords.isEmpty()) {
            ArrayList<MetroStation> metroStations = new ArrayList<>();
            for (String[] csvRecord : csvRecords) {
                // Each record becomes one station, and the field layout is whatever the
                // MetroStation array constructor reads.
                metroStations.add(new MetroStation(csvRecord));
            }

            return metroStations;
        }

        return null;
    }

}
