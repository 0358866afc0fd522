/*
 * Decides, for a metro station list fragment, whether nearby stations can load now or location
 * permission must be requested first. requestLocationPermission loads stations at once when
 * PermissionHelper reports both location permissions held; otherwise it asks for them under
 * REQUEST_CODE_LOCATION. The fragment's permission result is then passed to
 * onLocationPermissionResult.
 */
package com.talrimex.telenormywallet;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.melrebex.app.etickets.ui.MetroLineStationListFragment;
import androidx.annotation.NonNull;

public final class MetroLocationPermissions {
	public static final String[] LOCATION_PERMISSIONS = new String[]{
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};
	public static final int REQUEST_CODE_LOCATION = 0;

	public static void requestLocationPermission(@NonNull MetroLineStationListFragment fragment) {
		FragmentActivity activity = fragment.requireActivity();
		if (PermissionHelper.hasPermissions(activity, LOCATION_PERMISSIONS)) {
			fragment.loadNearbyStations();
		} else {
			fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
		}
	}

	public static void onLocationPermissionResult(@NonNull MetroLineStationListFragment fragment,
										   int requestCode, int[] grantResults) {
		// Results for any other request code are ignored.
		if (requestCode == REQUEST_CODE_LOCATION) {
			// Stations load only when PermissionHelper.allGranted accepts the results; any other
			// outcome shows the permission prompt instead.
			if (PermissionHelper.allGranted(grantResults)) {
				fragment.loadNearbyStations();
			} else {
				fragment.showLocationPermissionPrompt();
			}
		}
	}
}
