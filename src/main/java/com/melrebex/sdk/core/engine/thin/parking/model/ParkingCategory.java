package com.melrebex.sdk.core.engine.thin.parking.model;

/**
 * This class defines parking category
 */
public enum ParkingCategory {

    //** Parking category passenger car
    Car,
    //** Parking category bus
    Bus,
    //** Parking category motor
    Motor,
    //** Parking category van
    Van,
    //** Parking category truck
    Truck;

    /**
     * Case-insensitive lookup by constant name; "bus" gives Bus. Returns null for an unknown name
     * and throws NullPointerException when category is null.
     */
    public static ParkingCategory getParkingCategory(String category) {
        for (ParkingCategory p : ParkingCategory.values()) {
            if (p.toString().toUpperCase().equals(category.toUpperCase())) {
                return p;
            }
        }
        return null;
    }
}
