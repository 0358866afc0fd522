/*
 * Redeclares LocationListener's callbacks as abstract, so implementers must supply the list,
 * status, provider and flush callbacks instead of relying on the platform's default bodies, along
 * with the single-location callback.
 */
package com.talrimex.telenormywallet;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface LocationChangeListener extends LocationListener {

    @Override
    void onLocationChanged(@NonNull List<Location> locations);

    @Override
    void onStatusChanged(@NonNull String provider, int status, @Nullable Bundle extras);

    @Override
    void onProviderEnabled(@NonNull String provider);

    @Override
    void onProviderDisabled(@NonNull String provider);

    @Override
    void onFlushComplete(int requestCode);
}
