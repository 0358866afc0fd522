/*
 * One metro station built from a split text record whose six fields are read by position: number,
 * latitude, longitude, line code, name and verification code. An array with fewer than six
 * entries, or a non-numeric number or coordinate, throws during construction.
 */
package com.melrebex.app.etickets.model;

import com.melrebex.app.etickets.utils.MetroStationUtils;

import java.io.Serializable;

public class MetroStation implements Serializable {
    public final int number;
    public final String name;
    public final MetroStationUtils.UndergroundLine line;
    public final double latitude;
    public final double longitude;
    public final String verificationCode;

    public MetroStation(String[] line) {
        this.number = Integer.parseInt(line[0]);
        this.latitude = Double.parseDouble(line[1]);
        this.longitude = Double.parseDouble(line[2]);
        this.line = MetroStationUtils.UndergroundLine.parse(line[3]);
        this.name = line[4];
        this.verificationCode = line[5];
    }
}
