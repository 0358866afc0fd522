package com.talrimex.telenormywallet;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.melrebex.app.etickets.ui.NearestMetroStationListFragment;

/**
 * Runtime-permission checks (as MetroLocationPermissions uses them) and the location permission flow
 * of the nearest-metro-stations screen: with the permission granted it looks up the nearest
 * stations, otherwise it asks, and a refusal shows the "enable location" prompt.
 */
public final class PermissionHelper {
    /**
     * hasPermissions needs both of these granted, fine and coarse location.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Results arriving with any other request code are ignored.
     */
    public static final int REQUEST_CODE_LOCATION = 1;

    private PermissionHelper() {
    }

    /**
     * With no permissions given, returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when there are results and every one of them is a grant. */
    public static boolean allGranted(int... grantResults) {
        // Android returns empty results when the request was interrupted, so that counts as a
        // refusal.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(NearestMetroStationListFragment fragment) {
        if (hasPermissions(fragment.requireActivity(), LOCATION_PERMISSIONS)) {
            fragment.findNearestStations();
        } else {
            // Asked through the fragment, so the result returns to that fragment's
            // onRequestPermissionsResult.
            fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
        }
    }

    public static void onRequestPermissionsResult(NearestMetroStationListFragment fragment, int requestCode, int[] grantResults) {
        // Results for other request codes belong to other flows and are ignored.
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (allGranted(grantResults)) {
                fragment.findNearestStations();
            } else {
                fragment.showEnableLocation();
            }
        }
    }
}
