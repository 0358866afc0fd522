/*
 * Shows a confirmation dialog for a vignette that is about to be bought by SMS. newInstance packs
 * the vignette and a vehicle type label into the fragment arguments and records the caller as the
 * target fragment. onCreateDialog fills a custom view from those arguments. The OK button hands
 * the same vignette back to the target, but only if the target implements
 * OnVignetteConfirmedListener.
 */
package com.melrebex.app.vignette;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.vignette.data.Vignette;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.LicensePlateFormatter;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.OnVignetteConfirmedListener;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.VignetteTypeFormatter;
import androidx.fragment.app.DialogFragment;

public class ConfirmVignetteSmsFragment extends DialogFragment
{
    /**
     * Argument keys under which newInstance stores the vignette and the vehicle type label;
     * onCreateDialog and getVignette read them back.
     */
    public static final String EXTRA_VIGNETTE = "VIGNETTE";
    public static final String EXTRA_VEHICLE_TYPE_NAME = "VEHICLE_TYPE_NAME";

    @BindView(R.id.license_plate) TextView licensePlate;
    @BindView(R.id.vehicle_type) TextView vehicleType;
    @BindView(R.id.vignette_type) TextView vignetteType;
    @BindView(R.id.purchase_detail) TextView purchaseDetail;

    public static ConfirmVignetteSmsFragment newInstance(final Vignette vignette, final String
            vehicleTypeName,
                                                         final OnVignetteConfirmedListener listener)
    {
        final Bundle arguments = new Bundle();

        arguments.putSerializable(EXTRA_VIGNETTE, vignette);
        arguments.putString(EXTRA_VEHICLE_TYPE_NAME, vehicleTypeName);
        final ConfirmVignetteSmsFragment fragment = new ConfirmVignetteSmsFragment();

        fragment.setArguments(arguments);
        // The listener is kept only as a target fragment, so a listener that is not a Fragment is
        // never called back; the request code 0 is not read anywhere here.
        if (listener instanceof Fragment)
        {
            fragment.setTargetFragment((Fragment) listener, 0);
        }

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vignette_confirm_sms, null);

        // Binding has to come before the setText calls below, because it assigns the four TextView
        // fields from this inflated view.
        ButterKnife.bind(this, view);

        licensePlate.setText(LicensePlateFormatter.format(getActivity(), getVignette().mLicensePlate));
        vehicleType.setText(getArguments().getString(EXTRA_VEHICLE_TYPE_NAME));
        vignetteType.setText(VignetteTypeFormatter.getVignetteTypeText(getActivity(), getVignette()));

        licensePlate.setTypeface(FontHelper.getRegularTypeface(getContext()));
        vehicleType.setTypeface(FontHelper.getRegularTypeface(getContext()));
        vignetteType.setTypeface(FontHelper.getRegularTypeface(getContext()));
        purchaseDetail.setTypeface(FontHelper.getLightTypeface(getContext()));

        // false means the custom view is added without the dialog wrapping it in a scroll view.
        builder.customView(view, false);
        builder.typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()));
        builder.title(R.string.vignette_dlg_title_confirm_sms);
        builder.positiveText(android.R.string.ok);
        builder.negativeText(android.R.string.cancel);

        builder.callback(new MaterialDialog.ButtonCallback()
        {
            @Override
            public void onPositive(final MaterialDialog dialog)
            {
                final Fragment targetFragment = getTargetFragment();
                // The target is read at click time; if it is missing or does not implement the
                // listener, nothing is notified.
                if (targetFragment instanceof OnVignetteConfirmedListener)
                {
                    ((OnVignetteConfirmedListener) targetFragment).onVignetteConfirmed(getVignette());
                }
            }
        });

        return builder.build();
    }

    /**
     * Reads the vignette from the arguments on each call, so the fragment must have been created
     * through newInstance or getArguments() is null here.
     */
    public Vignette getVignette()
    {
        return (Vignette) getArguments().getSerializable(EXTRA_VIGNETTE);
    }
}
