package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.nmfr.Vehicle;

/**
 * The host activity that shows a vehicle's active mobile vignettes (GetActiveVignettesDialog asks it).
 */
public interface VignetteHost {
    /**
     * Gets the vehicle whose active vignettes are to be shown.
     */
    void requestActiveVignettes(Vehicle vehicle);
}
