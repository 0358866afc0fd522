package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * The card activation dialog MainScreenRouter shows for a card that is not 3-D Secure. Its content
 * is not in the first commit: only the card's number is kept.
 */
public class ActivateMpiDialog extends DialogFragment {
    public static final String KEY_MPI_NUMBER = ActivateMpiDialog.class.getName() + ".MPI_NUMBER";

    public static ActivateMpiDialog newInstance(Mpi mpi) {
        ActivateMpiDialog fragment = new ActivateMpiDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_MPI_NUMBER, mpi.mpiNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.activity_title_activate_mpi)
                .positiveText(android.R.string.ok)
                .build();
    }
}
