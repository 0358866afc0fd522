package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the ParkingModule under in the ServiceLocator.
 */
public final class ParkingModuleNames {
    /**
     * ParkingApi.KEY aliases this, so changing it also changes the name the SDK looks up.
     */
    public static final String NAME = "ParkingModule";

    private ParkingModuleNames() {
    }
}
