package com.talrimex.telenormywallet;

import com.melrebex.app.vehicle.LicensePlate;

/**
 * A licence plate the vignette SMS can carry: a country and a registration number of letters and
 * digits, at least as long as R.integer.vignette_registration_number_min_length (3).
 */
public class LicensePlateValidator {
    public static final int MIN_LENGTH = 3;

    public boolean isValid(LicensePlate plate) {
        // Only uppercase A-Z and digits, at least 3 of them. "AB1" passes; "ab1", "AB-1" and "A1"
        // fail.
        return plate != null && plate.mCountry != null && plate.mRegNumber != null
                && plate.mRegNumber.length() >= MIN_LENGTH && plate.mRegNumber.matches("[A-Z0-9]+");
    }
}
