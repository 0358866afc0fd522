package com.melrebex.sdk.core.engine.thin.parking.model;

import androidx.annotation.NonNull;

/**
 * This class defines if the zone is onsite or offsite
 */
public enum ZoneType {

    // The onsite zone
    Onsite,


    // The offsite zone
    Offsite;

    /**
     * Case-insensitive lookup that never returns null: an unknown name falls back to Onsite, while
     * a null argument throws NullPointerException.
     */
    @NonNull
    public static ZoneType getZoneType(String zoneType) {
        for (ZoneType p : ZoneType.values()) {
            if (p.toString().toUpperCase().equals(zoneType.toUpperCase())) {
                return p;
            }
        }
        return Onsite;
    }
}
