/*
 * Passes the vehicle through the fragment arguments: newInstance stores it as a Serializable and
 * onCreateView reads it back, so it survives recreation of the fragment.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrebex.sdk.plugin.nmfr.Vehicle;

/**
 * The active mobile vignettes of one vehicle (the first commit has no screen for it:
 * the vehicle is shown).
 */
public class NmfrActiveVignettesFragment extends BaseFragment2 {
    /**
     * Prefixed with the class name so the key stays apart from other keys in the bundle.
     */
    public static final String KEY_VEHICLE = NmfrActiveVignettesFragment.class.getName() + ".VEHICLE";

    public static NmfrActiveVignettesFragment newInstance(Vehicle vehicle) {
        NmfrActiveVignettesFragment fragment = new NmfrActiveVignettesFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_VEHICLE, vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was made without
        // newInstance.
        Vehicle vehicle = (Vehicle) requireArguments().getSerializable(KEY_VEHICLE);
        TextView text = new TextView(inflater.getContext());
        // A vehicle with country code "HU" and plate "ABC123" shows as "HU ABC123".
        text.setText(vehicle.mCountryCode + " " + vehicle.mLicensePlate);
        return text;
    }
}
