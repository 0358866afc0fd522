/*
 * Shows a MaterialDialog where the user picks a vehicle country and types a registration number,
 * then passes the result to the hosting activity. Pressing OK runs submitVignetteRequest, which
 * maps the spinner position back into the same country list and validates the number through
 * FormInputs. Only when both values are present does it build a Vehicle, call
 * VignetteHost.requestActiveVignettes and dismiss. Because autoDismiss is off, rejected input
 * leaves the dialog open. The hosting activity must implement VignetteHost, or the cast throws
 * ClassCastException.
 */
package com.talrimex.telenormywallet;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.sdk.plugin.nmfr.Vehicle;

/**
 * Allows the user to enter license plate details
 */
public class GetActiveVignettesDialog extends DialogFragment {
    /**
     * Kept as a field so the spinner position chosen later can be mapped back to the same list the
     * adapter shows.
     */
    public CountryCatalog.CountryList countries;
    public Spinner countrySpinner;
    public EditText registrationNumber;

    public static GetActiveVignettesDialog newInstance() {
        GetActiveVignettesDialog dialog = new GetActiveVignettesDialog();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.vignette_get_active_vignettes, null);

        FontHelper.applyFontRecursively(view, getContext());

        countries = CountryCatalog.getVehicleCountries();
        countrySpinner = (Spinner) view.findViewById(R.id.country_spinner);
        countrySpinner.setAdapter(new CountryAdapter(getActivity(), countries, CountryAdapter.ITEM_LAYOUT, CountryAdapter.DROPDOWN_LAYOUT));
        registrationNumber = (EditText) view.findViewById(R.id.editor_registration_number);

        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.AllCaps();
        // Letters are uppercased as they are typed.
        registrationNumber.setFilters(filters);


        builder.customView(view, false);
        // The buttons do not close the dialog on their own; each callback decides whether to
        // dismiss.
        builder.autoDismiss(false);
        builder.typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()));
        builder.title(R.string.vignette_dlg_title_get_active_vignettes);
        builder.positiveText(android.R.string.ok);
        builder.negativeText(android.R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    dismiss();
                }
                @Override
                public void onPositive(MaterialDialog dialog) {
                    dismissAfterConfirm(GetActiveVignettesDialog.this);
                }
            });
        return builder.build();
    }

    public static void dismissAfterConfirm(GetActiveVignettesDialog dialog) {
        dialog.submitVignetteRequest();
    }

    public final void submitVignetteRequest() {
        // Spinner positions line up with indexes in countries because the adapter was built from
        // that same list.
        String paramsCountry = countries.get(countrySpinner.getSelectedItemPosition()).code;
        String paramsRegNum = FormInputs.inputFor(registrationNumber)
            .setTransform(FormInputs.NORMALIZED)
            .setMinLength(getResources().getInteger(R.integer.vignette_registration_number_min_length)).validateStrict();

        // A null registration number means validation rejected the input, and the dialog then
        // stays open so the user can correct it.
        if ((paramsCountry != null) && (paramsRegNum != null)) {
            Vehicle vehicle = new Vehicle.Builder()
                    .countryCode(paramsCountry)
                    .licensePlate(paramsRegNum.toUpperCase())
                    .build();
            ((VignetteHost) getActivity()).requestActiveVignettes(vehicle);
            dismiss();
        }
    }
}
