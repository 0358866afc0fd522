package com.talrimex.telenormywallet;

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
public class GetActiveVignettesDialog extends BaseDialogFragment {
    public VignetteCountries.CountryList countries;
    public Spinner countrySpinner;
    public EditText registrationNumber;

    public static GetActiveVignettesDialog newInstance() {
        GetActiveVignettesDialog dialog = new GetActiveVignettesDialog();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The builder and callback method names are used exactly as the dialog library exposes
        // them.
        MaterialDialog.e builder = new MaterialDialog.e(getActivity());

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.vignette_get_active_vignettes, null);

        FontHelper.applyFonts(view, getContext());

        countries = VignetteCountries.getCountries();
        countrySpinner = (Spinner) view.findViewById(R.id.country_spinner);
        countrySpinner.setAdapter(new CountrySpinnerAdapter(getActivity(), countries, CountrySpinnerAdapter.DEFAULT_STYLE));
        registrationNumber = (EditText) view.findViewById(R.id.editor_registration_number);

        InputFilter[] filters = new InputFilter[1];
        // Forces upper-case input as the user types. The value is still upper-cased again before
        // it is sent.
        filters[0] = new InputFilter.AllCaps();
        registrationNumber.setFilters(filters);


        builder.H(view, false);
        builder.e(false);
        builder.o1(FontHelper.getMediumTypeface(getContext()), FontHelper.getRegularTypeface(getContext()));
        builder.i1(R.string.vignette_dlg_title_get_active_vignettes);
        builder.X0(android.R.string.ok);
        builder.H0(android.R.string.cancel);
        builder.r(new MaterialDialog.f() {
                @Override
                public void b(MaterialDialog dialog) {
                    dismiss();
                }
                @Override
                public void d(MaterialDialog dialog) {
                    // The confirm callback does not dismiss the dialog directly. It dismisses only
                    // when submission succeeds, so invalid input leaves the dialog open.
                    dismissAfterConfirm(GetActiveVignettesDialog.this);
                }
            });
        return builder.m();
    }

    public static void dismissAfterConfirm(GetActiveVignettesDialog dialog) {
        dialog.submitVignetteRequest();
    }

    public final void submitVignetteRequest() {
        // This assumes the spinner position indexes directly into countries, which holds because
        // the adapter was built from the same list.
        String paramsCountry = countries.get(countrySpinner.getSelectedItemPosition()).code;
        // Gives null when the normalized input is shorter than the configured minimum length, and
        // in that case nothing is sent.
        String paramsRegNum = FormInputs.inputFor(registrationNumber)
            .transform(FormInputs.NORMALIZED)
            .minLength(getResources().getInteger(R.integer.vignette_registration_number_min_length)).value();

        if ((paramsCountry != null) && (paramsRegNum != null)) {
            Vehicle vehicle = new Vehicle.b()
                    .d(paramsCountry)
                    .e(paramsRegNum.toUpperCase())
                    .c();
            ((VignetteHost) getActivity()).requestActiveVignettes(vehicle);
            dismiss();
        }
    }
}
