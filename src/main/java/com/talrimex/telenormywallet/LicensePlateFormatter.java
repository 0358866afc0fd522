package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.vehicle.LicensePlate;

/** A license plate as the vignette screens show it: the country code, then the registration number. */
public final class LicensePlateFormatter {

    public static String format(Context context, LicensePlate licensePlate) {
        // Joined by one space: "D" and "AB12" give "D AB12".
        return licensePlate.mCountry + " " + licensePlate.mRegNumber;
    }
}
