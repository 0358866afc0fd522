/*
 * Holds the vignette form's country, registration number, vehicle type and vignette type, and
 * moves them to and from a private SharedPreferences file. Enum fields are stored by name and
 * rebuilt with valueOf.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.VignetteType;

/**
 * What the vignette start form holds, kept across visits (saved on pause, restored on resume).
 */
public class VignetteFormState {
    public static final String PREFERENCES = "VignetteFormState";

    public String countryCode;
    public String registrationNumber;
    public VehicleType vehicleType;
    public VignetteType vignetteType;

    public void load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A key that was never saved reads back as null, so on a first visit every field is left
        // null.
        countryCode = preferences.getString("countryCode", null);
        registrationNumber = preferences.getString("registrationNumber", null);
        String vehicle = preferences.getString("vehicleType", null);
        // valueOf throws IllegalArgumentException if a stored name no longer matches any constant.
        vehicleType = vehicle == null ? null : VehicleType.valueOf(vehicle);
        String vignette = preferences.getString("vignetteType", null);
        vignetteType = vignette == null ? null : VignetteType.valueOf(vignette);
    }

    public void save(Context context) {
        // apply writes in the background. putString with null removes the key, so a cleared field
        // is saved as an absent key and loads back as null.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("countryCode", countryCode)
                .putString("registrationNumber", registrationNumber)
                .putString("vehicleType", vehicleType == null ? null : vehicleType.name())
                .putString("vignetteType", vignetteType == null ? null : vignetteType.name())
                .apply();
    }
}
