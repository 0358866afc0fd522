package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.model.MetroStation;

import java.util.Comparator;

/**
 * Orders of metro stations: BY_SEQUENCE is a line's order, by the station number of its file.
 */
public final class StationComparators {

    public static final Comparator<MetroStation> BY_SEQUENCE = new Comparator<MetroStation>() {
        @Override
        public int compare(MetroStation first, MetroStation second) {
            // Integer.compare avoids the overflow that subtracting numbers could cause; equal
            // numbers give 0.
            return Integer.compare(first.number, second.number);
        }
    };

    private StationComparators() {
    }
}
